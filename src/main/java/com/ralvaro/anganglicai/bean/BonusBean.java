/*
 * Read-only record of twenty string values, among them amount, buymin, couponper, validity times
 * and state, read through getters only. With no setters and private fields, values can be filled
 * only through reflection, and any value never set stays null.
 */
package com.ralvaro.anganglicai.bean;

public class BonusBean {

    private String _id;
    /**
     * amount, buymin and couponper are strings, so arithmetic needs an explicit parse, which fails
     * on null or non-numeric text.
     */
    private String amount;
    private String buymin;
    private String couponper;
    private String condition;
    private String source;
    private String title;
    private String name;
    private String memo;
    /**
     * acttime, useendtime and usebegintime are strings too; nothing here parses them, so their
     * format is whatever the data supplies.
     */
    private String acttime;
    private String useendtime;
    private String usebegintime;
    private String expire;
    private String validity;
    private String effective_date;
    private String containNovice;
    private String period;
    private String period_d_max;
    private String useType;
    private String state;

    public String get_id() {
        return _id;
    }

    public String getAmount() {
        return amount;
    }

    public String getBuymin() {
        return buymin;
    }

    public String getCouponper() {
        return couponper;
    }

    public String getCondition() {
        return condition;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    public String getActtime() {
        return acttime;
    }

    public String getUseendtime() {
        return useendtime;
    }

    public String getUsebegintime() {
        return usebegintime;
    }

    public String getExpire() {
        return expire;
    }

    public String getValidity() {
        return validity;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public String getContainNovice() {
        return containNovice;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriod_d_max() {
        return period_d_max;
    }

    public String getUseType() {
        return useType;
    }

    public String getState() {
        return state;
    }
}
