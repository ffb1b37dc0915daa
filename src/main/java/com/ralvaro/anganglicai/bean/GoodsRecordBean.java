/*
 * Holds one int total, which reads 0 when never set.
 */
package com.ralvaro.anganglicai.bean;

public class GoodsRecordBean {

    private int total;

    public int getTotal() {
        return total;
    }
}
