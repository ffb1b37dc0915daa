/*
 * Carries a list of MyCradBean records in addition to whatever BaseBean provides. The list stays
 * null until setList runs.
 */
package com.ralvaro.anganglicai.bean;

import java.util.List;

@SuppressWarnings("all")
public class MyCradListBean extends BaseBean{

    private List<MyCradBean> list;

    public List<MyCradBean> getList() {
        return list;
    }

    public void setList(List<MyCradBean> list) {
        this.list = list;
    }
}
