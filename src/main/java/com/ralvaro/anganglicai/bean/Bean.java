/*
 * Read-only holder for one title string, set only through the constructor.
 */
package com.ralvaro.anganglicai.bean;

public class Bean {

    private String title;

    public Bean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
