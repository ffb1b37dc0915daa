/*
 * Plain RecyclerView adapter over a list of bonus beans. It inflates item_privilege for each row,
 * reports the list size as the item count, and takes an item-click listener through
 * setOnItemClickListen.
 */
package com.ralvaro.anganglicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.BonusBean;

import java.util.List;

public class XindeAdapter extends RecyclerView.Adapter<XindeAdapter.PriviegeCardsViewHolder> {
    /**
     * Held by reference, so adding to or removing from the caller's list changes the count the
     * RecyclerView sees at its next layout pass.
     */
    private List<BonusBean> list;
    /**
     * Starts at -1, a value that matches no adapter position.
     */
    private int clickPosition = -1;
    private static final String TAG = "AddressAdapter";
    public OnItemClickListener listener;

    public XindeAdapter(List<BonusBean> data) {
        this.list = data;
    }

    @Override
    public PriviegeCardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privilege, parent, false);
        return new PriviegeCardsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PriviegeCardsViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor would throw here.
        return list.size();
    }

    public void setOnItemClickListen(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the clicked view and its position.
     */
    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }


    /**
     * The holder keeps only the inflated root view; it looks up no child views.
     */
    public class PriviegeCardsViewHolder extends RecyclerView.ViewHolder {
        public PriviegeCardsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
