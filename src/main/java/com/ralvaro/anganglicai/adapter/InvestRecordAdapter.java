/*
 * Binds a user's investment records, showing title, term, amount, expected annual rate, purchase
 * time, debt-state details and any deduction coupon used. convert reads each record from the list
 * by adapter position. It sets a click handler on text_check that passes the record's link to
 * showPDF, which opens it with an ACTION_VIEW intent through the context given to the constructor.
 */
package com.ralvaro.anganglicai.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.InvestRecordBean;
import com.ralvaro.anganglicai.utils.DateUtils;
import com.ralvaro.anganglicai.utils.NumUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InvestRecordAdapter extends BaseQuickAdapter<InvestRecordBean.ListBean,BaseViewHolder> {

    private List<InvestRecordBean.ListBean>list=new ArrayList<>();
    private Context context;
    public InvestRecordAdapter(int layoutResId, List<InvestRecordBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.list=data;
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final InvestRecordBean.ListBean item) {
        helper.setIsRecyclable(false);//禁用回收机制
        int position= helper.getAdapterPosition();
        final InvestRecordBean.ListBean listBean=list.get(position);
        helper.setText(R.id.text_title,listBean.getTitle().trim());
        helper.setText(R.id.text1,"投资期限: "+listBean.getPeriod()+"天");
        helper.setText(R.id.text2,"投资金额: "+NumUtils.addNum(listBean.getAmount())+"元");
        // bonusPer is a string and must parse as a double. The sum with rate is multiplied by 100
        // for display, so rate 0.08 plus bonusPer "0.01" shows about 9 before NumUtils.addNum
        // formats it.
        double bonusRate = Double.parseDouble(listBean.getBonusPer());
        double rate= bonusRate+listBean.getRate();
        // A non-zero ratecoupon_per is added as a second percentage, e.g. 0.005 adds +0.5 before
        // formatting.
        if (listBean.getRatecoupon_per()==0){
            helper.setText(R.id.text3,"预期年化: "+NumUtils.addNum(100*rate+"")+"%");
        }
        else {
            helper.setText(R.id.text3,"预期年化: "+NumUtils.addNum(100*rate+"")+"%"+"+"+NumUtils.addNum(100*listBean.getRatecoupon_per()+"")+"%");

        }
        //text4,text5,text6,ll_state1,ll_state2

        helper.setText(R.id.text4,"购买时间: "+ DateUtils.getDateToString(listBean.getDate()));
        // States -6 and 0 show the server's state text, and 2, 10 and 11 show fixed text. 16 or
        // above shows the interest and repayment dates plus the text_check button. Any other
        // state, such as 1 or 12, leaves these views as the layout defines them.
        if (listBean.getDebtState()==-6){
            helper.setVisible(R.id.ll_state2,true);
            helper.setText(R.id.text7,listBean.getDebtStateN());
        }
        else if (listBean.getDebtState()==0){
            helper.setVisible(R.id.ll_state2,true);
            helper.setText(R.id.text7,listBean.getDebtStateN());
        }
        else if (listBean.getDebtState()==2||listBean.getDebtState()==10||listBean.getDebtState()==11){
            helper.setVisible(R.id.ll_state2,true);
            helper.setText(R.id.text7,"募集中");
        }
        else if (listBean.getDebtState()>=16){
            helper.setVisible(R.id.text_check,true);
            helper.setVisible(R.id.ll_state1,true);
            helper.setText(R.id.text5,"起息时间: "+listBean.getInterest_day());
            helper.setText(R.id.text6,"回款时间: "+listBean.getEnd_payment_date());

        }
        // Only the exact string "0" counts as no coupon; any other value, such as "0.00", is
        // formatted and shown in yuan.
        if (listBean.getRebate_amount().equals("0")){
            helper.setText(R.id.text8,"使用抵扣券:无");
        }
        else {
            helper.setText(R.id.text8,"使用抵扣券:"+NumUtils.addNum(""+listBean.getRebate_amount())+ "元");

        }

        // The listener captures listBean, so a tap opens the link of the record bound here.
        helper.setOnClickListener(R.id.text_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPDF(listBean.getLink());
            }
        });
    }

    /**
     * ActivityNotFoundException is caught when no installed app handles the URI. The toast uses
     * the library's mContext, while the intent is started from the constructor's context.
     */
    private void showPDF(String url){
        try{
            Intent intent=new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        }catch(ActivityNotFoundException e){
            ToastUtils.shortToast(mContext, "没有可查看的应用");
        }
    }


}
