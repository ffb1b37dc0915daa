/*
 * Shows each repayment-plan entry as a timeline row. State "2" rows are labelled pending, with the
 * amount and planned date. State "1" rows are labelled paid, with the same fields plus an orange
 * accent on the line, dot and label. Rows in any other state keep the layout as inflated.
 */
package com.ralvaro.anganglicai.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.CreditorPlanBean;
import com.ralvaro.anganglicai.utils.DateUtils;
import com.ralvaro.anganglicai.utils.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class ReturnMoneyAdapter extends BaseQuickAdapter<CreditorPlanBean, BaseViewHolder> {
    /**
     * Used only for the non-empty check in convert; the row fields come from the item argument.
     */
    private List<CreditorPlanBean> list = new ArrayList<>();

    public ReturnMoneyAdapter(int layoutResId, List<CreditorPlanBean> data) {
        super(layoutResId, data);
        this.list = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, CreditorPlanBean item) {
        // Paid rows change backgrounds that pending rows never reset, so holders are kept out of
        // recycling.
        helper.setIsRecyclable(false);
        if (list.size() > 0) {
            if (item.getState().equals("2")) {//待回款
                helper.setText(R.id.textView_state, "待回款");
                helper.setText(R.id.textView_amount, NumUtils.addNum(item.getAmount()));
                // plandate must be a numeric string, since it is parsed to a long before DateUtils
                // formats it.
                helper.setText(R.id.textView_time, DateUtils.getDateToString(Long.parseLong(item.getPlandate())));
            } else if (item.getState().equals("1")) {//已回款
                helper.setText(R.id.textView_state, "已回款");
                helper.setText(R.id.textView_amount, NumUtils.addNum(item.getAmount()));
                helper.setText(R.id.textView_time, DateUtils.getDateToString(Long.parseLong(item.getPlandate())));
                helper.setBackgroundColor(R.id.view_color, Color.rgb(255, 177, 39));
                helper.setBackgroundRes(R.id.imageView_dian, R.drawable.returnplan_dian_y);
                helper.setBackgroundRes(R.id.textView_state, R.drawable.returnplan_state_bg_y);

            }
        }
    }

    /**
     * Swaps the list used for the size check and rebinds all rows.
     */
    public void notifyDataSetChange(List<CreditorPlanBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
