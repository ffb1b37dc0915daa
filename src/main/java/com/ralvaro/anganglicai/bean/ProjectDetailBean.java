/*
 * Detail record of nineteen string values for one project, such as rate, period, buymin, amount,
 * inbox and state. Numbers such as rate and amount are strings, so arithmetic on them needs a
 * parse that throws on null or non-numeric text.
 */
package com.ralvaro.anganglicai.bean;

public class ProjectDetailBean {

    private String id;
    private String title;
    private String no;
    private String rate;
    private String bonusPer;
    private String period;
    private String buymin;
    private String amount;
    /**
     * inbox and inboxtmp are the only fields with setters, so only they can change after the
     * record is filled; RefreshPriceBean carries the same two names, so its values can be copied
     * in through these setters.
     */
    private String inbox;
    private String inboxtmp;
    private String state;
    private String stateN;
    private String byday;
    private String start;
    private String type;
    private String surety;
    private String interestMode;
    private String plantypeN;
    private String desc_link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNo() {
        return no;
    }

    public String getRate() {
        return rate;
    }

    public String getBonusPer() {
        return bonusPer;
    }

    public String getPeriod() {
        return period;
    }

    public String getBuymin() {
        return buymin;
    }

    public String getAmount() {
        return amount;
    }

    public String getInbox() {
        return inbox;
    }

    /**
     * Replaces the stored string exactly as given, null included.
     */
    public void setInbox(String inbox) {
        this.inbox = inbox;
    }

    public String getInboxtmp() {
        return inboxtmp;
    }

    public void setInboxtmp(String inboxtmp) {
        this.inboxtmp = inboxtmp;
    }

    public String getState() {
        return state;
    }

    public String getStateN() {
        return stateN;
    }

    public String getByday() {
        return byday;
    }

    public String getStart() {
        return start;
    }

    public String getType() {
        return type;
    }

    public String getSurety() {
        return surety;
    }

    public String getInterestMode() {
        return interestMode;
    }

    public String getPlantypeN() {
        return plantypeN;
    }

    public String getDesc_link() {
        return desc_link;
    }
}
