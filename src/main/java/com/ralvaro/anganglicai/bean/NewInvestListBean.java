/*
 * Holds a two-level structure: the outer object has one DebtBean, which carries a total count, an
 * all-new flag and a list of ListBean item records. Callers go from getDebt to getList and then
 * over the entries, setting or reading each level through its getter and setter. Any level may be
 * null until it is set, so readers must check each one. The fields only store what they are given,
 * with no checks or conversions, and only the item class overrides toString.
 */
package com.ralvaro.anganglicai.bean;

import java.util.List;

/**
 * Suppresses all warning categories for the outer class and both nested classes.
 */
@SuppressWarnings("all")
public class NewInvestListBean extends BaseBean{

    /**
     * Null until setDebt runs, so calling getDebt().getList() on a bean whose debt was never set
     * throws a NullPointerException.
     */
    private DebtBean debt;

    public DebtBean getDebt() {
        return debt;
    }

    public void setDebt(DebtBean debt) {
        this.debt = debt;
    }

    /**
     * A static nested class, so it can be built on its own and passed to setDebt later.
     */
    public static class DebtBean {
        /**
         * The getter isAllNew() and setter setAllNew() follow the JavaBeans boolean pattern, so
         * the accessor property is named allNew while the field is named isAllNew. Tools that read
         * fields and tools that read accessors therefore see different names.
         */
        private boolean isAllNew;
        /**
         * total is set separately from list, so it need not equal list.size(); for example, total
         * can be 50 while setList was given only 10 entries.
         */
        private int total;
        private List<ListBean> list;

        /**
         * Returns 0 when setTotal was never called, the same as an explicit zero count.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this DebtBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference and accepts null, so the caller's later edits to that
         * list also appear here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Returns false when setAllNew was never called.
         */
        public boolean isAllNew() {
            return isAllNew;
        }

        /**
         * Assigns to the field without a this. prefix, which works because the parameter name
         * allNew differs from the field name isAllNew.
         */
        public void setAllNew(boolean allNew) {
            isAllNew = allNew;
        }

        /**
         * An item record of text, int, long and double fields; unset text is null and unset
         * numbers are 0 or 0.0.
         */
        public static class ListBean {
            private String activity_action;
            private String activity_lable;
            private String activity_name;
            private String activity_url;
            private int agentdebt;
            private int agentid;
            /**
             * amount, bonus_per, inbox, rate and the three totals are double here, whereas
             * MinimumBean.ListBean keeps amount as a String and inbox and the totals as int, so
             * values cannot be copied between the two classes without conversion.
             */
            private double amount;
            private double bonus_per;
            private int borrower;
            private int borroweraccount;
            private int buymax;
            private int buymin;
            private int byday;
            private int cash_borrower;
            private int cash_borroweraccount;
            private int collateral;
            /**
             * firstpayment is a String here but a long in MinimumBean.ListBean, while start is a
             * long in both classes.
             */
            private String firstpayment;
            /**
             * id and no are strings, so any leading zeros are kept.
             */
            private String id;
            private double inbox;
            private int interest_mode;
            private int is_payment_ahead;
            private int maxon;
            private String no;
            private int period;
            private int perioddays;
            private int plantype;
            private int prodtype;
            private double rate;
            /**
             * start is the only long field in this item, so it can hold values above 2,147,483,647
             * where the int fields cannot.
             */
            private long start;
            private int state;
            private int suretyid;
            private String title;
            /**
             * total_payment is not derived from total_payment_interest and
             * total_payment_principle; each is set on its own, so they can disagree, for example
             * 100.0 against parts of 30.0 and 60.0.
             */
            private double total_payment;
            private double total_payment_interest;
            private double total_payment_principle;
            private int type;

            public String getActivity_action() {
                return activity_action;
            }

            public void setActivity_action(String activity_action) {
                this.activity_action = activity_action;
            }

            public String getActivity_lable() {
                return activity_lable;
            }

