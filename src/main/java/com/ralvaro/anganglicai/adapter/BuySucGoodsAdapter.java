/*
 * Lays out each goods item as a square half the screen wide, showing its name, image and whether
 * the user's points cover its price. Points are compared as integers parsed from UserInfo.integral
 * and the item's integral string; a shortfall shows the missing count, otherwise the label reads
 * 可兑换. Off-shelf or out-of-stock items get an overlay badge.
 */
package com.ralvaro.anganglicai.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.BuySucGoddsBean;
import com.ralvaro.anganglicai.bean.UserInfo;

import java.util.List;

public class BuySucGoodsAdapter extends BaseQuickAdapter<BuySucGoddsBean, BaseViewHolder> {
    private Context context;
    private List<BuySucGoddsBean> data;

    public BuySucGoodsAdapter(int layoutResId, List<BuySucGoddsBean> data, Context context) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BuySucGoddsBean item) {
        // The holder is not recycled, so visibility set below stays with this view.
        helper.setIsRecyclable(false);

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        int allWidth = wm.getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
        // Each cell is half the display width and as tall as it is wide, e.g. a 1080-pixel screen
        // gives 540 by 540.
        lp.width = allWidth / 2;
        lp.height = lp.width;
        KLog.e(lp.width);
        KLog.e(lp.height);
        if (item != null) {
            helper.setText(R.id.product_name, item.getName());
            //积分是否满足兑换条件
            if (Integer.parseInt(UserInfo.integral) < Integer.parseInt(item.getIntegral())) {
                // Shortfall case: an item costing 500 points with the user holding 320 shows both
                // side labels and 180.
                helper.setVisible(R.id.text_integral1, true);
                helper.setVisible(R.id.text_integral3, true);
                int jifen = Integer.parseInt(item.getIntegral()) - Integer.parseInt(UserInfo.integral);

                helper.setText(R.id.text_integral2, jifen + "");
            } else {
                helper.setVisible(R.id.text_integral1, false);
                helper.setVisible(R.id.text_integral3, false);
                helper.setText(R.id.text_integral2, "可兑换");
            }
            ImageView imageView = helper.getView(R.id.item_goods_image_iv);

            // The image path is appended to CCApp.imageUrl and loaded at 300 by 300 pixels.
            Glide.with(context)
                    .load(CCApp.imageUrl + item.getImage())
                    .crossFade()
                    .override(300, 300)
                    .into(imageView);
            //是否上下架
            if (item.getState() != 1) {
                // Any state other than 1 shows the status badge; only items in state 1 are checked
                // for stock.
                helper.setVisible(R.id.item_goods_status_iv, true);
            } else {
                //库存是否有
                if (item.getStock() < 1) {
                    helper.setVisible(R.id.item_goods_sell_out_iv, true);
                }
            }
        }

    }
}
