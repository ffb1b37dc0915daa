/*
 * Carries one user message as read-only data: ids, title, text, times and a state code, plus an
 * optional list of structured parts held as MessageBean, each with its own type, title, text and
 * url.
 */
package com.ralvaro.anganglicai.bean;

import java.util.List;

public class UserMessageBean {

    private String id;
    private String _id;
    private String title;
    private String msg;
    private String createtime;
    private String sendtime;
    private int state;
    /**
     * Stays null if no parts were supplied, so callers should check it before iterating.
     */
    private List<MessageBean> message;

    public String getId() {
        return id;
    }

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getSendtime() {
        return sendtime;
    }

    public int getState() {
        return state;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {

        private String msgtype;
        private String title;
        private String msg;
        private String url;

        public String getMsgtype() {
            return msgtype;
        }

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public String getUrl() {
            return url;
        }
    }
}
