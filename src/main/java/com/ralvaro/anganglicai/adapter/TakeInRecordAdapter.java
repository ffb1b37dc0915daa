/*
 * Lists deposit history rows, each with the amount after a plus sign, the application date and a
 * state label. The amount and label turn gray when the state is 2. Row data is read from the
 * adapter's own list at the holder's position.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.DepositHistoryBean;
import com.ralvaro.anganglicai.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TakeInRecordAdapter extends BaseQuickAdapter<DepositHistoryBean, BaseViewHolder> {
    private List<DepositHistoryBean> list = new ArrayList<>();
    /**
     * Holds the bean of the row being bound; each convert call overwrites it.
     */
    private DepositHistoryBean depositHistoryBean;

    public TakeInRecordAdapter(int layoutResId, List<DepositHistoryBean> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositHistoryBean item) {
        helper.setIsRecyclable(false);
        if (list.size() > 0) {
            depositHistoryBean = list.get(helper.getAdapterPosition());
            helper.setText(R.id.tx_amount, "+" + depositHistoryBean.getAmount());
            // regdate is parsed to a long and formatted by DateUtils; substring(0, 10) keeps the
            // first ten characters, so the formatted text must be at least that long.
            helper.setText(R.id.tx_date, "申请日期:" + DateUtils.getDateToString(Long.parseLong(depositHistoryBean.getRegdate())).substring(0, 10));
            helper.setText(R.id.tx_stateN, depositHistoryBean.getStateN());
            // State arrives as text and parseInt throws on non-numeric values. Only state 2
            // recolors, and no branch restores the color, which is why recycling is disabled.
            if (Integer.parseInt(depositHistoryBean.getState()) == 2) {
                helper.setTextColor(R.id.tx_stateN, mContext.getResources().getColor(R.color.colorGrayFont));
                helper.setTextColor(R.id.tx_amount, mContext.getResources().getColor(R.color.colorGrayFont));
            }
        }
    }
}
