/*
 * One share entry with url, title and content strings, each null when unset.
 */
package com.ralvaro.anganglicai.bean;

public class ShareRebatesBean {

    private String url;
    private String title;
    private String content;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
