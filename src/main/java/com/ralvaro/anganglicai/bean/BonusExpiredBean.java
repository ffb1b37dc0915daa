/*
 * Holds one int sum, which reads 0 when never set.
 */
package com.ralvaro.anganglicai.bean;

public class BonusExpiredBean {

    private int sum;

    public int getSum() {
        return sum;
    }
}
