/*
 * Renders coupon rows with amount, minimum spend, source, expiry and a period-restriction text.
 * The row at dikouPosition gets the selected check image. Rows whose useType is "0" are greyed and
 * have their check hidden. The showOffBox flag is shared across all rows and changes as rows are
 * bound.
 */
package com.ralvaro.anganglicai.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.BonusBean;

import java.util.ArrayList;
import java.util.List;

public class PacKetAdapter extends BaseQuickAdapter<BonusBean, BaseViewHolder> {
    List<BonusBean> list = new ArrayList<>();
    /**
     * Adapter position whose check image is drawn as selected; set once in the constructor.
     */
    private final int dikouPosition;
    /**
     * Cleared after the first unusable row is bound and never reset. Only that first bound row, in
     * binding order rather than position order, shows off_box.
     */
    private boolean showOffBox = true;
    public PacKetAdapter(int layoutResId, List<BonusBean> data, int dikouPosition) {
        super(layoutResId, data);
        this.list = data;
        this.dikouPosition = dikouPosition;
    }


    @Override
    protected void convert(BaseViewHolder helper, BonusBean item) {
        //适配器里写多个 helper.setVisible 一个是true ，一个是false解决复用使用
        helper.setIsRecyclable(false);
        // Other rows keep whatever check image the layout provides; only this position is switched
        // to the selected drawable.
        if(dikouPosition == helper.getAdapterPosition()){
            helper.setImageResource(R.id.check, R.drawable.selected);
        }
        helper.setText(R.id.text_money_number,item.getAmount());
        helper.setText(R.id.text_number,"满"+item.getBuymin()+"元使用");
        helper.setText(R.id.text_message,item.getSource());
        helper.setText(R.id.text_time2,"有效期至 "+ item.getUseendtime());
        // For containNovice "2" the text uses period as a minimum and period_d_max as a maximum,
        // each counted only when above 0. Example: "15" and "15" gives "仅限15天标段可用"; "0" with "60"
        // gives "60天及以下标段可用".
        if(item.getContainNovice() != null && item.getContainNovice().equals("2")){
            // period is parsed with Integer.parseInt, so an empty or non-numeric value throws
            // NumberFormatException.
            if(Integer.parseInt(item.getPeriod()) > 0){
                if(!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0){
                    if(item.getPeriod().equals(item.getPeriod_d_max())){
                        helper.setText(R.id.text_time,"仅限"+item.getPeriod()+"天标段可用");
                    } else{
                        helper.setText(R.id.text_time,item.getPeriod()+"天"+"至"+item.getPeriod_d_max()+"天标段可用");
                    }
                }else {
                    helper.setText(R.id.text_time,item.getPeriod()+"天"+"及以上标段可用");
                }
            }else {
                if(!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0){
                    helper.setText(R.id.text_time,item.getPeriod_d_max()+"天"+"及以下标段可用");
                }else {
                    helper.setText(R.id.text_time,"全场通用");
                }
            }
        }else {

            // Otherwise a period of at least 30 gives an open or bounded range. For example, "30"
            // with max "90" gives "30天至90天标段可用". Anything below 30 is labelled as usable only on
            // novice products.
            if(Integer.parseInt(item.getPeriod()) >= 30){
                if(!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0){
                    helper.setText(R.id.text_time,item.getPeriod()+"天"+"至"+item.getPeriod_d_max()+"天标段可用");
                }else {
                    helper.setText(R.id.text_time,item.getPeriod()+"天"+"及以上标段可用");
                }
            }else {
                helper.setText(R.id.text_time,"仅新手标可用");
            }
        }
        // A null useType throws here; every value other than "0" counts as usable.
        if(item.getUseType().equals("0")){ //抵扣不可用
            if(showOffBox){
                helper.setVisible(R.id.off_box,true);
                helper.setVisible(R.id.check,false);
                helper.setBackgroundRes(R.id.dikou,R.drawable.gray_quan);
                showOffBox = false;
            }else {
                helper.setVisible(R.id.check,false);
                helper.setBackgroundRes(R.id.dikou,R.drawable.gray_quan);
            }
        }else {//抵扣
            helper.setVisible(R.id.check,true);
            helper.setBackgroundRes(R.id.dikou,R.drawable.youhuiquan_bg);
        }

    }
}
