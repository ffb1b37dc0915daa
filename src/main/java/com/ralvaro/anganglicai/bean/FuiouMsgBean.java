/*
 * Inherited error fields plus thirteen uppercase string values, such as MCHNTCD, AMT,
 * MCHNTORDERID, SIGN and SIGNTP, each read through a getter of the same spelling.
 */
package com.ralvaro.anganglicai.bean;

public class FuiouMsgBean extends BaseBean {

    private String MCHNTCD;
    private String AMT;
    private String BACKURL;
    private String BANKCARD;
    private String MCHNTORDERID;
    private String IDTYPE;
    private String USERID;
    private String IDNO;
    private String NAME;
    /**
     * SIGN and SIGNTP are returned exactly as stored; this class neither computes SIGN nor checks
     * it against the other fields.
     */
    private String SIGN;
    private String SIGNTP;
    private String TYPE;
    private String VERSION;

    public String getMCHNTCD() {
        return MCHNTCD;
    }

    public String getAMT() {
        return AMT;
    }

    public String getBACKURL() {
        return BACKURL;
    }

    public String getBANKCARD() {
        return BANKCARD;
    }

    public String getMCHNTORDERID() {
        return MCHNTORDERID;
    }

    public String getIDTYPE() {
        return IDTYPE;
    }

    public String getUSERID() {
        return USERID;
    }

    public String getIDNO() {
        return IDNO;
    }

    public String getNAME() {
        return NAME;
    }

    public String getSIGN() {
        return SIGN;
    }

    public String getSIGNTP() {
        return SIGNTP;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getVERSION() {
        return VERSION;
    }
}
