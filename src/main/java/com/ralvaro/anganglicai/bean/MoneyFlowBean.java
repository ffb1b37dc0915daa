/*
 * One record with type and typeN, regdate, tradedate, memo, and income, payout and amount values,
 * all kept as strings.
 */
package com.ralvaro.anganglicai.bean;

public class MoneyFlowBean {

    private String typeN;
    private String type;
    private String regdate;
    private String memo;
    private String tradedate;
    /**
     * income, payout and amount are separate strings; nothing here checks how they relate, and any
     * of them may be null.
     */
    private String income;
    private String payout;
    private String amount;

    public String getTypeN() {
        return typeN;
    }

    public String getType() {
        return type;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getMemo() {
        return memo;
    }

    public String getTradedate() {
        return tradedate;
    }

    public String getIncome() {
        return income;
    }

    public String getPayout() {
        return payout;
    }

    public String getAmount() {
        return amount;
    }
}
