/*
 * Inherited error fields plus buyrecid, integral and buydate, all kept as strings.
 */
package com.ralvaro.anganglicai.bean;

public class BuyResultBean extends BaseBean {

    private String buyrecid;
    private String integral;
    private String buydate;

    public String getBuyrecid() {
        return buyrecid;
    }

    public String getIntegral() {
        return integral;
    }

    public String getBuydate() {
        return buydate;
    }
}
