/*
 * Holds one user's account and profile figures as read-only data. The class declares only private
 * fields and getters, with no constructor or setters, so nothing shown assigns a field; values
 * arrive only through code that writes private fields directly, such as reflection-based
 * deserialization. Almost every value, including amounts and counts, is kept as a String. Callers
 * must therefore parse before doing arithmetic and must expect null for any field that was never
 * filled. It extends BaseBean, whose members are inherited unchanged.
 */
package com.ralvaro.anganglicai.bean;

public class UserFinanceBean extends BaseBean {

    /**
     * Amount-like fields such as this one stay as text, so a value like "12.50" keeps its exact
     * digits until a caller converts it; a caller that parses it must handle null, since unset
     * String fields stay null.
     */
    private String angCash;
    private String balance;
    private String balance2;
    private String bindFlag;
    private String bindId;
    private String bindIdStatus;
    private String binding;
    private String bonus;
    private String bonus2;
    private String debt_interest;
    private String debt_principle;
    private String debtamount;
    private String defaultCardno;
    private String degree;
    private String email;
    private String freeze_buy;
    private String freeze_withdraw;
    private String head;
    private String idcard;
    private String integral;
    /**
     * The only primitive field: if never filled it reads 0, so an absent count and a real count of
     * zero look the same to callers.
     */
    private int investcounts;
    private String invite_code;
    private String invite_link;
    private String mobile;
    private String modify;
    private String nick;
    private String ratecouponsCount;
    private String realname;
    private String rebateCount;
    private String recaddress;
    private String recity;
    private String recname;
    private String recphone;
    private String recprovince;
    private String reczone;
    private String smsMobile;
    private String total_interest;
    private String total_invite;
    private String total_invite_buy;
    private String total_principle;
    private String total_recharge;
    private String total_withdraw;
    private String tradepwd;

    /**
     * Each getter returns its field as stored, with no formatting, trimming or null check.
     */
    public String getAngCash() {
        return angCash;
    }

    public String getBalance() {
        return balance;
    }

    public String getBalance2() {
        return balance2;
    }

    public String getBindFlag() {
        return bindFlag;
    }

    public String getBindId() {
        return bindId;
    }

    public String getBindIdStatus() {
        return bindIdStatus;
    }

    public String getBinding() {
        return binding;
    }

    public String getBonus() {
        return bonus;
    }

    public String getBonus2() {
        return bonus2;
    }

    public String getDebt_interest() {
        return debt_interest;
    }

    public String getDebt_principle() {
        return debt_principle;
    }

    public String getDebtamount() {
        return debtamount;
    }

    public String getDefaultCardno() {
        return defaultCardno;
    }

    public String getDegree() {
        return degree;
    }

    public String getEmail() {
        return email;
    }

    public String getFreeze_buy() {
        return freeze_buy;
    }

    public String getFreeze_withdraw() {
        return freeze_withdraw;
    }

    public String getHead() {
        return head;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIntegral() {
        return integral;
    }

    /**
     * Unlike every other getter here, this one can never return null.
     */
    public int getInvestcounts() {
        return investcounts;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getInvite_link() {
        return invite_link;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModify() {
        return modify;
    }

    public String getNick() {
        return nick;
    }

    public String getRatecouponsCount() {
        return ratecouponsCount;
    }

    public String getRealname() {
        return realname;
    }

    public String getRebateCount() {
        return rebateCount;
    }

    public String getRecaddress() {
        return recaddress;
    }

    public String getRecity() {
        return recity;
    }

    public String getRecname() {
        return recname;
    }

    public String getRecphone() {
        return recphone;
    }

    public String getRecprovince() {
        return recprovince;
    }

    public String getReczone() {
        return reczone;
    }

    public String getSmsMobile() {
        return smsMobile;
    }

    public String getTotal_interest() {
        return total_interest;
    }

    public String getTotal_invite() {
        return total_invite;
    }

    public String getTotal_invite_buy() {
        return total_invite_buy;
    }

    public String getTotal_principle() {
        return total_principle;
    }

    public String getTotal_recharge() {
        return total_recharge;
    }

    public String getTotal_withdraw() {
        return total_withdraw;
    }

    public String getTradepwd() {
        return tradepwd;
    }
}
