/*
 * Binds each investment project row: it reads the project bean at the holder's adapter position
 * from its own list reference and turns the raised and total amounts into a funding percentage. It
 * then fills the rate, period, minimum-buy and title views. The state code picks one of three
 * looks: repaid ("20") and sold-out ("11") rows hide the progress bar, show a status icon and turn
 * their text gray, while any other state shows the progress area. convert indexes this list by the
 * position the base adapter supplies, so the list given to notifyDataSetChange is expected to line
 * up with the base adapter's data.
 */
package com.ralvaro.anganglicai.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.ProjectDetailBean;
import com.ralvaro.anganglicai.utils.DensityUtils;
import com.ralvaro.anganglicai.utils.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends BaseQuickAdapter<ProjectDetailBean, BaseViewHolder> {

    /**
     * Separate reference to the row data; convert reads beans from here by adapter position rather
     * than from the item argument.
     */
    private List<ProjectDetailBean> list = new ArrayList<>();

    /**
     * The same list goes to the base adapter and to this field, so both start out pointing at one
     * list.
     */
    public ProjectListAdapter(int layoutResId, List<ProjectDetailBean> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDetailBean item) {
        // Recycling is off because views here are shown or recolored only in some branches and
        // never reset, for example the bonus views and gray text. A reused holder would otherwise
        // carry that state to another row.
        helper.setIsRecyclable(false);
        int position = helper.getAdapterPosition();
        final ProjectDetailBean proDetailBean = list.get(position);
        long startDate = Long.parseLong(proDetailBean.getStart());
        double progress = 0;
        String inbox = proDetailBean.getInbox();
        String inboxTmp = proDetailBean.getInboxtmp();
        // Raised money counts only when both inbox and inboxtmp are non-empty, otherwise progress
        // stays 0; a null value would throw on the length call.
        if (!"".equals(inbox) && inbox.length() > 0 && (!"".equals(inboxTmp) && inboxTmp.length() > 0)) {
            progress = Double.parseDouble(proDetailBean.getInboxtmp());
        }
        // Progress is the fraction raised, e.g. inboxtmp 2500 over amount 10000 gives 0.25, shown
        // as 25%.
        progress = progress / Double.parseDouble(proDetailBean.getAmount());
        // Overfunded rows and repaid rows (state "20") are clamped to 1, so repaid rows always
        // read 100% whatever inboxtmp holds.
        if (progress > 1 || proDetailBean.getState().equals("20")) {
            progress = 1;
        }
        // The int cast truncates, so 0.999 shows as 99% and the bar gets 99.
        helper.setText(R.id.text_seek, ((int) (progress * 100)) + "%");
        ProgressBar progressBar = helper.getView(R.id.progress);
        progressBar.setProgress((int) (progress * 100));

        String byday = "";
        // A byday of "31" labels the period in days and any other value in months, e.g. period 3
        // with byday "31" shows "3天".
        if (list.get(position).getByday().equals("31"))
            byday = "天";
        else
            byday = "月";

        float ratefix = Float.parseFloat(proDetailBean.getRate());
        float ratejx = Float.parseFloat(proDetailBean.getBonusPer());

        // Only the exact string "0" takes the plain branch; "0.00" still reaches the else branch
        // and shows the bonus-rate views.
        if (proDetailBean.getBonusPer().equals("0")) {
            helper.setText(R.id.text1, "" + NumUtils.addNum(ratefix + ""));
        } else {
            helper.setText(R.id.text1, "" + NumUtils.addNum(ratefix + ""));
            helper.setText(R.id.textxiao1, NumUtils.addNum(ratejx + ""));
            helper.setVisible(R.id.textxiao2, true);
            helper.setVisible(R.id.textxiao1, true);
            helper.setVisible(R.id.textxiao3, true);
        }


        helper.setText(R.id.text2, proDetailBean.getPeriod() + byday);
        helper.setText(R.id.text3, proDetailBean.getBuymin());

        // The extra-interest icon is hidden first and shown only when bonusPer parses above zero;
        // an empty bonusPer keeps it hidden.
        helper.setVisible(R.id.img_jiaxi, false);
        if (!TextUtils.isEmpty(proDetailBean.getBonusPer()) && new Double(proDetailBean.getBonusPer()).compareTo(0.00) == 1//说明有加息
        ) {
            helper.setVisible(R.id.img_jiaxi, true);
        }


        // Type "33" gets the prefixed title and the img_new badge; the state branches below may
        // swap that same view's image for a status icon.
        if (proDetailBean.getType() != null && proDetailBean.getType().trim().equals("33")) {
            helper.setText(R.id.text, "新手专享" + proDetailBean.getTitle().trim());
            helper.setVisible(R.id.img_new, true);
        } else {
            helper.setText(R.id.text, proDetailBean.getTitle().trim());
            helper.setVisible(R.id.img_new, false);
        }

        int gray = mContext.getResources().getColor(R.color.colorGrayFont);
        // Repaid rows reuse img_new as a status icon, hide the bar and size text1 by converting
        // 25dp to px and then px to sp through DensityUtils.
        if (proDetailBean.getState().equals("20")) {//已还款
            helper.setVisible(R.id.img_new, true);
            progressBar.setVisibility(View.GONE);
            helper.setImageResource(R.id.img_new, R.drawable.icon_back_money);
            helper.setTextColor(R.id.text1, gray);
            TextView textView = helper.getView(R.id.text1);
            textView.setTextSize(DensityUtils.px2sp(CCApp.getAppContext(),
                    DensityUtils.dip2px(CCApp.getAppContext(), 25)));
            helper.setTextColor(R.id.text2, gray);
            helper.setTextColor(R.id.textxiao1, gray);
            helper.setTextColor(R.id.textxiao2, gray);
            helper.setTextColor(R.id.textxiao3, gray);
            helper.setTextColor(R.id.text3, gray);
            helper.setTextColor(R.id.text4, gray);
        } else if (proDetailBean.getState().equals("11")) {//已售罄
            helper.setVisible(R.id.img_new, true);
            progressBar.setVisibility(View.GONE);
            helper.setImageResource(R.id.img_new, R.mipmap.icon_sell_out);
            helper.setTextColor(R.id.text1, gray);
            TextView textView = helper.getView(R.id.text1);
            textView.setTextSize(DensityUtils.px2sp(CCApp.getAppContext(),
                    DensityUtils.dip2px(CCApp.getAppContext(), 25)));
            helper.setTextColor(R.id.text2, gray);
            helper.setTextColor(R.id.textxiao1, gray);
            helper.setTextColor(R.id.textxiao2, gray);
            helper.setTextColor(R.id.textxiao3, gray);
            helper.setTextColor(R.id.text3, gray);
            helper.setTextColor(R.id.text4, gray);
        } else {//募集中
            helper.setVisible(R.id.ly_seek, true);
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Replaces only this adapter's list reference and rebinds all rows; nothing here passes the
     * new list to the base adapter.
     */
    public void notifyDataSetChange(List<ProjectDetailBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
