/*
 * Inherited error fields plus result_code, result_msg and order_no strings, each null when unset.
 */
package com.ralvaro.anganglicai.bean;

public class ReapalMsgBean extends BaseBean {

    private String result_code;
    private String result_msg;
    private String order_no;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public String getOrder_no() {
        return order_no;
    }
}
