/*
 * Lists withdrawal history rows with the amount, application date and state label. Negative state
 * codes change the color of the amount and label. Rows whose label matches the success text also
 * show the arrival date from escrowdate.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.DepositHistoryBean;
import com.ralvaro.anganglicai.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TakeOutRecordAdapter extends BaseQuickAdapter<DepositHistoryBean, BaseViewHolder> {
    private List<DepositHistoryBean> list = new ArrayList<>();
    /**
     * Holds the bean of the row being bound; each convert call overwrites it.
     */
    private DepositHistoryBean depositHistoryBean;


    public TakeOutRecordAdapter(int layoutResId, List<DepositHistoryBean> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositHistoryBean item) {
        helper.setIsRecyclable(false);
        // The row bean comes from this adapter's own list at the holder's position, not from the
        // item argument.
        depositHistoryBean = list.get(helper.getAdapterPosition());

        if (list.size() > 0) {
            helper.setText(R.id.tx_amount, "提现" + depositHistoryBean.getAmount());
            // The date is cut to its first ten characters after formatting, so the formatted text
            // must be at least that long.
            helper.setText(R.id.tx_date, "申请日期:" + DateUtils.getDateToString(Long.parseLong(depositHistoryBean.getRegdate())).substring(0, 10));
            helper.setText(R.id.tx_stateN, depositHistoryBean.getStateN());
            // Only negative state codes change the label and amount color; parseInt throws on
            // non-numeric state text.
            if (Integer.parseInt(depositHistoryBean.getState()) < 0) {
                helper.setTextColor(R.id.tx_stateN, R.color.colorGrayFont);
                helper.setTextColor(R.id.tx_amount, R.color.colorGrayFont);
            }
            // The arrival date appears only when the label equals the success string exactly;
            // escrowdate is then parsed as a long, so it must be numeric for those rows.
            if (depositHistoryBean.getStateN().equals("提现成功")) {
                helper.setVisible(R.id.tx_date2, true);
                helper.setText(R.id.tx_date2, "到账日期:" + DateUtils.getDateToString(Long.parseLong(depositHistoryBean.getEscrowdate())).substring(0, 10));
            }
        }
    }
}
