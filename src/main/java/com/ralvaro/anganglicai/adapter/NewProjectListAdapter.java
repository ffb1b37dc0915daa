/*
 * Binds investment project rows for a BaseQuickAdapter list and draws each row in one of four
 * sections: newbie (state 10, type 33), activity (state 10, type 36), hot (state 10, any other
 * type) and funded (everything after those). The constructor counts the state 10 items of each
 * type, and convert compares each row's adapter position with running sums of those counts to
 * decide whether the row opens a section, with a visible title block, or continues one. The
 * section order is chosen from the first item of the list, so the data must already be grouped to
 * match. Each section has a First binder and a plain binder that fill title, rate, bonus and
 * period, then either an animated progress bar with the remaining amount (via getAnimation) or a
 * funded-state line. The activity binders also make the badge open WebActivity.
 */
package com.ralvaro.anganglicai.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.NewInvestListBean;
import com.ralvaro.anganglicai.mine.WebActivity;
import com.ralvaro.anganglicai.utils.DensityUtils;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.NumUtils;
import com.ralvaro.anganglicai.utils.Number1Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表
 */
public class NewProjectListAdapter extends BaseQuickAdapter<NewInvestListBean.DebtBean.ListBean, BaseViewHolder> {

    /**
     * Holds the list passed to the constructor; convert reads only its first element, to pick the
     * section order, and its size, to skip binding when it is empty.
     */
    private List<NewInvestListBean.DebtBean.ListBean> list = new ArrayList<>();
    /**
     * Scratch reference for the item being inspected in the constructor's counting loop; no other
     * method reads it.
     */
    private NewInvestListBean.DebtBean.ListBean listBean;
    /**
     * Used as the Context for the Intent and to start WebActivity when an activity badge is
     * tapped.
     */
    private Activity activity;
    /**
     * Section sizes that convert turns into position boundaries; each starts at 0 and is set by
     * the constructor loop or by setCounts.
     */
    private int xinshouCount = 0;
    private int rexiaoCount = 0;
    private int huodongCount = 0;
    private int shengyu = 100;

