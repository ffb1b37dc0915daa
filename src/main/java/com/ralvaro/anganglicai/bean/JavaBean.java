/*
 * Holds one flat, changeable record of text values and a few whole numbers, each reached through a
 * getter and setter pair that stores or returns the value with no checks or conversion. Callers
 * fill it one field at a time through the setters and read it back through the getters. No field
 * depends on another, so the setters can be called in any order. toString turns every field into
 * one line of text for logging or debugging.
 */
package com.ralvaro.anganglicai.bean;

/**
 * Silences every warning category for the whole class, so warnings about these field names and
 * members are not reported.
 */
@SuppressWarnings("all")
public class JavaBean {
    /**
     * Text fields start as null and stay null until their setter runs, and the getters return null
     * unchanged.
     */
    private String activity_title;

    private String activity_url;

    /**
     * amount, bonusPer, buymax, buymin and rate are kept as strings rather than numbers, so a
     * caller must parse them before doing any arithmetic and must handle text that is not a
     * number.
     */
    private String amount;

    private String bonusPer;

    private String buymax;

    private String buymin;

    /**
     * Unlike the string fields, an int field that was never set reads back as 0, so a real 0
     * cannot be told apart from a missing value.
     */
    private int buytime;

    private String byday;

    private String collateral;

    private String desc_link;

    /**
     * id is an int here, while the item classes in MinimumBean and NewInvestListBean keep their id
     * as a String, so ids cannot be copied between them without conversion.
     */
    private int id;

    private String inbox;

    private String inboxtmp;

    private int increase_rate;

    private String interestMode;

    private String lastpayment;

    private String latterpayment;

    private String period;

    private int plantype;

    /**
     * plantypeN is stored separately from plantype, and setting one never updates the other, so
     * callers must keep the pair consistent themselves.
     */
    private String plantypeN;

    private int prodtype;

    private String progress_link;

    private String rate;

    private String start;

    private String state;

    /**
     * stateN and state are likewise independent; changing state through its setter leaves stateN
     * as it was.
     */
    private String stateN;

    private String surety;

    private String surety_link;

    private String title;

    private String title_memo;

    private String type;

    public String getActivity_title ()
    {
        return activity_title;
    }

    /**
     * Each setter stores the given reference as is, including null or an empty string, and never
     * rejects a value.
     */
    public void setActivity_title (String activity_title)
    {
        this.activity_title = activity_title;
    }

    public String getActivity_url ()
    {
        return activity_url;
    }

    public void setActivity_url (String activity_url)
    {
        this.activity_url = activity_url;
    }

    public String getAmount ()
    {
        return amount;
    }

    public void setAmount (String amount)
    {
        this.amount = amount;
    }

    public String getBonusPer ()
    {
        return bonusPer;
    }

    public void setBonusPer (String bonusPer)
    {
        this.bonusPer = bonusPer;
    }

    public String getBuymax ()
    {
        return buymax;
    }

    public void setBuymax (String buymax)
    {
        this.buymax = buymax;
    }

    public String getBuymin ()
    {
        return buymin;
    }

    public void setBuymin (String buymin)
    {
        this.buymin = buymin;
    }

    /**
     * Returns the stored primitive, which is 0 if setBuytime was never called.
     */
    public int getBuytime ()
    {
        return buytime;
    }

    public void setBuytime (int buytime)
    {
        this.buytime = buytime;
    }

    public String getByday ()
    {
        return byday;
    }

    public void setByday (String byday)
    {
        this.byday = byday;
    }

    public String getCollateral ()
    {
        return collateral;
    }

    public void setCollateral (String collateral)
    {
        this.collateral = collateral;
    }

    public String getDesc_link ()
    {
        return desc_link;
    }

    public void setDesc_link (String desc_link)
    {
        this.desc_link = desc_link;
    }

    public int getId ()
    {
        return id;
    }

    public void setId (int id)
    {
        this.id = id;
    }

    public String getInbox ()
    {
        return inbox;
    }

    public void setInbox (String inbox)
    {
        this.inbox = inbox;
    }

    public String getInboxtmp ()
    {
        return inboxtmp;
    }

    public void setInboxtmp (String inboxtmp)
    {
        this.inboxtmp = inboxtmp;
    }

    public int getIncrease_rate ()
    {
        return increase_rate;
    }

