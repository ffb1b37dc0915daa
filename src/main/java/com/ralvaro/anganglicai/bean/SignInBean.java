/*
 * Inherited error fields plus a nested success bean with an int rate, 0 when unset, and a url
 * string.
 */
package com.ralvaro.anganglicai.bean;

public class SignInBean extends BaseBean {

    private SuccessBean success;

    public SuccessBean getSuccess() {
        return success;
    }

    public static class SuccessBean {

        private int rate;
        private String url;

        public int getRate() {
            return rate;
        }

        public String getUrl() {
            return url;
        }
    }
}
