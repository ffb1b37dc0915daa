/*
 * Read-only breakdown of ten string amounts, such as totalBalance, balance2, freezeBuy,
 * freezeWithdraw and the debtamount principal, interest and rate coupon parts.
 */
package com.ralvaro.anganglicai.bean;

public class FreezeMoneyBean {

    /**
     * Every amount is a string and null when unset, so any sum or comparison needs a parse, and
     * nothing here checks that the parts add up to totalBalance.
     */
    private String totalBalance;
    private String balance2;
    private String freezeBuy;
    private String freezeWithdraw;
    private String debtamountPrincipal;
    private String debtamountInterest;
    private String totalInterest;
    private String totalRatecoupon;
    private String debtamountRatecoupon;
    private String bonus2;

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getBalance2() {
        return balance2;
    }

    public String getFreezeBuy() {
        return freezeBuy;
    }

    public String getFreezeWithdraw() {
        return freezeWithdraw;
    }

    public String getDebtamountPrincipal() {
        return debtamountPrincipal;
    }

    public String getDebtamountInterest() {
        return debtamountInterest;
    }

    public String getTotalInterest() {
        return totalInterest;
    }

    public String getTotalRatecoupon() {
        return totalRatecoupon;
    }

    public String getDebtamountRatecoupon() {
        return debtamountRatecoupon;
    }

    public String getBonus2() {
        return bonus2;
    }
}
