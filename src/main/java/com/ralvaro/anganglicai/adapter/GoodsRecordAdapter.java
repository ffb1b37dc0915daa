/*
 * Binds points exchange records: the product name with its quantity, the total points, a product
 * image, and a status label picked from the record's numeric state.
 */
package com.ralvaro.anganglicai.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.CreditsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：积分 商品兑换记录的适配器
 */
public class GoodsRecordAdapter extends BaseQuickAdapter<CreditsBean, BaseViewHolder> {
    List<CreditsBean> list = new ArrayList<>();
    Context context;

    public GoodsRecordAdapter(int layoutResId, List<CreditsBean> data, Context context) {
        super(layoutResId, data);
        list = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditsBean item) {
        // Name and quantity are joined by "*", so productname "X" with num 2 shows "X*2".
        helper.setText(R.id.text_jfjl_title, item.getProductname() + "*" + item.getNum());
        helper.setText(R.id.text_jfjl_jf, "合计积分:" + item.getIntegral());

        ImageView img_jfjl = helper.getView(R.id.img_jfjl);

        // The image URL is CCApp.imageUrl plus the record's image path, decoded at 120 by 120 and
        // fitted inside the view.
        Glide.with(context)
                .load(CCApp.imageUrl + item.getImage())
                .fitCenter()
                .override(120, 120)
                .into(img_jfjl);

        // Each of the six codes from -2 to 3 maps to one status label. Any other value sets no
        // text, so the view keeps what it already shows, which can be an earlier record's label
        // when the holder is reused.
        switch (item.getState()) {
            case -2:
                helper.setText(R.id.text_jfjl_zt, "充值失败");
                break;
            case -1:
                helper.setText(R.id.text_jfjl_zt, "审批拒绝");
                break;
            case 0:
                helper.setText(R.id.text_jfjl_zt, "未发货");
                break;
            case 1:
                helper.setText(R.id.text_jfjl_zt, "已发货");
                break;
            case 2:
                helper.setText(R.id.text_jfjl_zt, "审核通过");
                break;
            case 3:
                helper.setText(R.id.text_jfjl_zt, "正在充值");
                break;
        }
    }
}
