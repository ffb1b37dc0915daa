/*
 * Holds one total kept as a string, null when unset.
 */
package com.ralvaro.anganglicai.bean;

public class ProjectListBean {

    private String total;

    public String getTotal() {
        return total;
    }
}
