/*
 * Holds only inbox and inboxtmp strings, the same two fields that ProjectDetailBean lets callers
 * set.
 */
package com.ralvaro.anganglicai.bean;

public class RefreshPriceBean {

    private String inbox;
    private String inboxtmp;

    public String getInbox() {
        return inbox;
    }

    public String getInboxtmp() {
        return inboxtmp;
    }
}
