/*
 * Draws rate-coupon cards with one optional selected row. notifyDataSetChange sets or clears
 * clickPosition and refreshes everything, and convert then shows the checked or unchecked image on
 * every row. Each row's data comes from the constructor's list at its adapter position.
 */
package com.ralvaro.anganglicai.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.BonusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:加息券适配器
 */

public class PriviegeRatecouponAdapter extends BaseQuickAdapter<BonusBean, BaseViewHolder> {
    private List<BonusBean> list = new ArrayList<>();
    /**
     * Adapter position of the chosen card, or -1 when none is chosen.
     */
    private int clickPosition = -1;
    public PriviegeRatecouponAdapter(int layoutResId, List<BonusBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusBean item) {
        // Not recycled, so each bound holder gets its checkbox image fresh from the current
        // clickPosition.
        helper.setIsRecyclable(false);
        if(!list.isEmpty()){
            BonusBean bonusBean = list.get(helper.getAdapterPosition());
            // The checkbox is visible on every row; only its image differs between selected and
            // unselected.
            if(helper.getAdapterPosition() == clickPosition){
                helper.setVisible(R.id.img_choose,true);//勾选框
                helper.setImageResource(R.id.img_choose,R.mipmap.chooss_true);
            }else {
                helper.setVisible(R.id.img_choose,true);//勾选框
                helper.setImageResource(R.id.img_choose,R.mipmap.chooss_false);
            }
            helper.setText(R.id.text_amount1,bonusBean.getCouponper()+"%");//number 加息券单独字段
            // The percentage and the "+" sign share this orange colour; the other texts keep the
            // layout's colours.
            helper.setTextColor(R.id.text_amount1, Color.rgb(253,130,86));
            helper.setText(R.id.text_time_expire,"还有"+bonusBean.getEffective_date()+"天过期");//right_top
            helper.setText(R.id.text_amount2,"+");//annual rising_restriction kind
            helper.setTextColor(R.id.text_amount2, Color.rgb(253,130,86));
            helper.setText(R.id.text_kind,"加息券");//kind number
            helper.setText(R.id.text_title,bonusBean.getName());//title
            helper.setText(R.id.text_condition1,"满"+bonusBean.getBuymin()+"元使用");//满多少可用
            helper.setText(R.id.text_condition2,bonusBean.getMemo());
            // The source label is filled from the condition field; the rebate adapter uses source
            // instead.
            helper.setText(R.id.text_condition3,"来源:"+bonusBean.getCondition());
            helper.setImageResource(R.id.img_condition1,R.drawable.jiaxi_shape);
            helper.setImageResource(R.id.img_condition2,R.drawable.jiaxi_shape);
            helper.setImageResource(R.id.img_condition3,R.drawable.jiaxi_shape);
            helper.setText(R.id.text_time,"有效期:"+bonusBean.getValidity());//time
            helper.setBackgroundRes(R.id.back_ll,R.mipmap.jiaxi_background);//背景图片
        }
    }

    public void notifyDataSetChange(int position) {
        // Tapping the selected row again clears the choice; tapping another row moves it, so at
        // most one row is checked.
        if(clickPosition == position){
            clickPosition = -1;
        }else {
            clickPosition = position;
        }
        notifyDataSetChanged();
    }
}
