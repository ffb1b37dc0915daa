/*
 * Holds one list of strings, null when unset.
 */
package com.ralvaro.anganglicai.bean;

import java.util.List;

public class ProvsBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
