/*
 * One entry with title, url and pic strings, each null when unset.
 */
package com.ralvaro.anganglicai.bean;

public class HelpCommonBean {

    private String title;
    private String url;
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }
}
