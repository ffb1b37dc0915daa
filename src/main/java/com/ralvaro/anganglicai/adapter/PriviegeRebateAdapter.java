/*
 * Draws deduction-coupon cards with a single selectable row, using the same clickPosition toggle
 * as the rate-coupon adapter. Cards show the amount with a "¥" sign, the minimum spend, memo,
 * source and a begin-to-end validity range.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.BonusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:返利券数据适配器
 */

public class PriviegeRebateAdapter extends BaseQuickAdapter<BonusBean, BaseViewHolder> {
    private List<BonusBean> list = new ArrayList<>();
    /**
     * -1 means no card is selected; any other value is the adapter position drawn with
     * chooss_true.
     */
    private int clickPosition = -1;
    public PriviegeRebateAdapter(int layoutResId, List<BonusBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusBean item) {
        helper.setIsRecyclable(false);
        if(!list.isEmpty()){
            // Data comes from the shared list at the adapter position; item is not read.
            BonusBean bonusBean = list.get(helper.getAdapterPosition());
            if(helper.getAdapterPosition() == clickPosition){
                helper.setVisible(R.id.img_choose,true);//勾选框
                helper.setImageResource(R.id.img_choose,R.mipmap.chooss_true);
            }else {
                helper.setVisible(R.id.img_choose,true);//勾选框
                helper.setImageResource(R.id.img_choose,R.mipmap.chooss_false);
            }
            // The amount string is shown as given, without formatting.
            helper.setText(R.id.text_amount1,bonusBean.getAmount());//金额 单独字段
            helper.setText(R.id.text_time_expire,"还有"+bonusBean.getEffective_date()+"天过期");//right_top
            helper.setText(R.id.text_amount2,"¥");//annual rising_restriction kind
            helper.setText(R.id.text_kind,"抵扣券");//kind number
            helper.setText(R.id.text_title,bonusBean.getName());//title
            helper.setText(R.id.text_condition1,"满"+bonusBean.getBuymin()+"元使用");//满多少可用
            helper.setText(R.id.text_condition2,bonusBean.getMemo());
            helper.setText(R.id.text_condition3,"来源:"+bonusBean.getSource());
            // Example: usebegintime "2020-01-01" and useendtime "2020-02-01" display as
            // "有效期:2020-01-01至2020-02-01".
            helper.setText(R.id.text_time,"有效期:"+bonusBean.getUsebegintime()+"至"+bonusBean.getUseendtime());//time
            helper.setBackgroundRes(R.id.back_ll,R.mipmap.dikou_background);//抵扣背景图片
        }
    }

    public void notifyDataSetChange(int position) {
        // Same toggle rule as the rate-coupon adapter: a repeat tap clears, a new position
        // replaces, then every row is redrawn.
        if(clickPosition == position){
            clickPosition = -1;
        }else {
            clickPosition = position;
        }
        notifyDataSetChanged();

    }
    }
