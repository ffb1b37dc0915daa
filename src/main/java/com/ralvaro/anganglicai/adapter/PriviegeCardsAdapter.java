/*
 * Shows deduction coupons and rate coupons in one list, each group under its own header row. Each
 * group keeps at most one selected row. notifyDataSetChange toggles that selection from a tapped
 * position and redraws everything, and convert shows the tick image on the selected row of each
 * group. The position arithmetic depends on rebateCount matching the number of deduction coupons
 * at the front of list.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.BonusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions form one flat list. Position 0 is the "抵扣券" header. Positions 1..rebateCount are deduction
 * coupons at list index position-1. Position rebateCount+1 is the "加息券" header. Later positions are rate
 * coupons at index position-2. For example, with rebateCount = 3, positions 1–3 map to list[0..2], 4 is
 * the header and 5 maps to list[3].
 */
public class PriviegeCardsAdapter extends BaseQuickAdapter<BonusBean, BaseViewHolder> {
    private List<BonusBean> list = new ArrayList<>();
    /**
     * Number of deduction coupons. It fixes where the second header sits and the index offset for
     * every later row.
     */
    private int rebateCount;
    private int rateCouponCount;
    private BonusBean bonusBean;
    /**
     * Adapter position of the selected deduction coupon. It holds 100 after a toggle-off and also
     * at start.
     */
    private int rebatePosition = 100;//抵扣券的点击位置
    private int rateCouponPosition = 100;//加息券的点击位置
    public PriviegeCardsAdapter(int layoutResId, List<BonusBean> data, int rebateCount, int rateCouponCount) {
        super(layoutResId, data);
        this.list = data;
        this.rebateCount = rebateCount;
        this.rateCouponCount = rateCouponCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusBean item) {
        // Not recycled, so header and card visibility set for one position does not leak into
        // another.
        helper.setIsRecyclable(false);
        // With an empty list nothing is bound, not even the two headers.
        if(!list.isEmpty()){
            // Header rows show the rl_state label and hide the card container back_ll; coupon rows
            // do the reverse.
            if(helper.getAdapterPosition() == 0){
                helper.setVisible(R.id.rl_state,true);
                helper.setText(R.id.tx,"抵扣券");
                helper.setVisible(R.id.back_ll,false);
            }else if (helper.getAdapterPosition() > 0
                    && helper.getAdapterPosition() <= rebateCount) {
                if(helper.getAdapterPosition() == rebatePosition){
                    helper.setVisible(R.id.img,true);
                }else {
                    helper.setVisible(R.id.img,false);
                }
                helper.setVisible(R.id.rl_state,false);
                helper.setVisible(R.id.back_ll,true);
                // Deduction cards take their index from position - 1 because of the single header
                // above them, and show useendtime as the end date.
                helper.setText(R.id.text_date1,"还有"+list.get(helper.getAdapterPosition()-1).getEffective_date()+"天过期");
                helper.setText(R.id.text_date2,"有效期至"+list.get(helper.getAdapterPosition()-1).getUseendtime());
                helper.setVisible(R.id.text_buymin,true);
                helper.setText(R.id.text_buymin,list.get(helper.getAdapterPosition()-1).getMemo());
                helper.setText(R.id.text_num,list.get(helper.getAdapterPosition()-1).getAmount()+"元");
                helper.setBackgroundRes(R.id.back_ll,R.mipmap.icon_coupon_bond);//抵扣卡片背景
            }else if (helper.getAdapterPosition() == rebateCount+1) {
                helper.setVisible(R.id.rl_state,true);
                helper.setText(R.id.tx,"加息券");
                helper.setVisible(R.id.back_ll,false);
            }else if(helper.getAdapterPosition() > rebateCount+1){
                if(helper.getAdapterPosition() == rateCouponPosition){
                    helper.setVisible(R.id.img,true);
                }else {
                    helper.setVisible(R.id.img,false);
                }
                helper.setVisible(R.id.rl_state,false);
                helper.setVisible(R.id.back_ll,true);
                // Rate-coupon cards sit below two headers, hence position - 2. They show expire
                // and couponper instead of useendtime and amount.
                helper.setText(R.id.text_date1,"还有"+list.get(helper.getAdapterPosition()-2).getEffective_date()+"天过期");
                helper.setText(R.id.text_date2,"有效期至"+list.get(helper.getAdapterPosition()-2).getExpire());
                helper.setText(R.id.text_num,list.get(helper.getAdapterPosition()-2).getCouponper()+"%");//number
                helper.setBackgroundRes(R.id.back_ll,R.mipmap.icon_coupon);//加息卡片背景
                helper.setText(R.id.text_buymin,list.get(helper.getAdapterPosition()-2).getMemo());
            }
        }
    }

    /**
     * 刷新选点
     */
    public void notifyDataSetChange(int position){
        // Tapping the already-selected deduction coupon clears it back to 100; any other deduction
        // position replaces the selection. The rate-coupon selection is left as it was.
        if(position > 0 && position <= rebateCount) {
            if(rebatePosition == position){
                rebatePosition = 100;
            }else {
                rebatePosition = position;
            }
        }else if (position > rebateCount+1 && position <= list.size()) {
            if(rateCouponPosition == position){
                rateCouponPosition = 100;
            }else {
                rateCouponPosition = position;
            }
        }
        // Taps on headers or outside both ranges change no selection but still trigger a full
        // refresh.
        notifyDataSetChanged();
    }
}
