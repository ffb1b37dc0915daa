/*
 * Holds a single int, exist, from a mobile check response; it is 0 until set.
 */
package com.ralvaro.anganglicai.bean;

public class ValidateMobileBean extends BaseBean {

    private int exist;

    public int getExist() {
        return exist;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }
}
