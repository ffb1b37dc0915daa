/*
 * Binds coupon rows (BonusBean) into a list through BaseQuickAdapter's convert callback, which the
 * library calls once for each row it binds. Each bind fills amount, minimum purchase, condition
 * and expiry text, builds a term-range label from containNovice, period and period_d_max, and
 * draws the row at jiaxiPosition as selected. Coupons whose useType is "0" are greyed and lose
 * their check box. The showOffBox flag is shared across binds, so what each row shows depends on
 * the order rows are bound.
 */
package com.ralvaro.anganglicai.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.BonusBean;

import java.util.ArrayList;
import java.util.List;

public class HikeOutAdapter extends BaseQuickAdapter<BonusBean,BaseViewHolder>{

    Context context;
    /**
     * Belongs to the adapter, not to a row, so binding the data again does not set it back to
     * true.
     */
    private boolean showOffBox=true;
    List<BonusBean>list=new ArrayList<>();
    /**
     * Adapter position of the row that gets the selected image; a value that matches no row
     * selects nothing.
     */
    private final int jiaxiPosition;

    public HikeOutAdapter(int layoutResId, List<BonusBean> data, int jiaxiPosition) {
        super(layoutResId, data);
        this.list=data;
        this.jiaxiPosition=jiaxiPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusBean item) {
         // Keeps this holder out of the reuse pool, so image, visibility and background changes
         // made below never reach another row's view; branches that leave a view alone rely on the
         // layout's defaults.
         helper.setIsRecyclable(false);
        if (jiaxiPosition==helper.getAdapterPosition()){
            helper.setImageResource(R.id.check,R.drawable.selected);
         }

        // couponper is shown as given with a leading plus; buymin fills the minimum-purchase text,
        // e.g. buymin 1000 gives 满1000元使用.
        helper.setText(R.id.text_money_number,"+"+item.getCouponper());
        helper.setText(R.id.text_number,"满"+item.getBuymin()+"元使用");
        helper.setText(R.id.text_message,item.getCondition());
        // 逻辑关系为
        // 1.当containNovice==2时,如period的天数大于0,那么展示格式为period天....如果天数<=0并且period_d_max存在,则展示格式为period_d_max天...如果以上都不成立,则展示全场通用

        helper.setText(R.id.text_time2,"有效期至"+" "+item.getExpire());
        // containNovice is compared as a string, and null goes to the else branch. Example: "2"
        // with period "30" and period_d_max "90" gives 30天至90天标段可用; with period_d_max "30" it
        // gives 仅限30天标段可用.
        if (item.getContainNovice()!=null&&item.getContainNovice().equals("2")){
            // period must parse as an int; null, empty or non-numeric text throws
            // NumberFormatException out of convert.
            if (Integer.parseInt(item.getPeriod())>0){                          //如天数>0则进入
                if (!TextUtils.isEmpty(item.getPeriod_d_max())&&Integer.parseInt(item.getPeriod_d_max())>0){   //如period_d_max不为null或空并且天数>0则进入
                    // Compares the strings, not the numbers, so only identical text takes this
                    // branch.
                    if (item.getPeriod().equals(item.getPeriod_d_max())){       //如果天数和period_d_max相等则仅限该天标段可用
                        helper.setText(R.id.text_time,"仅限"+item.getPeriod()+"天标段可用");
                    }
                    else {
                        helper.setText(R.id.text_time,item.getPeriod()+"天至"+item.getPeriod_d_max()+"天标段可用");
                    }
                }
                else {                                                                //如果天数>0但是period_d_max不存在则XX天及以上标可用
                    helper.setText(R.id.text_time,item.getPeriod()+"天及以上标段可用");
                }
            }
            else {                                                         //如天数<=0则进入
                if (!TextUtils.isEmpty(item.getPeriod_d_max())&&Integer.parseInt(item.getPeriod_d_max())>0){   //如果天数<=0但是period_d_max存在并>0则进入XX天及以下标可用
                    helper.setText(R.id.text_time,item.getPeriod_d_max()+"天及以下标段可用");
                }
                else {                                                    //如果到了这一步说明period和period_d_max均不符合要求,则展示该券全场通用
                    helper.setText(R.id.text_time,"全场通用");
                }
            }

        }else {
            // Without containNovice "2" the cutoff is 30 days instead of 0: period "15" gives
            // 仅新手标可用, and period "30" with an empty period_d_max gives 30天及以上标段可用.
            if (Integer.parseInt(item.getPeriod())>=30){
                if (!TextUtils.isEmpty(item.getPeriod_d_max())&&Integer.parseInt(item.getPeriod_d_max())>0){ //如果天数>=30并且period_d_max不为空或null并且period_d_max大于0则进入
                    helper.setText(R.id.text_time,item.getPeriod()+"天至"+item.getPeriod_d_max()+"天标段可用");
                }
                else {                                                               //period_d_max不存在则XX天及以上标可用
                    helper.setText(R.id.text_time,item.getPeriod()+"天及以上标段可用");
                }
            }
            else {
                helper.setText(R.id.text_time,"仅新手标可用");
            }
        }
        // useType must not be null. showOffBox is an instance field that only goes from true to false,
        // so off_box is shown on the first useType "0" row bound in this adapter's lifetime and on
        // no later bind.
        if (item.getUseType().equals("0")){
            if (showOffBox){
                //只在第一张此类券上显示off_box
                helper.setVisible(R.id.off_box,true);
                helper.setVisible(R.id.check,false);
                helper.setBackgroundRes(R.id.jiaxi,R.drawable.gray_quan);
                showOffBox=false;
            }
            else {
                helper.setVisible(R.id.check,false);
                helper.setBackgroundRes(R.id.jiaxi,R.drawable.gray_quan);
            }
        }
        else {
            // Any useType other than "0" restores the check box and the normal coupon background.
            helper.setVisible(R.id.check,true);
            helper.setBackgroundRes(R.id.jiaxi,R.drawable.youhuiquan_bg);
        }



    }
}
