/*
 * Binds points-shop products into rows showing name, point cost and an image, and never shows more
 * than four rows. Each image loads from CCApp.imageUrl joined with the item's image path.
 */
package com.ralvaro.anganglicai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.ProductIntegralBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：积分首页
 */
public class FoundFirstAdapter extends BaseQuickAdapter<ProductIntegralBean, BaseViewHolder> {
    /**
     * Gets the same reference that the base adapter receives; convert reads only the bound item.
     */
    List<ProductIntegralBean> list = new ArrayList<>();

    public FoundFirstAdapter(int layoutResId, List<ProductIntegralBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductIntegralBean item) {
        ImageView imageView = helper.getView(R.id.jf_item_imge);
        TextView title = helper.getView(R.id.jf_item_title);
        TextView number = helper.getView(R.id.jf_item_number);
        // Both texts are trimmed before display; a null name or integral throws
        // NullPointerException at toString().
        title.setText(item.getName().toString().trim());
        number.setText(item.getIntegral().toString().trim());
        // The relative image path is appended to CCApp.imageUrl, decoded at 500 by 500 and shown
        // with a cross-fade.
        Glide
                .with(mContext)
                .load(CCApp.imageUrl + item.getImage())
                .crossFade()
                .override(500, 500)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        // At most four rows: items past the fourth are never shown.
        return Math.min(4, super.getItemCount());
    }
}