            public void setActivity_lable(String activity_lable) {
                this.activity_lable = activity_lable;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public String getActivity_url() {
                return activity_url;
            }

            public void setActivity_url(String activity_url) {
                this.activity_url = activity_url;
            }

            public int getAgentdebt() {
                return agentdebt;
            }

            public void setAgentdebt(int agentdebt) {
                this.agentdebt = agentdebt;
            }

            public int getAgentid() {
                return agentid;
            }

            public void setAgentid(int agentid) {
                this.agentid = agentid;
            }

            public double getAmount() {
                return amount;
            }

            /**
             * Stores the double as given; binary floating point cannot hold most decimal fractions
             * exactly, so amounts of 0.1 and 0.2 add up to 0.30000000000000004.
             */
            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getBonus_per() {
                return bonus_per;
            }

            public void setBonus_per(double bonus_per) {
                this.bonus_per = bonus_per;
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

            public int getCash_borrower() {
                return cash_borrower;
            }

            public void setCash_borrower(int cash_borrower) {
                this.cash_borrower = cash_borrower;
            }

            public int getCash_borroweraccount() {
                return cash_borroweraccount;
            }

            public void setCash_borroweraccount(int cash_borroweraccount) {
                this.cash_borroweraccount = cash_borroweraccount;
            }

            public int getCollateral() {
                return collateral;
            }

            public void setCollateral(int collateral) {
                this.collateral = collateral;
            }

            public String getFirstpayment() {
                return firstpayment;
            }

            public void setFirstpayment(String firstpayment) {
                this.firstpayment = firstpayment;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public double getInbox() {
                return inbox;
            }

            public void setInbox(double inbox) {
                this.inbox = inbox;
            }

            public int getInterest_mode() {
                return interest_mode;
            }

            public void setInterest_mode(int interest_mode) {
                this.interest_mode = interest_mode;
            }

            public int getIs_payment_ahead() {
                return is_payment_ahead;
            }

            public void setIs_payment_ahead(int is_payment_ahead) {
                this.is_payment_ahead = is_payment_ahead;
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
             * Accepts any double, including a negative value or NaN, without a check.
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

            public double getTotal_payment() {
                return total_payment;
            }

            public void setTotal_payment(double total_payment) {
                this.total_payment = total_payment;
            }

            public double getTotal_payment_interest() {
                return total_payment_interest;
            }

            public void setTotal_payment_interest(double total_payment_interest) {
                this.total_payment_interest = total_payment_interest;
            }

            public double getTotal_payment_principle() {
                return total_payment_principle;
            }

            public void setTotal_payment_principle(double total_payment_principle) {
                this.total_payment_principle = total_payment_principle;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Concatenates every field into one line, but not in declaration order: the four
             * activity fields come last. String fields are wrapped in single quotes and a null one
             * prints as 'null'. Doubles print through Double.toString, so an amount of 10000000.0
             * shows as 1.0E7 while 9999999.0 shows as 9999999.0. Nothing inside a value is
             * escaped.
             */
            @Override
            public String toString() {
                // Starts with only the simple class name, so the output does not show that this
                // class is nested inside DebtBean.
                return "ListBean{" +
                        "agentdebt=" + agentdebt +
                        ", agentid=" + agentid +
                        ", amount=" + amount +
                        ", bonus_per=" + bonus_per +
                        ", borrower=" + borrower +
                        ", borroweraccount=" + borroweraccount +
                        ", buymax=" + buymax +
                        ", buymin=" + buymin +
                        ", byday=" + byday +
                        ", cash_borrower=" + cash_borrower +
                        ", cash_borroweraccount=" + cash_borroweraccount +
                        ", collateral=" + collateral +
                        ", firstpayment='" + firstpayment + '\'' +
                        ", id='" + id + '\'' +
                        ", inbox=" + inbox +
                        ", interest_mode=" + interest_mode +
                        ", is_payment_ahead=" + is_payment_ahead +
                        ", maxon=" + maxon +
                        ", no='" + no + '\'' +
                        ", period=" + period +
                        ", perioddays=" + perioddays +
                        ", plantype=" + plantype +
                        ", prodtype=" + prodtype +
                        ", rate=" + rate +
                        ", start=" + start +
                        ", state=" + state +
                        ", suretyid=" + suretyid +
                        ", title='" + title + '\'' +
                        ", total_payment=" + total_payment +
                        ", total_payment_interest=" + total_payment_interest +
                        ", total_payment_principle=" + total_payment_principle +
                        ", type=" + type +
                        ", activity_action='" + activity_action + '\'' +
                        ", activity_lable='" + activity_lable + '\'' +
                        ", activity_name='" + activity_name + '\'' +
                        ", activity_url='" + activity_url + '\'' +
                        '}';
            }
        }
    }
}
