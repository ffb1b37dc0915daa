/*
 * Binds user messages in one of two layouts, chosen by the url string passed in. "getMessage"
 * reads title and text from the first entry of each item's nested message list. Any other value
 * reads flat title, msg and createtime fields and registers delete and ll_content as child click
 * targets. In both layouts state 1 draws the row as read, and ChangeMessageState adds a message to
 * readSet and binds every row again, so the local mark wins over the server state.
 */
package com.ralvaro.anganglicai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserMessageBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageAdapter extends BaseQuickAdapter<UserMessageBean,BaseViewHolder> {

    private List<UserMessageBean>list=new ArrayList<>();
    /**
     * Overwritten with the bean of each row bound in the second layout.
     */
    private UserMessageBean userMessageBean;
    private TextView textView;
    /**
     * Holds the messages marked read on the device. They override the server state until this
     * adapter is discarded.
     */
    private Set<UserMessageBean> readSet = new HashSet<>();
    private int position=-1;
    private String url;
    /**
     * url must not be null, since convert calls equals on it for every row.
     */
    public MessageAdapter(int layoutResId, List<UserMessageBean> data,String url) {
        super(layoutResId, data);
        this.list = data;
        this.url=url;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageBean item) {
        if (list.size()>0){

            if (url.equals("getMessage")){
                helper.setText(R.id.message_time,item.getSendtime());
                // Each item's nested message list needs at least one entry, or get(0) throws.
                helper.setText(R.id.message_content,item.getMessage().get(0).getMsg());
                helper.setText(R.id.message_title,item.getMessage().get(0).getTitle());
                if (item.getState()==1){
                    helper.setVisible(R.id.message_state,false);
                    helper.setTextColor(R.id.message_title, Color.rgb(164,178,187));
                }
                else {
                    helper.setVisible(R.id.message_state,true);
                    helper.setTextColor(R.id.message_title, Color.rgb(17,48,76));
                }
                // Checked after the state branch, so a message read on the device stays grey even
                // while the server still reports it unread. Membership follows UserMessageBean's
                // equals and hashCode.
                if (readSet.contains(item)){
                    helper.setVisible(R.id.message_state,false);
                    helper.setTextColor(R.id.message_title, Color.rgb(164,178,187));
                }
            }else {
                                // This local shadows the position field; the row's bean is read
                                // from list by adapter position.
                                int position= helper.getAdapterPosition();
                userMessageBean=list.get(position);
                helper.setText(R.id.text_title,userMessageBean.getTitle());
                helper.setText(R.id.text_content,userMessageBean.getMsg());
                helper.setText(R.id.text_date,userMessageBean.getCreatetime());
                // addOnClickListener sends taps on these child views to BaseQuickAdapter's item
                // child click callback instead of the row click.
                helper.addOnClickListener(R.id.delete);
                helper.addOnClickListener(R.id.ll_content);
                if (userMessageBean.getState()==1){
                    helper.setVisible(R.id.image_read,false);
                }
                else {
                    helper.setVisible(R.id.image_read,true);
                }
                if (readSet.contains(item)){
                    helper.setVisible(R.id.image_read,false);

                }
            }

        }
    }


    /**
     * Marks the message at position as read. -1 only updates the stored position. Every row is
     * rebound so the marked row redraws.
     */
    public void ChangeMessageState(int position) {
        this.position = position;
        if (position != -1) {
            // getItem resolves the position against the current data, so the set keeps the bean
            // itself and the mark follows that message if rows move.
            readSet.add(getItem(position));
        }
        notifyDataSetChanged();
    }
}
