/*
 * Binds points-shop goods into square cells half the screen wide, showing name, point cost and
 * image. Each cell also shows a status icon when the item is not in state 1, or a sold-out icon
 * when it is in state 1 with no stock.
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
import com.ralvaro.anganglicai.bean.ProductIntegralBean;

import java.util.List;

/**
 * 功能：积分商城列表或者搜素列表的Adapter
 */
public class GoodsAdapter extends BaseQuickAdapter<ProductIntegralBean, BaseViewHolder> {
    private List<ProductIntegralBean> data;
    /**
     * Used for the Glide load, while the window size is read through the base adapter's mContext.
     */
    private Context context;

    public GoodsAdapter(int layoutResId, List<ProductIntegralBean> data, Context context) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductIntegralBean item) {
        // Recycling is off because the status and sold-out icons below are only ever made visible.
        // A reused holder would keep an icon left over from an earlier item.
        helper.setIsRecyclable(false);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int allWidth = wm.getDefaultDisplay().getWidth();

        // The cell side is half the display width, so a 1080-pixel-wide display gives 540 by 540.
        // The existing layout params object is changed in place.
        ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
        lp.width = allWidth / 2;
        lp.height = lp.width;

        KLog.e(lp.width);
        KLog.e(lp.height);

        // A null item still gets its square size but no text, image or icon.
        if (item != null) {
            helper.setText(R.id.product_name, item.getName());
            helper.setText(R.id.product_integral, item.getIntegral());
            ImageView imageView = helper.getView(R.id.item_goods_image_iv);

            Glide.with(context)
                    .load(CCApp.imageUrl + item.getImage())
                    .crossFade()
                    .override(300, 300)
                    .into(imageView);

            // Any state other than 1 shows the status icon and skips the stock check. With state
            // 1, a stock of 0 or below shows the sold-out icon, and a stock of 1 or more shows
            // neither.
            if (item.getState() != 1) {
                helper.setVisible(R.id.item_goods_status_iv, true);
            } else {
                if (item.getStock() < 1) {
                    helper.setVisible(R.id.item_goods_sell_out_iv, true);
                }
            }
        }

    }
}
