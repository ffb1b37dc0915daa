/*
 * Holds an int error code and an error string; the beans that extend it carry both alongside their
 * own fields.
 */
package com.ralvaro.anganglicai.bean;

public class BaseBean {

    private int errcode;
    private String err;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }
}
