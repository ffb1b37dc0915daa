/*
 * Fills investment-record rows whose three title/content pairs depend on the state passed to the
 * constructor. State 3 shows amount, period and purchase time. State 4 shows amount, pending
 * principal plus interest, and expected repayment date. State 1 shows amount, repaid principal
 * plus interest, and repayment date. Any other state leaves those six texts as the layout defines
 * them. Red-packet and rate-coupon badges are shown per row from the record's own fields.
 */
package com.ralvaro.anganglicai.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.NewInvestRecordBean;
import com.ralvaro.anganglicai.utils.CommonUtils;
import com.ralvaro.anganglicai.utils.NumUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资记录适配器
 */
public class NewInvestRecordAdapter extends BaseQuickAdapter<NewInvestRecordBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<NewInvestRecordBean.ListBean> list = new ArrayList<>();
    /**
     * Fixed for the adapter's lifetime; it chooses which branch of convert runs for every row.
     */
    private int state;
    public NewInvestRecordAdapter(int layoutResId, List<NewInvestRecordBean.ListBean> data, Context context, int state) {
        super(layoutResId, data);
        this.list = data;
        this.context = context;
        this.state = state;
    }



    @Override
    protected void convert(BaseViewHolder helper, NewInvestRecordBean.ListBean item) {
        // The holder is excluded from recycling, so a badge made visible here is not inherited by
        // a row that should not have one.
        helper.setIsRecyclable(false);
        if(list != null){
            // Rows are read from the shared list by adapter position rather than from item.
            NewInvestRecordBean.ListBean listBean = list.get(helper.getAdapterPosition());
            helper.setText(R.id.text_title,listBean.getTitle().trim());//标题
            // A rebate_amount of exactly "0" hides nothing; any other string shows the red-packet
            // badge. A null value throws.
            if(!listBean.getRebate_amount().equals("0")){
                //红包
                helper.setVisible(R.id.img_hb,true);
            }
            if(Double.parseDouble(listBean.getRatecoupon_per())!= 0 && Double.parseDouble(listBean.getRatecoupon_per()) != 0){
                //加息券
                helper.setVisible(R.id.img_jx,true);
            }
            if(state==3){
                helper.setText(R.id.text_title1, "投资金额");
                helper.setText(R.id.text_title2, "投资周期");
                helper.setText(R.id.text_title3, "购买时间");

                helper.setText(R.id.text_content1, NumUtils.addNum(listBean.getAmount()+"")+"元");
                helper.setText(R.id.text_content2, listBean.getPeriod()+"天");
                helper.setText(R.id.text_content3, CommonUtils.msToDateAccurateToSecond(listBean.getDate()+""));
            }else if(state==4){
                helper.setText(R.id.text_title1, "投资金额");
                helper.setText(R.id.text_title2, "待收本息");
                helper.setText(R.id.text_title3, "预计回款日期");

                helper.setText(R.id.text_content1, NumUtils.addNum(listBean.getAmount()+"")+"元");
                // Total is the parsed amount plus interest plus rate-coupon amount. Example:
                // "10000" + 50.0 + 5.0 = 10055.0, shown as addNum("10055.0") + "元".
                double total = Double.parseDouble(listBean.getAmount()) + listBean.getInterest() + listBean.getRatecoupon_amount();
                helper.setText(R.id.text_content2, NumUtils.addNum(total+"")+"元");
                helper.setText(R.id.text_content3, item.getEnd_payment_date());
            }else if(state==1 ){
                helper.setText(R.id.text_title1, "投资金额");
                helper.setText(R.id.text_title2, "回款本息");
                helper.setText(R.id.text_title3, "回款日期");

                helper.setText(R.id.text_content1, NumUtils.addNum(listBean.getAmount()+"")+"元");
                double total = Double.parseDouble(listBean.getAmount()) + listBean.getInterest() + listBean.getRatecoupon_amount();
                helper.setText(R.id.text_content2, NumUtils.addNum(total+"")+"元");
                helper.setText(R.id.text_content3, listBean.getEnd_payment_date());
            }
        }
    }
}
