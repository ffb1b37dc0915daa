package com.ralvaro.anganglicai.bean;

public class BuySucGoddsBean {

    private long _id;
    private String name;
    private String integral;
    private String image;
    private int state;
    private int stock;
    private int type;
    private String appDesc;
    private String appProcess;
    private String appTips;

    public long get_id() {
        return _id;
    }

    public String getName() {
        return name;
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

    public int getStock() {
        return stock;
    }

    public int getType() {
        return type;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppProcess() {
        return appProcess;
    }

    public String getAppTips() {
        return appTips;
    }
}
