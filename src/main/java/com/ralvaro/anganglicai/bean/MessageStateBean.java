/*
 * Holds one unread count, which reads 0 when never set.
 */
package com.ralvaro.anganglicai.bean;

public class MessageStateBean {

    private int unread;

    public int getUnread() {
        return unread;
    }
}
