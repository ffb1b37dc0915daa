/*
 * Read-only tree: the outer bean holds DataBean, which holds TodayBean and MonthBean, each with
 * one amount string. Any level can be null, so reaching an amount means checking data, then today
 * or month, before reading it.
 */
package com.ralvaro.anganglicai.bean;

public class CalendarListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TodayBean today;
        private MonthBean month;

        public TodayBean getToday() {
            return today;
        }

        public MonthBean getMonth() {
            return month;
        }

        public static class TodayBean {

            private String amount;

            public String getAmount() {
                return amount;
            }
        }

        public static class MonthBean {

            private String amount;

            public String getAmount() {
                return amount;
            }
        }

        /**
         * One dated entry: plandate is a long, 0 when unset, and debtid and buyrecid are ints, so
         * a missing id reads as 0 rather than null.
         */
        public static class ListBean {

            private String title;
            private long plandate;
            private String amount;
            private int debtid;
            private int buyrecid;

            public String getTitle() {
                return title;
            }

            public long getPlandate() {
                return plandate;
            }

            public String getAmount() {
                return amount;
            }

            public int getDebtid() {
                return debtid;
            }

            public int getBuyrecid() {
                return buyrecid;
            }
        }
    }
}