    public void setIncrease_rate (int increase_rate)
    {
        this.increase_rate = increase_rate;
    }

    public String getInterestMode ()
    {
        return interestMode;
    }

    public void setInterestMode (String interestMode)
    {
        this.interestMode = interestMode;
    }

    public String getLastpayment ()
    {
        return lastpayment;
    }

    public void setLastpayment (String lastpayment)
    {
        this.lastpayment = lastpayment;
    }

    public String getLatterpayment ()
    {
        return latterpayment;
    }

    public void setLatterpayment (String latterpayment)
    {
        this.latterpayment = latterpayment;
    }

    public String getPeriod ()
    {
        return period;
    }

    public void setPeriod (String period)
    {
        this.period = period;
    }

    public int getPlantype ()
    {
        return plantype;
    }

    public void setPlantype (int plantype)
    {
        this.plantype = plantype;
    }

    public String getPlantypeN ()
    {
        return plantypeN;
    }

    public void setPlantypeN (String plantypeN)
    {
        this.plantypeN = plantypeN;
    }

    public int getProdtype ()
    {
        return prodtype;
    }

    public void setProdtype (int prodtype)
    {
        this.prodtype = prodtype;
    }

    public String getProgress_link ()
    {
        return progress_link;
    }

    public void setProgress_link (String progress_link)
    {
        this.progress_link = progress_link;
    }

    public String getRate ()
    {
        return rate;
    }

    public void setRate (String rate)
    {
        this.rate = rate;
    }

    public String getStart ()
    {
        return start;
    }

    public void setStart (String start)
    {
        this.start = start;
    }

    public String getState ()
    {
        return state;
    }

    public void setState (String state)
    {
        this.state = state;
    }

    public String getStateN ()
    {
        return stateN;
    }

    public void setStateN (String stateN)
    {
        this.stateN = stateN;
    }

    public String getSurety ()
    {
        return surety;
    }

    public void setSurety (String surety)
    {
        this.surety = surety;
    }

    public String getSurety_link ()
    {
        return surety_link;
    }

    public void setSurety_link (String surety_link)
    {
        this.surety_link = surety_link;
    }

    public String getTitle ()
    {
        return title;
    }

    public void setTitle (String title)
    {
        this.title = title;
    }

    public String getTitle_memo ()
    {
        return title_memo;
    }

    public void setTitle_memo (String title_memo)
    {
        this.title_memo = title_memo;
    }

    public String getType ()
    {
        return type;
    }

    /**
     * Concatenates the fields in declaration order. String fields are wrapped in single quotes and
     * int fields are not, so a null title prints as title='null' and an unset id prints as id=0.
     * Quotes and commas inside a value are not escaped, so the result is meant to be read by a
     * person and cannot be parsed back reliably.
     */
    @Override
    public String toString() {
        return "JavaBean{" +
                "activity_title='" + activity_title + '\'' +
                ", activity_url='" + activity_url + '\'' +
                ", amount='" + amount + '\'' +
                ", bonusPer='" + bonusPer + '\'' +
                ", buymax='" + buymax + '\'' +
                ", buymin='" + buymin + '\'' +
                ", buytime=" + buytime +
                ", byday='" + byday + '\'' +
                ", collateral='" + collateral + '\'' +
                ", desc_link='" + desc_link + '\'' +
                ", id=" + id +
                ", inbox='" + inbox + '\'' +
                ", inboxtmp='" + inboxtmp + '\'' +
                ", increase_rate=" + increase_rate +
                ", interestMode='" + interestMode + '\'' +
                ", lastpayment='" + lastpayment + '\'' +
                ", latterpayment='" + latterpayment + '\'' +
                ", period='" + period + '\'' +
                ", plantype=" + plantype +
                ", plantypeN='" + plantypeN + '\'' +
                ", prodtype=" + prodtype +
                ", progress_link='" + progress_link + '\'' +
                ", rate='" + rate + '\'' +
                ", start='" + start + '\'' +
                ", state='" + state + '\'' +
                ", stateN='" + stateN + '\'' +
                ", surety='" + surety + '\'' +
                ", surety_link='" + surety_link + '\'' +
                ", title='" + title + '\'' +
                ", title_memo='" + title_memo + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Declared after toString, but like the other setters it only replaces the stored string.
     */
    public void setType (String type)
    {
        this.type = type;
    }
}
