/*
 * Fills purchase-record rows with a formatted date, a comma-grouped amount and a mobile number,
 * reading each record from its own kept reference to the data list.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.BuyRecordBean;
import com.ralvaro.anganglicai.utils.DateUtils;
import com.ralvaro.anganglicai.utils.Number2Utils;
import com.ralvaro.anganglicai.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:   购买记录
 */

public class BidRecordAdapter extends BaseQuickAdapter<BuyRecordBean, BaseViewHolder> {
    private List<BuyRecordBean> list = new ArrayList<>();
    private BuyRecordBean buyRecordBean;
    private int position;

    public BidRecordAdapter(int layoutResId, List<BuyRecordBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyRecordBean item) {
        position = helper.getAdapterPosition();
        // Reads the record by adapter position from the list given to the constructor instead of
        // using item; both match only while that list is the adapter's data.
        buyRecordBean = list.get(position);
        // The date string is parsed as a millisecond long, so a non-numeric value throws
        // NumberFormatException.
        helper.setText(R.id.text_date, DateUtils.getDateToString(Long.parseLong(buyRecordBean.getDate())));
        helper.setText(R.id.text_invest_amount, NumberUtils.addComma(Number2Utils.addNum(buyRecordBean.getAmount())));
        helper.setText(R.id.text_phone, buyRecordBean.getMobile());

    }
}
