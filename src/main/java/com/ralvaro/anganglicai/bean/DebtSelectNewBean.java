/*
 * Read-only tree: the outer bean holds one DebtBean, which holds an id, a BaseBean of activity
 * values and a DebtBeanX of period, rate and bonusPer strings.
 */
package com.ralvaro.anganglicai.bean;

public class DebtSelectNewBean {

    private DebtBean debt;

    public DebtBean getDebt() {
        return debt;
    }

    public static class DebtBean {

        private String id;
        private BaseBean base;
        private DebtBeanX debt;

        public String getId() {
            return id;
        }

        public BaseBean getBase() {
            return base;
        }

        public DebtBeanX getDebt() {
            return debt;
        }

        /**
         * This nested BaseBean is a separate type from the package-level BaseBean and has no error
         * fields; inside DebtBean the simple name refers to this nested class.
         */
        public static class BaseBean {

            private String type;
            private String activityname;
            private String activitylable;
            private String activityurl;

            public String getType() {
                return type;
            }

            public String getActivityname() {
                return activityname;
            }

            public String getActivitylable() {
                return activitylable;
            }

            public String getActivityurl() {
                return activityurl;
            }
        }

        /**
         * Named DebtBeanX because Java forbids a nested class from sharing its enclosing class's
         * name, so it cannot be called DebtBean.
         */
        public static class DebtBeanX {

            private String period;
            private String rate;
            private String bonusPer;

            public String getPeriod() {
                return period;
            }

            public String getRate() {
                return rate;
            }

            public String getBonusPer() {
                return bonusPer;
            }
        }
    }
}
