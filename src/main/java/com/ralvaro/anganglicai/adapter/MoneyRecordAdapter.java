/*
 * Binds money-flow records into rows showing a name, a date and a signed amount. convert looks
 * each record up in the constructor's list by adapter position. It then picks the label, date and
 * amount from whichever fields are non-empty.
 */
package com.ralvaro.anganglicai.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.MoneyFlowBean;
import com.ralvaro.anganglicai.utils.DateUtils;
import com.ralvaro.anganglicai.utils.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class MoneyRecordAdapter extends BaseQuickAdapter<MoneyFlowBean, BaseViewHolder> {
    /**
     * Same list instance handed to the superclass; convert indexes it by adapter position.
     */
    private List<MoneyFlowBean> list = new ArrayList<>();
    private MoneyFlowBean moneyFlowBean;
    public MoneyRecordAdapter(int layoutResId, List<MoneyFlowBean> data) {
        super(layoutResId, data);
       list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyFlowBean item) {
        // Keeps the holder out of recycling, so the colour set on a negative row is not reused for
        // another row.
        helper.setIsRecyclable(false);
        if(list.size() > 0){
            moneyFlowBean = list.get(helper.getAdapterPosition());
            // The label falls back from typeN, to type when regdate is present, and then to memo.
            if(!TextUtils.isEmpty(moneyFlowBean.getTypeN())){
                helper.setText(R.id.tx_name,moneyFlowBean.getTypeN());
            }else if(!TextUtils.isEmpty(moneyFlowBean.getRegdate())){
                helper.setText(R.id.tx_name,moneyFlowBean.getType());
            }else {
                helper.setText(R.id.tx_name,moneyFlowBean.getMemo());
            }


            if(!TextUtils.isEmpty(moneyFlowBean.getTradedate())){
                // tradedate is parsed as a long, so a non-numeric value throws
                // NumberFormatException; without tradedate the raw regdate string is shown.
                helper.setText(R.id.tx_date, DateUtils.getDateToString(Long.parseLong(moneyFlowBean.getTradedate())));
            }else {
                helper.setText(R.id.tx_date, moneyFlowBean.getRegdate());
            }


            if(!TextUtils.isEmpty(moneyFlowBean.getIncome())
                    && !TextUtils.isEmpty(moneyFlowBean.getPayout())){
                // The net amount is income plus payout. If either is empty the amount field is
                // shown with "+", and with neither the money text is left unset.
                double money = Double.parseDouble(moneyFlowBean.getIncome())
                        +Double.parseDouble(moneyFlowBean.getPayout());
                if(money >= Double.parseDouble("0")){
                    helper.setText(R.id.tx_money,"+"+ NumUtils.addNum(money+""));
                }else if(money < Double.parseDouble("0")){
                    helper.setTextColor(R.id.tx_money, Color.rgb(255,194,43));
                    //去掉负号后格式化，再补上"-"
                    String moneyString = money+"";
                    // Example: income "100" and payout "-250.5" give -150.5; the string "-150.5"
                    // loses its first character and is shown as "-" plus addNum("150.5").
                    helper.setText(R.id.tx_money,"-"+NumUtils.addNum(moneyString.substring(1,moneyString.length())));
                }
            }else if(!TextUtils.isEmpty(moneyFlowBean.getAmount())){
                helper.setText(R.id.tx_money,"+"+NumUtils.addNum(moneyFlowBean.getAmount()));
            }

        }
    }
}
