/*
 * Lists deposit payment channels, one row per bean. A row named "recommend" maps state 1, 2 or 3
 * to one of three channel logos, shows the selected image and sets the matching flag. Later rows
 * named after a channel hide themselves when that flag is set or when their state is not 1, so a
 * recommended channel is not listed twice. The flags are set during binding and never cleared, so
 * this depends on the recommend row binding before the channel rows.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.TakeInBean;

import java.util.ArrayList;
import java.util.List;

public class TakeInAdapter extends BaseQuickAdapter<TakeInBean, BaseViewHolder> {
    private List<TakeInBean> list = new ArrayList<>();
    /**
     * Each flag is set once the recommend row shows that channel and is read by the channel rows
     * to hide duplicates; none is reset, so they last for the adapter's life.
     */
    private boolean lianlian = false;
    private boolean rongbao = false;
    private boolean fuyou = false;

    public TakeInAdapter(int layoutResId, ArrayList<TakeInBean> data) {
        super(layoutResId, data);
        this.list = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, TakeInBean item) {
        // Rows are hidden through setVisible and never shown again, so recycling is off to keep
        // that hidden state from reaching other rows.
        helper.setIsRecyclable(false);
        if (list.size() > 0) {
            // Recommend state 1, 2 or 3 picks the logo; any other state hides the row.
            if (item.getName().equals("recommend")) {
                if (item.getState() == 1) {
                    helper.setBackgroundRes(R.id.image_name, R.mipmap.lianlian);
                    helper.setBackgroundRes(R.id.image_sele, R.mipmap.sele);
                    lianlian = true;
                } else if (item.getState() == 2) {
                    helper.setBackgroundRes(R.id.image_name, R.mipmap.rongbao);
                    helper.setBackgroundRes(R.id.image_sele, R.mipmap.sele);
                    rongbao = true;
                } else if (item.getState() == 3) {
                    helper.setBackgroundRes(R.id.image_name, R.mipmap.fuyou);
                    helper.setBackgroundRes(R.id.image_sele, R.mipmap.sele);
                    fuyou = true;
                } else {
                    helper.setVisible(R.id.rl_rongbao, false);
                }
            } else if (item.getName().equals("rongBao")) {
                // The same rl_rongbao container is hidden for every channel row that is not shown,
                // whichever channel it names.
                if (rongbao) {
                    helper.setVisible(R.id.rl_rongbao, false);
                } else {
                    if (item.getState() == 1) {
                        helper.setBackgroundRes(R.id.image_name, R.mipmap.rongbao);
                    } else {
                        helper.setVisible(R.id.rl_rongbao, false);
                    }
                }
            } else if (item.getName().equals("lianLian")) {
                if (lianlian) {
                    helper.setVisible(R.id.rl_rongbao, false);
                } else {
                    if (item.getState() == 1) {
                        helper.setBackgroundRes(R.id.image_name, R.mipmap.lianlian);
                    } else {
                        helper.setVisible(R.id.rl_rongbao, false);
                    }
                }
            } else if (item.getName().equals("fuyou")) {
                if (fuyou) {
                    helper.setVisible(R.id.rl_rongbao, false);
                } else {
                    if (item.getState() == 1) {
                        helper.setBackgroundRes(R.id.image_name, R.mipmap.fuyou);
                    } else {
                        helper.setVisible(R.id.rl_rongbao, false);
                    }
                }
            }
            // This runs after the branch above, so the bean's selected flag decides the final
            // image, overriding the sele image set for the recommend row.
            if (item.isSelected()) {
                helper.setBackgroundRes(R.id.image_sele, R.mipmap.sele);
            } else {
                helper.setBackgroundRes(R.id.image_sele, R.mipmap.unsele);
            }
        }
    }
}
