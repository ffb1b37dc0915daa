/*
 * Binds system-message rows from the first entry of each item's nested message list and greys the
 * read ones. ChangeMessageState stores read marks as adapter positions in positionSet and binds
 * every row again. convert checks that set after the server state, so a local mark wins.
 */
package com.ralvaro.anganglicai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.SystemMessageBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageSysAdapter  extends BaseQuickAdapter<SystemMessageBean.ListBean,BaseViewHolder> {

    private List<SystemMessageBean.ListBean>list=new ArrayList<>();
    private SystemMessageBean.ListBean listBean;
    private TextView textView;
    /**
     * Marks are kept by position, not by message, so after rows are inserted or removed a mark
     * applies to whatever message now sits at that position.
     */
    private Set<Integer> positionSet = new HashSet<>();
    private int position=-1;
    public MessageSysAdapter(int layoutResId, List<SystemMessageBean.ListBean> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean.ListBean item) {
        if (list.size()>0){
            helper.setText(R.id.message_time,item.getSendtime());
            // get(0) needs at least one nested entry for each item.
            helper.setText(R.id.message_content,item.getMessage().get(0).getMsg());
            helper.setText(R.id.message_title,item.getMessage().get(0).getTitle());
            if (item.getState()==1){
                helper.setVisible(R.id.message_state,false);
                helper.setTextColor(R.id.message_title, Color.rgb(180,194,204));
            }
            else {
                helper.setVisible(R.id.message_state,true);
                helper.setTextColor(R.id.message_title, Color.rgb(17,48,77));
            }
            if (positionSet.contains(helper.getAdapterPosition())){
                helper.setVisible(R.id.message_state,false);
                helper.setTextColor(R.id.message_title, Color.rgb(180,194,204));
            }
        }
    }


    public void ChangeMessageState(int position) {
        this.position = position;
        // -1 only records the position; any other value is added, and a position marked twice is
        // stored once.
        if (position != -1) {
            positionSet.add(position);
        }
        notifyDataSetChanged();
    }

}
