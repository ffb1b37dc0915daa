/*
 * Holds one parsed user-account response as plain mutable fields on top of BaseBean, each with a
 * getter and setter that read or write it directly, with no checks or conversion. Money and amount
 * fields are Strings, so the server's text is kept exactly. Flags and counts are ints and read 0
 * when never set. Several of these are ints here but Strings in UserInfo (binding, degree, modify,
 * bindFlag, bindIdStatus, integral, total_invite, total_invite_buy), so copying into UserInfo
 * needs a conversion to text. Other fields, such as bonusCount, newMessageCount, sysmsgunread and
 * todayPaymentSurplus, have no UserInfo field at all.
 */
package com.ralvaro.anganglicai.bean;

public class Userinfo2Bean extends BaseBean{

    /**
     * Amounts are kept as unparsed text; any arithmetic on them needs parsing first.
     */
    private String angCash;
    private String balance;
    private String balance2;
    /**
     * An int flag that defaults to 0 when the response does not set it. UserInfo.bindFlag holds
     * the same name as a String.
     */
    private int bindFlag;
    /**
     * UserInfo has no bindId field; bindId_reapal is the closest name there.
     */
    private String bindId;
    /**
     * UserInfo.isReapalBind compares its String copy with "1", so the int 1 here has to be written
     * as "1" for that check to pass.
     */
    private int bindIdStatus;
    /**
     * UserInfo.isBindCard is true only for the text "1"; 0, the default when the response does not
     * set it, corresponds to not bound.
     */
    private int binding;
    private String bonus;
    private String bonus2;
    private int bonusCount;
    private String debt_interest;
    private String debt_principle;
    private String debtamount;
    private String defaultCardno;
    /**
     * Read the same way as binding: only 1, written as "1" in UserInfo, makes isDegree true.
     */
    private int degree;
    private String escrowaccount;
    private String escrowuser;
    private int freewithdrawCounts;
    private int freewithdrawDegree;
    private String head;
    private String idcard;
    /**
     * An int here but a String in UserInfo.integral, for example 120 becomes "120".
     */
    private int integral;
    /**
     * The only count that is an int in both classes, so it copies directly into
     * UserInfo.investcounts.
     */
    private int investcounts;
    private String invite_link;
    private String mobile;
    /**
     * Only 1, once stored in UserInfo as "1", makes isModify true.
     */
    private int modify;
    private int newMessageCount;
    private String nick;
    private String realname;
    /**
     * Lowercase name, like the "sessionid" preference key. UserInfo.isLogined depends only on the
     * copied value being non-empty.
     */
    private String sessionid;
    private String smsMobile;
    private int sysmsgunread;
    private String todayPaymentSurplus;
    private String total_interest;
    private int total_invite;
    private int total_invite_buy;
    private String total_principle;
    private String total_recharge;
    private String total_withdraw;
    /**
     * UserInfo.isTradePwdAdded checks only that the copied text is non-empty.
     */
    private String tradepwd;

    public String getAngCash() {
        return angCash;
    }

    public void setAngCash(String angCash) {
        this.angCash = angCash;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance2() {
        return balance2;
    }

    public void setBalance2(String balance2) {
        this.balance2 = balance2;
    }

    public int getBindFlag() {
        return bindFlag;
    }

    public void setBindFlag(int bindFlag) {
        this.bindFlag = bindFlag;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    /**
     * Returns 0 when the response lacked the value, which UserInfo checks treat as not bound.
     */
    public int getBindIdStatus() {
        return bindIdStatus;
    }

    public void setBindIdStatus(int bindIdStatus) {
        this.bindIdStatus = bindIdStatus;
    }

    public int getBinding() {
        return binding;
    }

    public void setBinding(int binding) {
        this.binding = binding;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getBonus2() {
        return bonus2;
    }

    public void setBonus2(String bonus2) {
        this.bonus2 = bonus2;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    public String getDebt_interest() {
        return debt_interest;
    }

    public void setDebt_interest(String debt_interest) {
        this.debt_interest = debt_interest;
    }

    public String getDebt_principle() {
        return debt_principle;
    }

    public void setDebt_principle(String debt_principle) {
        this.debt_principle = debt_principle;
    }

    public String getDebtamount() {
        return debtamount;
    }

    public void setDebtamount(String debtamount) {
        this.debtamount = debtamount;
    }

    public String getDefaultCardno() {
        return defaultCardno;
    }

    public void setDefaultCardno(String defaultCardno) {
        this.defaultCardno = defaultCardno;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getEscrowaccount() {
        return escrowaccount;
    }

    public void setEscrowaccount(String escrowaccount) {
        this.escrowaccount = escrowaccount;
    }

    public String getEscrowuser() {
        return escrowuser;
    }

    public void setEscrowuser(String escrowuser) {
        this.escrowuser = escrowuser;
    }

    public int getFreewithdrawCounts() {
        return freewithdrawCounts;
    }

    public void setFreewithdrawCounts(int freewithdrawCounts) {
        this.freewithdrawCounts = freewithdrawCounts;
    }

    public int getFreewithdrawDegree() {
        return freewithdrawDegree;
    }

    public void setFreewithdrawDegree(int freewithdrawDegree) {
        this.freewithdrawDegree = freewithdrawDegree;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getInvestcounts() {
        return investcounts;
    }

    public void setInvestcounts(int investcounts) {
        this.investcounts = investcounts;
    }

    public String getInvite_link() {
        return invite_link;
    }

    public void setInvite_link(String invite_link) {
        this.invite_link = invite_link;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getModify() {
        return modify;
    }

    public void setModify(int modify) {
        this.modify = modify;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getSmsMobile() {
        return smsMobile;
    }

    public void setSmsMobile(String smsMobile) {
        this.smsMobile = smsMobile;
    }

    public String getTodayPaymentSurplus() {
        return todayPaymentSurplus;
    }

    public void setTodayPaymentSurplus(String todayPaymentSurplus) {
        this.todayPaymentSurplus = todayPaymentSurplus;
    }

    public String getTotal_interest() {
        return total_interest;
    }

    public void setTotal_interest(String total_interest) {
        this.total_interest = total_interest;
    }

    /**
     * Both invite totals are ints here and text in UserInfo, where a copied 0 becomes "0", not "".
     */
    public int getTotal_invite() {
        return total_invite;
    }

    public void setTotal_invite(int total_invite) {
        this.total_invite = total_invite;
    }

    public int getTotal_invite_buy() {
        return total_invite_buy;
    }

    public void setTotal_invite_buy(int total_invite_buy) {
        this.total_invite_buy = total_invite_buy;
    }

    public String getTotal_principle() {
        return total_principle;
    }

    public void setTotal_principle(String total_principle) {
        this.total_principle = total_principle;
    }

    public String getTotal_recharge() {
        return total_recharge;
    }

    public void setTotal_recharge(String total_recharge) {
        this.total_recharge = total_recharge;
    }

    public String getTotal_withdraw() {
        return total_withdraw;
    }

    public void setTotal_withdraw(String total_withdraw) {
        this.total_withdraw = total_withdraw;
    }

    public String getTradepwd() {
        return tradepwd;
    }

    public void setTradepwd(String tradepwd) {
        this.tradepwd = tradepwd;
    }

    /**
     * Returns 0 when the response set no unread count.
     */
    public int getSysmsgunread() {
        return sysmsgunread;
    }

    public void setSysmsgunread(int sysmsgunread) {
        this.sysmsgunread = sysmsgunread;
    }
}
