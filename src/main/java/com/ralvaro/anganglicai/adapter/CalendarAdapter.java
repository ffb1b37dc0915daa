/*
 * Binds expected-repayment rows with the title, the planned repayment date converted from
 * milliseconds and the amount formatted by NumUtils.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.CalendarListBean;
import com.ralvaro.anganglicai.utils.CommonUtils;
import com.ralvaro.anganglicai.utils.NumUtils;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<CalendarListBean.DataBean.ListBean, BaseViewHolder> {

    public CalendarAdapter(int layoutResId, List<CalendarListBean.DataBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarListBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title, item.getTitle());
        // plandate is turned into a string for CommonUtils.msToDate and shown after the 预计回款:
        // prefix.
        helper.setText(R.id.text_date, "预计回款:" + CommonUtils.msToDate(item.getPlandate()+""));
        // The amount is likewise turned into a string before NumUtils.addNum formats it.
        helper.setText(R.id.text_amount, NumUtils.addNum(item.getAmount()+""));

    }
}
