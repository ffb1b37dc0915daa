/*
 * Holds one card rule: a name plus everylimit and daylimit, all kept as strings.
 */
package com.ralvaro.anganglicai.bean;

public class CardRuleBean {

    private String name;
    private String everylimit;
    private String daylimit;

    public String getName() {
        return name;
    }

    public String getEverylimit() {
        return everylimit;
    }

    public String getDaylimit() {
        return daylimit;
    }
}
