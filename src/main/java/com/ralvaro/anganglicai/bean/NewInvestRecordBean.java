/*
 * Holds an int total and declares ListBean, a record of nineteen values for one item that mixes
 * strings, longs and doubles. The outer class is not Serializable; only ListBean is, so one record
 * at a time can be passed through a Bundle or Intent extra.
 */
package com.ralvaro.anganglicai.bean;

import java.io.Serializable;

public class NewInvestRecordBean {

    private int total;

    public int getTotal() {
        return total;
    }

    /**
     * Every field is a String, long or double, all of which are serializable, so writing an
     * instance does not fail because of a field type.
     */
    public static class ListBean implements Serializable {

        private String title;
        private String amount;
        private String period;
        private long date;
        private double rate;
        private String bonusPer;
        private String rebate_amount;
        /**
         * ratecoupon_per is a string here, while ratecoupon_amount, interest, preference and
         * debtAmount are doubles; unset doubles read 0.0 and unset strings read null.
         */
        private String ratecoupon_per;
        private double ratecoupon_amount;
        private double interest;
        private double preference;
        private String end_payment_date;
        /**
         * auditdate and date are longs that read 0 when unset.
         */
        private long auditdate;
        private String inbox;
        private double debtAmount;
        private String state;
        /**
         * debtid and buyrecid are strings here, unlike the int ids in CalendarListBean.ListBean,
         * so code moving ids between the two must convert them.
         */
        private String debtid;
        private String buyrecid;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getPeriod() {
            return period;
        }

        public long getDate() {
            return date;
        }

        public double getRate() {
            return rate;
        }

        public String getBonusPer() {
            return bonusPer;
        }

        public String getRebate_amount() {
            return rebate_amount;
        }

        public String getRatecoupon_per() {
            return ratecoupon_per;
        }

        public double getRatecoupon_amount() {
            return ratecoupon_amount;
        }

        public double getInterest() {
            return interest;
        }

        public double getPreference() {
            return preference;
        }

        public String getEnd_payment_date() {
            return end_payment_date;
        }

        public long getAuditdate() {
            return auditdate;
        }

        public String getInbox() {
            return inbox;
        }

        public double getDebtAmount() {
            return debtAmount;
        }

        public String getState() {
            return state;
        }

        public String getDebtid() {
            return debtid;
        }

        public String getBuyrecid() {
            return buyrecid;
        }

        public String getLink() {
            return link;
        }
    }
}
