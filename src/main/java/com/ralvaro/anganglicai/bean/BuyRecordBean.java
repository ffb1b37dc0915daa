/*
 * Read-only record of one purchase whose amount, date and mobile are all kept as strings.
 */
package com.ralvaro.anganglicai.bean;

public class BuyRecordBean {

    private String amount;
    private String date;
    private String mobile;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getMobile() {
        return mobile;
    }
}
