/*
 * Draggable list of user messages, each row showing the title, body and creation time taken from
 * the adapter's own reference to its data list.
 */
package com.ralvaro.anganglicai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserMessageBean;

import java.util.ArrayList;
import java.util.List;

public class CeshiAdapter extends BaseItemDraggableAdapter<UserMessageBean, BaseViewHolder> {

    private List<UserMessageBean> list = new ArrayList<>();
    private UserMessageBean userMessageBean;
    private TextView textView;

    public CeshiAdapter(int layoutResId, List<UserMessageBean> data) {
        super(layoutResId, data);
        list = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageBean item) {

        // Skips binding when the kept list is empty.
        if (list.size() > 0) {
            // Looks the message up by adapter position instead of using item, so it relies on the
            // kept list matching the adapter's data.
            userMessageBean = list.get(helper.getAdapterPosition());
            helper.setText(R.id.text_title, userMessageBean.getTitle());
            helper.setText(R.id.text_content, userMessageBean.getMsg());
            helper.setText(R.id.text_date, userMessageBean.getCreatetime());
        }
    }
}
