/*
 * Shows each list entry as a single rounded-corner image; nothing but the picture is bound.
 */
package com.ralvaro.anganglicai.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.HelpCommonBean;
import com.ralvaro.anganglicai.lib.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：发现  列表的适配器
 */
public class FoundSecondAdapter extends BaseQuickAdapter<HelpCommonBean, BaseViewHolder> {
    /**
     * Gets the list passed to the constructor; convert reads the shown entry from it by adapter
     * position instead of using item.
     */
    private List<HelpCommonBean> list = new ArrayList<>();

    public FoundSecondAdapter(int layoutResId, List<HelpCommonBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HelpCommonBean item) {
        int position = helper.getAdapterPosition();
        // getPic is loaded as given, without the CCApp.imageUrl prefix the other adapters add, so
        // its value is used as the whole address.
        final HelpCommonBean helpCommonBean = list.get(position);
        ImageView imageView = helper.getView(R.id.fx_hd_item);

        // 圆角
        Glide.with(mContext)
                .load(helpCommonBean.getPic())
                .transform(new GlideRoundTransform(CCApp.getAppContext(), 10))
                .into(imageView);
    }
}
