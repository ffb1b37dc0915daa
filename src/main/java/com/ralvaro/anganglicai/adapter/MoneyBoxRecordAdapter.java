/*
 * Holds Bid rows for a list but binds nothing to them, so each row shows its layout as inflated.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.bean.Bid;

import java.util.List;

public class MoneyBoxRecordAdapter extends BaseQuickAdapter<Bid,BaseViewHolder>{

    public MoneyBoxRecordAdapter(int layoutResId, List<Bid> data) {
        super(layoutResId, data);
    }

    /**
     * Empty body: no Bid field reaches the row views.
     */
    @Override
    protected void convert(BaseViewHolder helper, Bid item) {

    }

}