    /**
     * Counting depends on getState() and getType() of every element, so a null list or a null
     * element stops construction with an exception.
     */
    public NewProjectListAdapter(int layoutResId, List<NewInvestListBean.DebtBean.ListBean> data, Activity activity) {
        super(layoutResId, data);
        // The counts below are computed once from this list. If the data changes later, they must
        // be supplied again through setCounts.
        this.list = data;
        this.activity = activity;
        for (int i = 0; i < list.size(); i++) {
            listBean = list.get(i);
            LogUtil.e(listBean.getState() + "---------------------");
            LogUtil.e(listBean.getType() + "---------------------");
            // Only state 10 items are counted. Type 33 goes to xinshouCount, type 36 to huodongCount, and any
            // other type to rexiaoCount. Items in any other state are not counted and fall into the
            // trailing funded section in convert.
            if (listBean.getState() == 10 && listBean.getType() == 33) {
                xinshouCount++;
            } else if (listBean.getState() == 10 && listBean.getType() == 36) {
                huodongCount++;
            } else if (listBean.getState() == 10 && (listBean.getType() != 33 && listBean.getType() != 36)) {
                rexiaoCount++;
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewInvestListBean.DebtBean.ListBean item) {
        // Several binders change views without resetting them elsewhere, such as greying
        // text_title in the funded binders or showing img_title2 and ll_progress, so turning off
        // reuse keeps those changes from showing up on another row.
        helper.setIsRecyclable(false);   //取消Item复用
        // An empty list binds nothing; otherwise the first item's state and type select one of
        // four layouts of section boundaries below.
        if (list.size() > 0) {
            // Section bounds come from the counts and assume the list is already grouped in this
            // order: newbie, then activity if huodongCount > 0, then hot, then funded. For example, with
            // xinshouCount = 2 and rexiaoCount = 3 and no activity items, position 0 is the newbie header, 1
            // is newbie, 2 is the hot header, 3 to 4 are hot, 5 is the funded header and 6 onward
            // are funded.
            if (list.get(0).getType() == 33 && list.get(0).getState() == 10) {   //开始的item是新手标
                // Newbie first and no activity items gives the order newbie, hot, funded; the
                // boundaries below only use xinshouCount and rexiaoCount.
                if (huodongCount == 0) {      //没有活动标
                    if (helper.getAdapterPosition() == 0) {     //第一个是新手首发标
                        //分组第一个item显示标题
                        xinshouFirst(helper, item);
                    } else if (helper.getAdapterPosition() <= xinshouCount - 1) {
                        xinshou(helper, item);
                    } else {     //热销标（没有时直接是筹款标）
                        // When rexiaoCount is 0 this test and the next both fail at position
                        // xinshouCount, so that row lands in the funded branch and, since it
                        // equals xinshouCount + 0, becomes the funded header.
                        if (rexiaoCount != 0 && helper.getAdapterPosition() == xinshouCount) {
                            rexiaoFirst(helper, item);
                        } else if (helper.getAdapterPosition() > xinshouCount && helper.getAdapterPosition() <= xinshouCount + rexiaoCount - 1) {
                            rexiao(helper, item);
                        } else if (helper.getAdapterPosition() > (xinshouCount + rexiaoCount - 1)) {
                            // The first position past the hot range opens the funded section;
                            // every later position is a plain funded row.
                            if (helper.getAdapterPosition() == (xinshouCount + rexiaoCount)) {
                                choukuanFirst(helper, item);
                            } else {
                                choukuan(helper, item);
                            }
                        }
                    }
                } else {   //有活动标
                    // Order is newbie, activity, hot, funded. For example, with xinshouCount = 1,
                    // huodongCount = 2 and rexiaoCount = 0, position 0 is the newbie header, 1 the
                    // activity header, 2 an activity row and 3 the funded header, because the hot
                    // tests fail when rexiaoCount is 0.
                    if (helper.getAdapterPosition() == 0) {
                        //分组第一个item显示标题
                        xinshouFirst(helper, item);
                    } else if (helper.getAdapterPosition() <= xinshouCount - 1) {
                        xinshou(helper, item);
                    } else if (helper.getAdapterPosition() == xinshouCount) {
                        huodongFirst(helper, item);
                    } else if (helper.getAdapterPosition() > xinshouCount && helper.getAdapterPosition() <= xinshouCount + huodongCount - 1) {
                        huodong(helper, item);
                    } else if (rexiaoCount != 0 && helper.getAdapterPosition() == xinshouCount + huodongCount) {
                        // Skipped when there are no hot items, so the next position check in the
                        // chain becomes the funded header instead.
                        rexiaoFirst(helper, item);
                    } else if (helper.getAdapterPosition() > xinshouCount + huodongCount && helper.getAdapterPosition() <= xinshouCount + huodongCount + rexiaoCount - 1) {
                        rexiao(helper, item);
                    } else if (helper.getAdapterPosition() == xinshouCount + huodongCount + rexiaoCount) {
                        // Any position beyond the funded header falls through to the final else
                        // and is drawn as a funded row.
                        choukuanFirst(helper, item);
                    } else {
                        choukuan(helper, item);
                    }
                }
            } else if ((list.get(0).getType() == 36 && list.get(0).getState() == 10)) {    //开始的item是活动标
                // Activity first gives the order activity, hot, newbie, funded. With huodongCount
                // = 2, rexiaoCount = 1 and xinshouCount = 1: 0 is the activity header, 1 an
                // activity row, 2 the hot header, 3 the newbie header and 4 the funded header.
                if (helper.getAdapterPosition() == 0) {
                    //分组第一个item显示标题
                    huodongFirst(helper, item);
                } else if (helper.getAdapterPosition() > 0 && helper.getAdapterPosition() <= huodongCount - 1) {
                    huodong(helper, item);
                } else if (rexiaoCount != 0 && helper.getAdapterPosition() == huodongCount) {
                    rexiaoFirst(helper, item);
                } else if (helper.getAdapterPosition() > huodongCount && helper.getAdapterPosition() <= huodongCount + rexiaoCount - 1) {
                    rexiao(helper, item);
                } else {
                    // Reached for every position past the activity and hot ranges; the newbie
                    // section, when present, sits between them and the funded rows.
                    if (xinshouCount != 0) {    //有新手标
                        if (helper.getAdapterPosition() == rexiaoCount + huodongCount) {
                            xinshouFirst(helper, item);
                        } else if (helper.getAdapterPosition() <= rexiaoCount + huodongCount + xinshouCount - 1) {
                            xinshou(helper, item);
                        } else if (helper.getAdapterPosition() == rexiaoCount + huodongCount + xinshouCount) {
                            choukuanFirst(helper, item);
                        } else if (helper.getAdapterPosition() > rexiaoCount + huodongCount + xinshouCount) {
                            choukuan(helper, item);
                        }
                    } else if (xinshouCount == 0) {      //没有新手标
                        // With no newbie items the funded header follows directly after the
                        // activity and hot rows.
                        if (helper.getAdapterPosition() == rexiaoCount + huodongCount) {
                            choukuanFirst(helper, item);
                        } else if (helper.getAdapterPosition() > rexiaoCount + huodongCount) {
                            choukuan(helper, item);
                        }
                    }
                }
            } else if ((list.get(0).getType() != 33 && list.get(0).getType() != 36) && list.get(0).getState() == 10) {
                // Hot first gives the order hot, newbie, funded, with no activity section. For
                // example, rexiaoCount = 2 and xinshouCount = 0 makes position 2 the funded header
                // and 3 onward funded rows.
                if (helper.getAdapterPosition() == 0) {
                    //分组第一个item显示标题
                    rexiaoFirst(helper, item);
                } else if (helper.getAdapterPosition() > 0 && helper.getAdapterPosition() <= rexiaoCount - 1) {
                    rexiao(helper, item);
                } else {
                    // Positions from rexiaoCount onward either open the funded section directly
                    // or, when newbie items exist, first run the newbie section.
                    if (xinshouCount == 0) {      //没有新手标
                        if (helper.getAdapterPosition() == rexiaoCount) {
                            choukuanFirst(helper, item);
                        } else if (helper.getAdapterPosition() > rexiaoCount) {
                            choukuan(helper, item);
                        }
                    } else if (xinshouCount != 0) {
                        // With rexiaoCount = 2 and xinshouCount = 1, position 2 is the newbie
                        // header and position 3 the funded header.
                        if (helper.getAdapterPosition() == rexiaoCount) {
                            xinshouFirst(helper, item);
                        } else if (helper.getAdapterPosition() <= rexiaoCount + xinshouCount - 1) {
                            xinshou(helper, item);
                        } else if (helper.getAdapterPosition() == rexiaoCount + xinshouCount) {
                            choukuanFirst(helper, item);
                        } else if (helper.getAdapterPosition() > rexiaoCount + xinshouCount) {
                            choukuan(helper, item);
                        }
                    }
                }
            } else {      //开始的item是筹款标
                // The first item is not in state 10, so the whole list is treated as funded: only
                // position 0 shows the section title.
                if (helper.getAdapterPosition() == 0) {
                    choukuanFirst(helper, item);
                } else {
                    choukuan(helper, item);
                }
            }
        }
    }


    //进度条及可投金额的动画
    private void getAnimation(final int progress, final BaseViewHolder helper) {
        //属性动画，进度条动画
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress);
        // Each animation frame writes the current integer into the progress bar, so it rises from
        // 0 to progress over the set duration.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                helper.setProgress(R.id.progress, progress);
            }
        });
        // The label slide below also lasts 1000 ms, so the bar and the remaining-amount labels
        // move together.
        valueAnimator.setDuration(1000);
        valueAnimator.start();
        //移动动画
        final TextView textView1 = helper.getView(R.id.text_amount1);
        final TextView textView2 = helper.getView(R.id.text_amount2);
        // Measuring with a spec of 0 (UNSPECIFIED) gives each label's natural text width before
        // layout, which the gap calculation needs.
        textView1.measure(0, 0);
        int width1 = textView1.getMeasuredWidth();
        textView2.measure(0, 0);
        int width2 = textView2.getMeasuredWidth();
        // Screen width in pixels from the default display, taken through the application context
        // rather than the row's own views.
        WindowManager wm = (WindowManager) CCApp.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Room left for the labels to slide: screen width minus 245 dp and both label widths. For
        // example, on a 1080 px screen where dip2px returns 735 and the labels measure 100 and 45
        // px, gapWidth is 200.
        int gapWidth = width - DensityUtils.dip2px(CCApp.getAppContext(), 245) - width2 - width1;
        // gapWidth * progress / 100 is integer arithmetic and is only widened to float afterwards:
        // with gapWidth 200 and progress 40 the labels slide 80 px, and with progress 99 and
        // gapWidth 150 the result is 148, not 148.5.
        float percent = gapWidth * progress / 100;
        TranslateAnimation animation = new TranslateAnimation(0, percent, 0, 0);
        animation.setDuration(1000);
        // One TranslateAnimation object is shared by both labels, so they start and stop together
        // and keep the same offset.
        textView1.setAnimation(animation);
        textView2.setAnimation(animation);
        animation.setFillAfter(true);//动画结束后停留在结束位置
        animation.start();
    }

    /**
     * 第一个为新手标的标题
     *
     */
    private void xinshouFirst(BaseViewHolder helper, NewInvestListBean.DebtBean.ListBean item) {
        // Newbie section header: shows the title block with its fixed heading, subtitle and image,
        // then fills the item fields the same way as xinshou.
        LinearLayout linearLayout = helper.getView(R.id.ll_title);
        linearLayout.setVisibility(View.VISIBLE);
        helper.setText(R.id.text_title1, "新手专区");
        helper.setText(R.id.text_title2, "新手首投福利，机不可失");
        helper.setImageResource(R.id.img_title, R.drawable.bag);

        // The activity badge is hidden because only the activity binders show it.
        helper.setVisible(R.id.text_jiaobiao, false);
        //项目标题
        helper.setText(R.id.text_title, item.getTitle());
        //年化利率
        helper.setText(R.id.text_rate1, NumUtils.addNum("" + item.getRate() * 100.0));
        //颜色
        helper.setTextColor(R.id.text_rate1, Color.rgb(255, 93, 92));
        helper.setTextColor(R.id.text_rate3, Color.rgb(255, 93, 92));
        //额外加息
        if (!((item.getBonus_per() - Double.parseDouble("0")) == 0)) {
            // Subtracting a parsed zero does not change the value, so this runs for any nonzero
            // bonus and writes it as a percent with a plus sign; a zero bonus leaves text_rate2
            // untouched.
            helper.setTextColor(R.id.text_rate2, Color.rgb(255, 93, 92));
            helper.setText(R.id.text_rate2, "+" + Number1Utils.addNum("" + item.getBonus_per() * 100.0) + "%");
        }
        //期限
        helper.setTextColor(R.id.text_date1, Color.rgb(17, 48, 76));
        // Period is shown as a day count with a "天" suffix.
        helper.setText(R.id.text_date1, item.getPeriod() + "天");

        // Open items show the progress block; the funded binders show ll_state instead.
        helper.setVisible(R.id.ll_progress, true);
        //可投余额
        double shengyu = item.getAmount() - item.getInbox();
        // Amounts of at least 10000 are divided by 10000 and get the "万元可投" unit: amount 150000
        // minus inbox 30000 leaves 120000, and "12.0" is passed to NumUtils.addNum. Smaller
        // remainders are shown whole with "元可投".
        if (shengyu >= Double.parseDouble("10000")) {
            helper.setText(R.id.text_amount1, NumUtils.addNum("" + (shengyu / 10000)));
            helper.setText(R.id.text_amount2, "万元可投");
        } else {
            helper.setText(R.id.text_amount1, "" + NumUtils.addNum("" + shengyu));
            helper.setText(R.id.text_amount2, "元可投");
        }
        //进度条
        int progress = (int) ((item.getInbox() / item.getAmount()) * 100.0);
        // Progress is the invested share truncated to an int: inbox 30000 of amount 100000 gives
        // 30, and 99.9 percent gives 99.
        getAnimation(progress, helper);
        // Newbie rows always show img_title2 but never set its image here, unlike the hot and
        // activity binders, which set it only when there is a bonus.
        helper.setVisible(R.id.img_title2, true);
    }

    /**
     * 新手标
     *
     */
    private void xinshou(BaseViewHolder helper, NewInvestListBean.DebtBean.ListBean item) {
        // Plain newbie row: hides the section title block and otherwise binds exactly like
        // xinshouFirst.
        LinearLayout linearLayout = helper.getView(R.id.ll_title);
        linearLayout.setVisibility(View.GONE);

        // Badge hidden for the same reason as in xinshouFirst.
        helper.setVisible(R.id.text_jiaobiao, false);
        //项目标题
        helper.setText(R.id.text_title, item.getTitle());
        //年化利率
        helper.setText(R.id.text_rate1, NumUtils.addNum("" + item.getRate() * 100.0));
        //颜色
        helper.setTextColor(R.id.text_rate1, Color.rgb(255, 93, 92));
        helper.setTextColor(R.id.text_rate3, Color.rgb(255, 93, 92));
        //额外加息
        if (!((item.getBonus_per() - Double.parseDouble("0")) == 0)) {
            helper.setTextColor(R.id.text_rate2, Color.rgb(255, 93, 92));
            helper.setText(R.id.text_rate2, "+" + Number1Utils.addNum("" + item.getBonus_per() * 100.0) + "%");
        }
        //期限
        helper.setTextColor(R.id.text_date1, Color.rgb(17, 48, 76));
        helper.setText(R.id.text_date1, item.getPeriod() + "天");

        helper.setVisible(R.id.ll_progress, true);
        //可投余额
        double shengyu = item.getAmount() - item.getInbox();
        if (shengyu >= Double.parseDouble("10000")) {
            helper.setText(R.id.text_amount1, NumUtils.addNum("" + (shengyu / 10000)));
            helper.setText(R.id.text_amount2, "万元可投");
        } else {
            helper.setText(R.id.text_amount1, "" + NumUtils.addNum("" + shengyu));
            helper.setText(R.id.text_amount2, "元可投");
        }
        //进度条
        int progress = (int) ((item.getInbox() / item.getAmount()) * 100.0);
        getAnimation(progress, helper);
        helper.setVisible(R.id.img_title2, true);
    }

    /**
     * 第一个为热销标
     *
     */
    private void rexiaoFirst(BaseViewHolder helper, NewInvestListBean.DebtBean.ListBean item) {
        // Hot section header, with its own heading, subtitle and image; the item fields are bound
        // as in rexiao.
        LinearLayout linearLayout = helper.getView(R.id.ll_title);
        linearLayout.setVisibility(View.VISIBLE);
        helper.setText(R.id.text_title1, "正在热销");
        helper.setText(R.id.text_title2, "投资最多有惊喜，包尾买断有奖励");
        helper.setImageResource(R.id.img_title, R.drawable.coin);

        helper.setVisible(R.id.text_jiaobiao, false);
        //项目标题
        helper.setText(R.id.text_title, item.getTitle());
        //年化利率
        helper.setText(R.id.text_rate1, NumUtils.addNum("" + item.getRate() * 100.0));
        //颜色
        helper.setTextColor(R.id.text_rate1, Color.rgb(255, 93, 92));
        helper.setTextColor(R.id.text_rate3, Color.rgb(255, 93, 92));
        //额外加息
        if (!((item.getBonus_per() - Double.parseDouble("0")) == 0)) {
            helper.setTextColor(R.id.text_rate2, Color.rgb(255, 93, 92));
            helper.setText(R.id.text_rate2, "+" + Number1Utils.addNum("" + item.getBonus_per() * 100.0) + "%");
            // Hot rows show img_title2, with the increases_the image, only when a nonzero bonus is
            // present.
            helper.setVisible(R.id.img_title2, true);
            helper.setImageResource(R.id.img_title2, R.drawable.increases_the);
        }

        //期限
        helper.setTextColor(R.id.text_date1, Color.rgb(17, 48, 76));
        helper.setText(R.id.text_date1, item.getPeriod() + "天");

        helper.setVisible(R.id.ll_progress, true);
        //可投余额
        double shengyu = item.getAmount() - item.getInbox();
        if (shengyu >= Double.parseDouble("10000")) {
            helper.setText(R.id.text_amount1, NumUtils.addNum("" + (shengyu / 10000)));
            helper.setText(R.id.text_amount2, "万元可投");
        } else {
            helper.setText(R.id.text_amount1, "" + NumUtils.addNum("" + shengyu));
            helper.setText(R.id.text_amount2, "元可投");
        }
        //进度条
        int progress = (int) ((item.getInbox() / item.getAmount()) * 100.0);
        getAnimation(progress, helper);

    }

    /**
     * 热销标
     *
     */
    private void rexiao(BaseViewHolder helper, NewInvestListBean.DebtBean.ListBean item) {
        // Plain hot row: title block hidden, fields and progress animation as in rexiaoFirst.
        LinearLayout linearLayout = helper.getView(R.id.ll_title);
        linearLayout.setVisibility(View.GONE);
        helper.setVisible(R.id.text_jiaobiao, false);
        //项目标题
        helper.setText(R.id.text_title, item.getTitle());
        //年化利率
        helper.setText(R.id.text_rate1, NumUtils.addNum("" + item.getRate() * 100.0));
        //颜色
        helper.setTextColor(R.id.text_rate1, Color.rgb(255, 93, 92));
        helper.setTextColor(R.id.text_rate3, Color.rgb(255, 93, 92));
        //额外加息
        if (!((item.getBonus_per() - Double.parseDouble("0")) == 0)) {
            helper.setTextColor(R.id.text_rate2, Color.rgb(255, 93, 92));
            helper.setText(R.id.text_rate2, "+" + Number1Utils.addNum("" + item.getBonus_per() * 100.0) + "%");
            // As in rexiaoFirst, the bonus image appears only with a nonzero bonus.
            helper.setVisible(R.id.img_title2, true);
            helper.setImageResource(R.id.img_title2, R.drawable.increases_the);
        }
        //期限
        helper.setTextColor(R.id.text_date1, Color.rgb(17, 48, 76));
        helper.setText(R.id.text_date1, item.getPeriod() + "天");

        helper.setVisible(R.id.ll_progress, true);
        //可投余额
        double shengyu = item.getAmount() - item.getInbox();
        if (shengyu >= Double.parseDouble("10000")) {
            helper.setText(R.id.text_amount1, NumUtils.addNum("" + (shengyu / 10000)));
            helper.setText(R.id.text_amount2, "万元可投");
        } else {
            helper.setText(R.id.text_amount1, "" + NumUtils.addNum("" + shengyu));
            helper.setText(R.id.text_amount2, "元可投");
        }
        //进度条
        int progress = (int) ((item.getInbox() / item.getAmount()) * 100.0);
        getAnimation(progress, helper);
    }

    /**
     * 第一个为筹款成功标的标题
     *
     */
    private void choukuanFirst(BaseViewHolder helper, NewInvestListBean.DebtBean.ListBean item) {
        // Funded section header; funded rows draw title, rate, bonus and period in grey and show a
        // state line instead of the progress bar and animation.
        LinearLayout linearLayout = helper.getView(R.id.ll_title);
        linearLayout.setVisibility(View.VISIBLE);
        helper.setText(R.id.text_title1, "筹款成功");
        helper.setText(R.id.text_title2, "筹款成功，等待回款");
        helper.setImageResource(R.id.img_title, R.drawable.city);

        helper.setVisible(R.id.text_jiaobiao, false);
        //项目标题
        helper.setText(R.id.text_title, item.getTitle());
        // Only the funded binders recolor text_title; the open-item binders leave its color as the
        // layout defines it.
        helper.setTextColor(R.id.text_title, Color.rgb(164, 178, 187));
        //年化利率
        helper.setText(R.id.text_rate1, NumUtils.addNum("" + item.getRate() * 100.0));
        //颜色
        helper.setTextColor(R.id.text_rate1, Color.rgb(164, 178, 187));
        helper.setTextColor(R.id.text_rate3, Color.rgb(164, 178, 187));
        //额外加息
        if (!((item.getBonus_per() - Double.parseDouble("0")) == 0)) {
            helper.setTextColor(R.id.text_rate2, Color.rgb(164, 178, 187));
            helper.setText(R.id.text_rate2, "+" + Number1Utils.addNum("" + item.getBonus_per() * 100.0) + "%");
        }
        //期限
        helper.setTextColor(R.id.text_date1, Color.rgb(164, 178, 187));
        helper.setText(R.id.text_date1, item.getPeriod() + "天");

        // ll_state takes the place of ll_progress, which these binders never show.
        helper.setVisible(R.id.ll_state, true);
        // Total raised is converted to units of 10000: an amount of 500000 passes "50.0" to
        // NumUtils.addNum, followed by "万元".
        helper.setText(R.id.text_state1, "融资总额" + NumUtils.addNum("" + (item.getAmount() / 10000.0)) + "万元");
        // State 20 is shown as "回款中"; any other state, including 10, is shown as "已完成".
        if (item.getState() == 20) {
            helper.setText(R.id.text_state2, "回款中");
        } else {
            helper.setText(R.id.text_state2, "已完成");
        }
    }

    /**
     * 筹款成功标item
     *
     */
    private void choukuan(BaseViewHolder helper, NewInvestListBean.DebtBean.ListBean item) {
        // Plain funded row: title block hidden, otherwise the same grey fields and state line as
        // choukuanFirst.
        LinearLayout linearLayout = helper.getView(R.id.ll_title);
        linearLayout.setVisibility(View.GONE);

        helper.setVisible(R.id.text_jiaobiao, false);
        //项目标题
        helper.setText(R.id.text_title, item.getTitle());
        helper.setTextColor(R.id.text_title, Color.rgb(164, 178, 187));
        //年化利率
        helper.setText(R.id.text_rate1, NumUtils.addNum("" + item.getRate() * 100.0));
        //颜色
        helper.setTextColor(R.id.text_rate1, Color.rgb(164, 178, 187));
        helper.setTextColor(R.id.text_rate3, Color.rgb(164, 178, 187));
        //额外加息
        if (!((item.getBonus_per() - Double.parseDouble("0")) == 0)) {
            helper.setTextColor(R.id.text_rate2, Color.rgb(164, 178, 187));
            helper.setText(R.id.text_rate2, "+" + Number1Utils.addNum("" + item.getBonus_per() * 100.0) + "%");
        }
        //期限
        helper.setTextColor(R.id.text_date1, Color.rgb(164, 178, 187));
        helper.setText(R.id.text_date1, item.getPeriod() + "天");

        // Same total and state text rule as choukuanFirst: state 20 means "回款中", anything else
        // "已完成".
        helper.setVisible(R.id.ll_state, true);
        helper.setText(R.id.text_state1, "融资总额" + NumUtils.addNum("" + (item.getAmount() / 10000.0)) + "万元");
        if (item.getState() == 20) {
            helper.setText(R.id.text_state2, "回款中");
        } else {
            helper.setText(R.id.text_state2, "已完成");
        }
    }

    /**
     * 第一个为活动标的标题
     *
     */
    private void huodongFirst(BaseViewHolder helper, final NewInvestListBean.DebtBean.ListBean item) {
        // Activity section header; unlike the other sections, it shows the badge with the item's
        // activity name and makes it clickable.
        LinearLayout linearLayout = helper.getView(R.id.ll_title);
        linearLayout.setVisibility(View.VISIBLE);
        helper.setText(R.id.text_title1, "活动专享");
        helper.setText(R.id.text_title2, "活动专属，收益翻倍");
        helper.setImageResource(R.id.img_title, R.drawable.bluebag);

        // The activity binders are the only ones that show text_jiaobiao.
        helper.setVisible(R.id.text_jiaobiao, true);
        // Labels "1" through "5" each pick a matching badge background; any other value keeps the
        // layout's background.
        if (item.getActivity_lable().equals("1")) {
            helper.setBackgroundRes(R.id.text_jiaobiao, R.drawable.jiaobiao_1);
        } else if (item.getActivity_lable().equals("2")) {
            helper.setBackgroundRes(R.id.text_jiaobiao, R.drawable.jiaobiao_2);
        } else if (item.getActivity_lable().equals("3")) {
            helper.setBackgroundRes(R.id.text_jiaobiao, R.drawable.jiaobiao_3);
        } else if (item.getActivity_lable().equals("4")) {
            helper.setBackgroundRes(R.id.text_jiaobiao, R.drawable.jiaobiao_4);
        } else if (item.getActivity_lable().equals("5")) {
            helper.setBackgroundRes(R.id.text_jiaobiao, R.drawable.jiaobiao_5);
        }
        // The badge text is the activity name, which is also passed as the page title when the
        // badge is tapped.
        helper.setText(R.id.text_jiaobiao, item.getActivity_name());
        // The listener captures this row's item, so a tap opens that item's own activity URL.
        helper.setOnClickListener(R.id.text_jiaobiao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebActivity receives the extras "url" and "title" and is started from the
                // activity given to the constructor.
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", item.getActivity_url());
                intent.putExtra("title", item.getActivity_name());
                activity.startActivity(intent);
            }
        });
        //项目标题
        helper.setText(R.id.text_title, item.getTitle());
        //年化利率
        helper.setText(R.id.text_rate1, NumUtils.addNum("" + item.getRate() * 100.0));
        //颜色
        helper.setTextColor(R.id.text_rate1, Color.rgb(255, 93, 92));
        helper.setTextColor(R.id.text_rate3, Color.rgb(255, 93, 92));
        //额外加息
        if (!((item.getBonus_per() - Double.parseDouble("0")) == 0)) {
            helper.setTextColor(R.id.text_rate2, Color.rgb(255, 93, 92));
            helper.setText(R.id.text_rate2, "+" + Number1Utils.addNum("" + item.getBonus_per() * 100.0) + "%");
            helper.setVisible(R.id.img_title2, true);
            helper.setImageResource(R.id.img_title2, R.drawable.increases_the);
        }
        //期限
        helper.setTextColor(R.id.text_date1, Color.rgb(17, 48, 76));
        helper.setText(R.id.text_date1, item.getPeriod() + "天");

        helper.setVisible(R.id.ll_progress, true);
        //可投余额
        double shengyu = item.getAmount() - item.getInbox();
        if (shengyu >= Double.parseDouble("10000")) {
            helper.setText(R.id.text_amount1, NumUtils.addNum("" + (shengyu / 10000)));
            helper.setText(R.id.text_amount2, "万元可投");
        } else {
            helper.setText(R.id.text_amount1, "" + NumUtils.addNum("" + shengyu));
            helper.setText(R.id.text_amount2, "元可投");
        }
        //进度条
        int progress = (int) ((item.getInbox() / item.getAmount()) * 100.0);
        getAnimation(progress, helper);
    }

    /**
     * 活动标item
     *
     */
    private void huodong(BaseViewHolder helper, final NewInvestListBean.DebtBean.ListBean item) {
        // Plain activity row: title block hidden, with the same badge, click handling and progress
        // binding as huodongFirst.
        LinearLayout linearLayout = helper.getView(R.id.ll_title);
        linearLayout.setVisibility(View.GONE);

        // Badge background follows the same label rule, "1" to "5", as in huodongFirst.
        helper.setVisible(R.id.text_jiaobiao, true);
        if (item.getActivity_lable().equals("1")) {
            helper.setBackgroundRes(R.id.text_jiaobiao, R.drawable.jiaobiao_1);
        } else if (item.getActivity_lable().equals("2")) {
            helper.setBackgroundRes(R.id.text_jiaobiao, R.drawable.jiaobiao_2);
        } else if (item.getActivity_lable().equals("3")) {
            helper.setBackgroundRes(R.id.text_jiaobiao, R.drawable.jiaobiao_3);
        } else if (item.getActivity_lable().equals("4")) {
            helper.setBackgroundRes(R.id.text_jiaobiao, R.drawable.jiaobiao_4);
        } else if (item.getActivity_lable().equals("5")) {
            helper.setBackgroundRes(R.id.text_jiaobiao, R.drawable.jiaobiao_5);
        }
        helper.setText(R.id.text_jiaobiao, item.getActivity_name());
        // Same WebActivity launch as the header row, with this item's URL and name.
        helper.setOnClickListener(R.id.text_jiaobiao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", item.getActivity_url());
                intent.putExtra("title", item.getActivity_name());
                activity.startActivity(intent);
            }
        });
        //项目标题
        helper.setText(R.id.text_title, item.getTitle());
        //年化利率
        helper.setText(R.id.text_rate1, NumUtils.addNum("" + item.getRate() * 100.0));
        //颜色
        helper.setTextColor(R.id.text_rate1, Color.rgb(255, 93, 92));
        helper.setTextColor(R.id.text_rate3, Color.rgb(255, 93, 92));
        //额外加息
        if (!((item.getBonus_per() - Double.parseDouble("0")) == 0)) {
            helper.setTextColor(R.id.text_rate2, Color.rgb(255, 93, 92));
            helper.setText(R.id.text_rate2, "+" + Number1Utils.addNum("" + item.getBonus_per() * 100.0) + "%");
            helper.setVisible(R.id.img_title2, true);
            helper.setImageResource(R.id.img_title2, R.drawable.increases_the);
        }
        //期限
        helper.setTextColor(R.id.text_date1, Color.rgb(17, 48, 76));
        helper.setText(R.id.text_date1, item.getPeriod() + "天");

        helper.setVisible(R.id.ll_progress, true);
        //可投余额
        double shengyu = item.getAmount() - item.getInbox();
        if (shengyu >= Double.parseDouble("10000")) {
            helper.setText(R.id.text_amount1, NumUtils.addNum("" + (shengyu / 10000)));
            helper.setText(R.id.text_amount2, "万元可投");
        } else {
            helper.setText(R.id.text_amount1, "" + NumUtils.addNum("" + shengyu));
            helper.setText(R.id.text_amount2, "元可投");
        }
        //进度条
        int progress = (int) ((item.getInbox() / item.getAmount()) * 100.0);
        getAnimation(progress, helper);
    }

    /**
     * Replaces the three section sizes that convert turns into position boundaries; list is not
     * touched, so the values must describe the grouping of the data the adapter is showing.
     */
    public void setCounts(int xinshouCount, int rexiaoCount, int huodongCount) {
        this.xinshouCount = xinshouCount;
        this.rexiaoCount = rexiaoCount;
        this.huodongCount = huodongCount;
    }
}
