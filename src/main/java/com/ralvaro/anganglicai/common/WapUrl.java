package com.ralvaro.anganglicai.common;

import com.ralvaro.anganglicai.utils.NetUtils;

/**
 * 接口的url
 */
public class WapUrl {

    /**
     * 首页轮播
     */
    public static String SHOUYELUNBO = "mob_home_banner";
    /**
     * 理财问答
     */
    public static String LICAIWENDA = "mob_invest";
    /**
     * 常见问答
     */
    public static String CHANGJIANGONGGAO = "mob_ques";
    /**
     * 公告
     */
    public static String CHENGCHENGGONGGAO = "pub-website";
    /**
     * 产品预测
     */
    public static String CHANPINYUCE = "pub-prod";
    /**
     * 保障措施
     */
    public static String BAOZHANGCUOSHI = NetUtils.BASR_URL+"help?code=safety-support";
    /**
     * 平台原理
     */
    public static String PINGTAIYUANLI = NetUtils.BASR_URL+"help?code=safety-platform";
    /**
     * 政策法规
     */
    public static String ZHENGCEFAGUI = NetUtils.BASR_URL+"help?code=safety-laws";
    /**
     * 隐私保护
     */
    public static String YINSIBAOHU = NetUtils.BASR_URL+"help?code=safety-privacy";
    /**
     * 车贷理财
     */
    public static String CHEFANGLICAI = NetUtils.BASR_URL+"help?code=pd-che";
    /**
     * 贸易理财
     */
    public static String MAOYILITONG = NetUtils.BASR_URL+"help?code=pd-maoyilitong";
    /**
     * 益城优品
     */
    public static String YICHENGYOUPIN = NetUtils.BASR_URL+"help?code=pd-yichengyoupin";
    /**
     * 车贷理财——》好车分享
     */
    public static String HAOCHEFENGXIANG = NetUtils.BASR_URL+"help?code=pd-che";
    /**
     * 租房理财——》宜房优宝
     */
    public static String YIFANGYOUBAO = NetUtils.BASR_URL+"help?code=pd-fang";
    /**
     * 个人理财——》联有为商
     */
    public static String LIANYOUWEISHANG = NetUtils.BASR_URL+"help?code=pd-lianyoudai";
    /**
     * 理财服务协议
     */
    public static String CHENGCHENGLICAIXIEYI = NetUtils.BASR_URL+"help?code=serviceprotocol";
    /**
     * 隐私条款
     */
    public static String CHENGCHENGLICAIYINSITIAOKUAN = NetUtils.BASR_URL+"help?code=privacypolicy";
    /**
     * 关于我们
     */
    public static String GUANYUWOMEN = NetUtils.BASR_URL+"help?code=m-aboutus";
    /**
     * 平台简介
     */
    public static String PINGTAIJIANJIE = NetUtils.BASR_URL+"help?code=m-platform";
    /**
     * 团队介绍
     */
    public static String TUANDUIJIESHAO = NetUtils.BASR_URL+"help?code=m-team";
    /**
     * 关于我们
     */
    public static String WOMENSHISHUI = NetUtils.BASR_URL+"help?code=m-aboutus";
    /**
     * 股东介绍
     */
    public static String GUDONGJIESHAO = NetUtils.BASR_URL+"help?code=m-shareholders";
    /**
     * 平台规则
     */
    public static String PINGTAIGUIZE = NetUtils.BASR_URL+"help?code=m-rules";
    /**
     * 帮助中心
     */
    public static String BANGZHUZHONGXIN = NetUtils.BASR_URL+"help?code=m-help";
    /**
     * 联系我们
     */
    public static String LIANXIWOMEN = NetUtils.BASR_URL+"help?code=m-contactus";
    /**
     * 最新活动
     */
    public static String ZUIXINHUODONG =  NetUtils.BASR_URL+"help?code=m-activity";
    /**
     * 安全保障
     */
    public static String ANQUANBAOZHANG =  NetUtils.BASR_URL+"help?code=m-anquanbaozhang";
    /**
     * 公告
     */
    public static String CHENGCHENGGONGGAOWAP =  NetUtils.BASR_URL+"help?code=ccpub";
}
