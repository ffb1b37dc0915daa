/*
 * Read-only summary of a message list: a total kept as text and an int unread count.
 */
package com.ralvaro.anganglicai.bean;

public class UserMessageListBean {

    private String total;
    private int unread;

    public String getTotal() {
        return total;
    }

    public int getUnread() {
        return unread;
    }
}
