package com.ralvaro.anganglicai.bean;

public class HuodongBannerBean {

    private HomeBannerBean homeBanner;
    private ActivityBannerBean activityBanner;
    private HitEggBean hitEgg;
    private PayListBean payList;

    public HomeBannerBean getHomeBanner() {
        return homeBanner;
    }

    public ActivityBannerBean getActivityBanner() {
        return activityBanner;
    }

    public HitEggBean getHitEgg() {
        return hitEgg;
    }

    public PayListBean getPayList() {
        return payList;
    }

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

    public static class ActivityBannerBean {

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
        private String show;

        public String getUrl() {
            return url;
        }

        public String getShow() {
            return show;
        }
    }

    public static class PayListBean {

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
