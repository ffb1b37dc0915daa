/*
 * Read-only record of one plan entry, with principal, interest, amount, plandate, seq, state and
 * stateN all kept as strings.
 */
package com.ralvaro.anganglicai.bean;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, so a whole instance can be passed where Java
 * serialization is used, such as an Android Intent extra.
 */
public class CreditorPlanBean implements Serializable {

    private String principal;
    private String interest;
    private String title;
    private String plandate;
    private String seq;
    private String amount;
    private String state;
    private String stateN;

    public String getPrincipal() {
        return principal;
    }

    public String getInterest() {
        return interest;
    }

    public String getTitle() {
        return title;
    }

    public String getPlandate() {
        return plandate;
    }

    public String getSeq() {
        return seq;
    }

    public String getAmount() {
        return amount;
    }

    public String getState() {
        return state;
    }

    public String getStateN() {
        return stateN;
    }
}
