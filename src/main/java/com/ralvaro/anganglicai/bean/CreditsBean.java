/*
 * One record with productname, num, integral and image strings and an int state, which reads 0
 * when unset.
 */
package com.ralvaro.anganglicai.bean;

public class CreditsBean {

    private String productname;
    private String num;
    private String integral;
    private String image;
    private int state;

    public String getProductname() {
        return productname;
    }

    public String getNum() {
        return num;
    }

    public String getIntegral() {
        return integral;
    }

    public String getImage() {
        return image;
    }

    public int getState() {
        return state;
    }
}
