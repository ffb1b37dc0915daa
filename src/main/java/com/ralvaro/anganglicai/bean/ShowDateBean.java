/*
 * Holds one investStat string, null when unset.
 */
package com.ralvaro.anganglicai.bean;

public class ShowDateBean {

    private String investStat;

    public String getInvestStat() {
        return investStat;
    }
}
