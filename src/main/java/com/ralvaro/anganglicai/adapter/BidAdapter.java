/*
 * Binds Bid items into rows of the given layout through BaseQuickAdapter, but convert is empty, so
 * rows keep their layout's default content.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.bean.Bid;

import java.util.List;

public class BidAdapter extends BaseQuickAdapter<Bid, BaseViewHolder> {


    public BidAdapter(int layoutResId, List<Bid> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bid item) {


    }


}
