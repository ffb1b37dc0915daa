/*
 * Shows one string per row in tx_info and lets callers read or replace the strings through getList
 * and setlist.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> list = new ArrayList<>();

    public ChooseInfoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        // Clearing only empties the initial empty list; the field then points at the caller's
        // list, which becomes shared with the adapter.
        list.clear();
        list = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (list.size() > 0) {
            // The row text comes from the kept list by adapter position, not from item.
            helper.setText(R.id.tx_info, list.get(helper.getAdapterPosition()));
        }

    }

    public List<String> getList() {
        return list;
    }

    /**
     * This empties and refills the shared list from a copy, so passing that same list keeps it.
     */
    public void setlist(List<String> stringList) {
        stringList = new ArrayList<>(stringList);
        list.clear();
        list.addAll(stringList);
        // Redraws every row after the contents are replaced.
        notifyDataSetChanged();
    }
}
