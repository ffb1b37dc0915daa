/*
 * Groups a total kept as a string with two lists of BonusBean records; either list is null when
 * unset.
 */
package com.ralvaro.anganglicai.bean;

import java.util.List;

public class BonusListBean {

    private String total;
    private List<BonusBean> list;
    private List<BonusBean> unUseList;

    public String getTotal() {
        return total;
    }

    public List<BonusBean> getList() {
        return list;
    }

    public List<BonusBean> getUnUseList() {
        return unUseList;
    }
}
