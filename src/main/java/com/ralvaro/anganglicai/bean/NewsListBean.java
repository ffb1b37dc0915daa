/*
 * Holds a total kept as a string and declares NewsBean, one item with title, url and regdate
 * strings, each null when unset.
 */
package com.ralvaro.anganglicai.bean;

public class NewsListBean {

    private String total;

    public String getTotal() {
        return total;
    }

    public static class NewsBean {

        private String title;
        private String url;
        private String regdate;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getRegdate() {
            return regdate;
        }
    }
}
