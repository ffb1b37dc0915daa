/*
 * Inherited error fields plus a nested result holding one success string; result is null when
 * unset.
 */
package com.ralvaro.anganglicai.bean;

public class LLPayBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String success;

        public String getSuccess() {
            return success;
        }
    }
}
