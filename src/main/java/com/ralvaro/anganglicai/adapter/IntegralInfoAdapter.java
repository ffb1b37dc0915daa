/*
 * Binds points-record rows, splitting each record's time into a date part and a clock part and
 * putting a plus sign before positive point amounts.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.IntegrationRecBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralInfoAdapter extends BaseQuickAdapter<IntegrationRecBean, BaseViewHolder> {

    List<IntegrationRecBean> list = new ArrayList<>();

    public IntegralInfoAdapter(int layoutResId, List<IntegrationRecBean> data) {
        super(layoutResId, data);
        this.list=data;
    }



    @Override
    protected void convert(BaseViewHolder helper, IntegrationRecBean item) {
         int position=helper.getAdapterPosition();
        // Reads the record from list by adapter position instead of using item; list is the same
        // data list passed to super.
        IntegrationRecBean record = list.get(position);
        String time=record.getTime();
        // time must have at least 19 characters, shaped like yyyy-MM-dd HH:mm:ss: characters 11 to
        // 18 give the clock part, and 0 to 10 give the date plus a space that trim drops. Shorter
        // text throws StringIndexOutOfBoundsException.
        helper.setText(R.id.exchange_time,time.substring(11,19).trim());
        helper.setText(R.id.exchange_data,time.substring(0,11).trim());
        helper.setText(R.id.exchange_ditch,record.getMemo());
        if (record.getIntegral().isEmpty())
        {
            helper.setText(R.id.integral_num,"0");
        }else {
            // Integral "20" shows +20, while "0" and "-50" show unchanged; non-numeric text throws
            // NumberFormatException.
            if (Integer.parseInt(record.getIntegral())>0){
                helper.setText(R.id.integral_num, "+"+record.getIntegral());
            }else {
                helper.setText(R.id.integral_num, record.getIntegral());
            }
        }

    }
}
