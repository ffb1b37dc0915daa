/*
 * Holds one msg string, which is null when never set.
 */
package com.ralvaro.anganglicai.bean;

public class BonusExpiredMsgBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
