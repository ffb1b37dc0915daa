/*
 * Holds a total string and declares ListBean, one record per item with title, period, amount,
 * rates, a date, a debt state and a link.
 */
package com.ralvaro.anganglicai.bean;

public class InvestRecordBean {

    private String total;

    public String getTotal() {
        return total;
    }

    public static class ListBean {

        private String title;
        private String period;
        private String amount;
        /**
         * rate and ratecoupon_per are doubles while bonusPer stays a string, so combining them in
         * arithmetic needs bonusPer parsed first.
         */
        private double rate;
        private String bonusPer;
        private double ratecoupon_per;
        /**
         * date is a long and reads 0 when unset; nothing here fixes its unit.
         */
        private long date;
        /**
         * debtState is an int paired with the debtStateN string; an unset debtState reads 0, which
         * cannot be told apart from a real 0.
         */
        private int debtState;
        private String debtStateN;
        private String interest_day;
        private String end_payment_date;
        private String rebate_amount;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getPeriod() {
            return period;
        }

        public String getAmount() {
            return amount;
        }

        public double getRate() {
            return rate;
        }

        public String getBonusPer() {
            return bonusPer;
        }

        public double getRatecoupon_per() {
            return ratecoupon_per;
        }

        public long getDate() {
            return date;
        }

        public int getDebtState() {
            return debtState;
        }

        public String getDebtStateN() {
            return debtStateN;
        }

        public String getInterest_day() {
            return interest_day;
        }

        public String getEnd_payment_date() {
            return end_payment_date;
        }

        public String getRebate_amount() {
            return rebate_amount;
        }

        public String getLink() {
            return link;
        }
    }
}
