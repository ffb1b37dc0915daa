/*
 * Read-only tree of four parts, each null when unset: two HomeBannerBean values, hitEgg with url
 * and show strings, and payList with four int values.
 */
package com.ralvaro.anganglicai.bean;

public class HuodongBannerBean {

    private HomeBannerBean homeBanner;
    private HomeBannerBean activityBanner;
    private HitEggBean hitEgg;
    private PayListBean payList;

    public HomeBannerBean getHomeBanner() {
        return homeBanner;
    }

    public HomeBannerBean getActivityBanner() {
        return activityBanner;
    }

    public HitEggBean getHitEgg() {
        return hitEgg;
    }

    public PayListBean getPayList() {
        return payList;
    }

    /** An image banner with its link; the home and the activity banner have this form. */
    public static class HomeBannerBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class HitEggBean {

        private String url;
        /**
         * show is a string rather than a boolean, so callers must compare its text, and it is null
         * when unset.
         */
        private String show;

        public String getUrl() {
            return url;
        }

        public String getShow() {
            return show;
        }
    }

    public static class PayListBean {

        /**
         * The four PayListBean values are ints, so an unset one reads 0 and cannot be told apart
         * from an explicit 0.
         */
        private int fuYou;
        private int lianLian;
        private int recommend;
        private int rongBao;

        public int getFuYou() {
            return fuYou;
        }

        public int getLianLian() {
            return lianLian;
        }

        public int getRecommend() {
            return recommend;
        }

        public int getRongBao() {
            return rongBao;
        }
    }
}
