/*
 * One record with time, memo and integral, all kept as strings and each null when unset.
 */
package com.ralvaro.anganglicai.bean;

public class IntegrationRecBean {

    private String time;
    private String memo;
    private String integral;

    public String getTime() {
        return time;
    }

    public String getMemo() {
        return memo;
    }

    public String getIntegral() {
        return integral;
    }
}
