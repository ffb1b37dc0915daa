/*
 * Holds a total string and an int unread count, and declares ListBean, one dated entry whose
 * message list holds title and msg pairs.
 */
package com.ralvaro.anganglicai.bean;

import java.util.List;

public class SystemMessageBean {

    private String total;
    private int unread;

    public String getTotal() {
        return total;
    }

    public int getUnread() {
        return unread;
    }

    public static class ListBean {

        /**
         * message is a list, so one sendtime and state can cover several title and msg pairs; it
         * is null, not empty, when unset.
         */
        private List<MessageBean> message;
        private String sendtime;
        private int state;

        public List<MessageBean> getMessage() {
            return message;
        }

        public String getSendtime() {
            return sendtime;
        }

        public int getState() {
            return state;
        }

        public static class MessageBean {

            private String title;
            private String msg;

            public String getTitle() {
                return title;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
