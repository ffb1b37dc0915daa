/*
 * One record with amount, regdate, escrowdate, state and stateN, all kept as strings and each null
 * when unset.
 */
package com.ralvaro.anganglicai.bean;

public class DepositHistoryBean {

    private String amount;
    private String regdate;
    private String state;
    private String stateN;
    private String escrowdate;

    public String getAmount() {
        return amount;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getState() {
        return state;
    }

    public String getStateN() {
        return stateN;
    }

    public String getEscrowdate() {
        return escrowdate;
    }
}
