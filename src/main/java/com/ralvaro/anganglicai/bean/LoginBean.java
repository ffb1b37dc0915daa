/*
 * Inherited error fields plus one sessionid string.
 */
package com.ralvaro.anganglicai.bean;

public class LoginBean extends BaseBean {

    private String sessionid;

    public String getSessionid() {
        return sessionid;
    }
}
