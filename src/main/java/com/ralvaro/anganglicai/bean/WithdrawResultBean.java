/*
 * Carries one withdrawal response's apply date as unparsed text, which is null until set.
 */
package com.ralvaro.anganglicai.bean;

public class WithdrawResultBean extends  BaseBean{

    private String applydate;

    public String getApplydate() {
        return applydate;
    }

    public void setApplydate(String applydate) {
        this.applydate = applydate;
    }
}
