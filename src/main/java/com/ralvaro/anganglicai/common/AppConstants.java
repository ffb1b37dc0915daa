/*
 * Keeps app-wide codes as public static fields that are not final, so any code can reassign them:
 * a user type string, numeric payment gateway ids, product category codes, a sync flag and a table
 * of claim states. The state table is filled only by calling initStateMap.
 */
package com.ralvaro.anganglicai.common;

import java.util.HashMap;

public class AppConstants {
    public static String USERTYPE = "41";
    /**
     * gateway 连连 11，宝付网关代扣 19，银联支付 16，融宝 25，富友 27
     */
    public static int GatewayLianlian = 11;
    public static int GatewayBaofoo = 19;
    public static int GatewayYinlian = 16;
    public static int GatewayReapal = 25;
    public static int GatewayFuiou = 27;
    /**
     * 标的分类
     */
    public static String MIANMICHONGZHI = "ZCZP0800";
    public static String MIANMIGOUMAI = "ZTBB0G00";
    public static String MIANMIHUANKUAN = "ZHKB0H01";
    public static String JIEJIKAKUAIJIE = "ZKJP0700";

    /**
     * 同步 1
     */
    public static String SYNC = "1";

    /**
     * 债权状态  2 - 申请中,10 - 已通过, 16 - 满标审核通过, 20 - 还款中, 22 - 结束还款 ，-3 失败，1 已生效，33 激活中
     */
    public static HashMap<String,String> statesMap = new HashMap<String,String>();

    /**
     * Fills the map passed in, not the static statesMap, because the parameter shadows the field;
     * pass AppConstants.statesMap to fill the shared table. Keys are strings, so look up "-3"
     * rather than the number -3. A repeat call only overwrites the same eight entries.
     */
    public static void initStateMap(HashMap<String,String> statesMap){
        statesMap.put("2","申请中");
        statesMap.put("10","已通过");
        statesMap.put("16","满标审核通过");
        statesMap.put("20","还款中");
        statesMap.put("22","结束还款");
        statesMap.put("1","已生效");
        statesMap.put("-3","失败");
        statesMap.put("33","激活中");
    }
}
