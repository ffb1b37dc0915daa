/*
 * Declares only ListBean, one card with bank, bankico and cardno strings; the outer class holds no
 * field.
 */
package com.ralvaro.anganglicai.bean;

public class NewMyCardBean {

    public static class ListBean {

        private String bank;
        private String bankico;
        private String cardno;

        public String getBank() {
            return bank;
        }

        public String getBankico() {
            return bankico;
        }

        public String getCardno() {
            return cardno;
        }
    }
}
