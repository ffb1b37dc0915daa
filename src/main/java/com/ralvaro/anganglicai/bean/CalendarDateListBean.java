/*
 * Declares only a nested ListBean that holds one long plandate, 0 when unset.
 */
package com.ralvaro.anganglicai.bean;

public class CalendarDateListBean {

    public static class ListBean {

        private long plandate;

        public long getPlandate() {
            return plandate;
        }
    }
}
