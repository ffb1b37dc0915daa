/*
 * Wraps a list of item records, each a flat set of numeric and text properties with one getter and
 * setter pair per field. The outer class adds this list to whatever BaseBean provides. Callers set
 * or read the whole list at once and then walk its ListBean entries. No method checks, copies or
 * converts anything, so these objects only carry values from where they are filled to where they
 * are read.
 */
package com.ralvaro.anganglicai.bean;

import java.util.List;

/**
 * Suppresses every warning category for the outer class and its nested class.
 */
@SuppressWarnings("all")
public class MinimumBean extends BaseBean{

    /**
     * Null until setList runs, so readers must handle both a missing list and an empty one.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also
     * appear here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can be created without an outer MinimumBean. Every numeric
     * field defaults to 0 and every text field to null until it is set.
     */
    public static class ListBean {
        private int agentdebt;
        private int agentid;
        /**
         * amount is text while bonusPer and rate are double and the buy limits are int, so
         * comparing amount with buymin or buymax means parsing it first.
         */
        private String amount;
        private double bonusPer;
        private int borrower;
        private int borroweraccount;
        private int buymax;
        private int buymin;
        private int byday;
        private int cashBorrower;
        private int cashBorroweraccount;
        private int collateral;
        /**
         * firstpayment and start are long, so they can hold values above 2,147,483,647, which
         * would overflow the int fields.
         */
        private long firstpayment;
        /**
         * id and no are strings, so leading zeros or non-digit characters in them are kept exactly
         * as given.
         */
        private String id;
        private int inbox;
        private String inboxTmp;
        private int interestMode;
        private int isPaymentAhead;
        private int maxon;
        private String no;
        private int period;
        private int perioddays;
        private int plantype;
        private int prodtype;
        /**
         * rate is a double, so a value such as 0.1 is stored in binary floating point, and sums of
         * rates can show small rounding errors.
         */
        private double rate;
        private long start;
        private int state;
        private int suretyid;
        private String title;
        /**
         * The three totals are int, so they cannot hold fractions. Nothing checks totalPayment
         * against totalPaymentInterest plus totalPaymentPrinciple, so the stored values can
         * disagree.
         */
        private int totalPayment;
        private int totalPaymentInterest;
        private int totalPaymentPrinciple;
        private int type;

        public int getAgentdebt() {
            return agentdebt;
        }

        /**
         * Like every setter here, it accepts any value, including a negative one, without a range
         * check.
         */
        public void setAgentdebt(int agentdebt) {
            this.agentdebt = agentdebt;
        }

        public int getAgentid() {
            return agentid;
        }

        public void setAgentid(int agentid) {
            this.agentid = agentid;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public double getBonusPer() {
            return bonusPer;
        }

        public void setBonusPer(double bonusPer) {
            this.bonusPer = bonusPer;
        }

        public int getBorrower() {
            return borrower;
        }

        public void setBorrower(int borrower) {
            this.borrower = borrower;
        }

        public int getBorroweraccount() {
            return borroweraccount;
        }

        public void setBorroweraccount(int borroweraccount) {
            this.borroweraccount = borroweraccount;
        }

        public int getBuymax() {
            return buymax;
        }

        public void setBuymax(int buymax) {
            this.buymax = buymax;
        }

        public int getBuymin() {
            return buymin;
        }

        public void setBuymin(int buymin) {
            this.buymin = buymin;
        }

        public int getByday() {
            return byday;
        }

        public void setByday(int byday) {
            this.byday = byday;
        }

        public int getCashBorrower() {
            return cashBorrower;
        }

        public void setCashBorrower(int cashBorrower) {
            this.cashBorrower = cashBorrower;
        }

        public int getCashBorroweraccount() {
            return cashBorroweraccount;
        }

        public void setCashBorroweraccount(int cashBorroweraccount) {
            this.cashBorroweraccount = cashBorroweraccount;
        }

        public int getCollateral() {
            return collateral;
        }

        public void setCollateral(int collateral) {
            this.collateral = collateral;
        }

        public long getFirstpayment() {
            return firstpayment;
        }

        public void setFirstpayment(long firstpayment) {
            this.firstpayment = firstpayment;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getInbox() {
            return inbox;
        }

        public void setInbox(int inbox) {
            this.inbox = inbox;
        }

        public String getInboxTmp() {
            return inboxTmp;
        }

        public void setInboxTmp(String inboxTmp) {
            this.inboxTmp = inboxTmp;
        }

        public int getInterestMode() {
            return interestMode;
        }

        public void setInterestMode(int interestMode) {
            this.interestMode = interestMode;
        }

        public int getIsPaymentAhead() {
            return isPaymentAhead;
        }

        public void setIsPaymentAhead(int isPaymentAhead) {
            this.isPaymentAhead = isPaymentAhead;
        }

        public int getMaxon() {
            return maxon;
        }

        public void setMaxon(int maxon) {
            this.maxon = maxon;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getPerioddays() {
            return perioddays;
        }

        public void setPerioddays(int perioddays) {
            this.perioddays = perioddays;
        }

        public int getPlantype() {
            return plantype;
        }

        public void setPlantype(int plantype) {
            this.plantype = plantype;
        }

        public int getProdtype() {
            return prodtype;
        }

        public void setProdtype(int prodtype) {
            this.prodtype = prodtype;
        }

        public double getRate() {
            return rate;
        }

        /**
         * Stores NaN or infinity as given, since there is no check.
         */
        public void setRate(double rate) {
            this.rate = rate;
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSuretyid() {
            return suretyid;
        }

        public void setSuretyid(int suretyid) {
            this.suretyid = suretyid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTotalPayment() {
            return totalPayment;
        }

        public void setTotalPayment(int totalPayment) {
            this.totalPayment = totalPayment;
        }

        public int getTotalPaymentInterest() {
            return totalPaymentInterest;
        }

        public void setTotalPaymentInterest(int totalPaymentInterest) {
            this.totalPaymentInterest = totalPaymentInterest;
        }

        public int getTotalPaymentPrinciple() {
            return totalPaymentPrinciple;
        }

        public void setTotalPaymentPrinciple(int totalPaymentPrinciple) {
            this.totalPaymentPrinciple = totalPaymentPrinciple;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
