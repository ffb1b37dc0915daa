/*
 * Reuses PrivilegeRebateActivity's flow (request, list, choice sent back to BuyActivity), changing
 * only the layout, the service, the kind, the extra request params and how the chosen row is read.
 */
package com.ralvaro.anganglicai.invest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.PriviegeRatecouponAdapter;
import com.ralvaro.anganglicai.bean.BonusBean;

import java.util.HashMap;
import java.util.List;

/**
 * 加息券选择页 for BuyActivity ("amount", "debtid"): the usable rate coupons; a tap, or "不使用加息券",
 * goes back to the BuyActivity below.
 */
public class PrivilegeRatecouponActivity extends PrivilegeRebateActivity {

    /**
     * kind "jiaxi" makes the result extras "youhui"="jiaxi", "jiaxiAmount" and "jiaxiId", and
     * makes the "don't use" value "quxiaojiaxi".
     */
    public PrivilegeRatecouponActivity() {
        super(R.layout.activity_privilege_ratecoupon, "get_ratecouponWithDebtUseable2", "jiaxi");
    }

    /**
     * Left empty, so this request carries only sessionid, amount and debtid, without the base
     * class's state and type.
     */
    @Override
    protected void addParams(HashMap<String, String> map) {
    }

    @Override
    protected BaseQuickAdapter adapter(List<BonusBean> list) {
        return new PriviegeRatecouponAdapter(R.layout.item_privilege_coupon, list);
    }

    /**
     * Returns the coupon's couponper instead of its amount, and that value becomes the
     * "jiaxiAmount" extra.
     */
    @Override
    protected String select(BaseQuickAdapter adapter, int position, BonusBean bean) {
        ((PriviegeRatecouponAdapter) adapter).notifyDataSetChange(position);
        return bean.getCouponper();
    }
}
