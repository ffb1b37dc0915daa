/*
 * One card with bank, bankico and cardno strings, each returned exactly as stored.
 */
package com.ralvaro.anganglicai.bean;

public class MyCradBean {

    private String bank;
    private String bankico;
    private String cardno;

    public String getBank() {
        return bank;
    }

    public String getBankico() {
        return bankico;
    }

    public String getCardno() {
        return cardno;
    }
}
