/*
 * Binds each coupon row of a list, picking a display mode from the service value given at
 * construction and a state code read per row. With service 0 it shows a cash amount with "¥" and
 * the use-end time. With service 2 it shows a "+" percentage with "%" and the expire time. In both
 * modes the state picks the card background, and one shared set of period rules builds the text
 * for text_condition2. A row whose service or state has no branch keeps whatever its views already
 * show.
 */
package com.ralvaro.anganglicai.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.BonusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的优惠券列表的适配器
 */
public class ExpireCardsAdapter extends BaseQuickAdapter<BonusBean, BaseViewHolder> {
    /**
     * Gets the same list reference that the base adapter receives; convert reads each row's state
     * from it by adapter position, not from the bound item.
     */
    private List<BonusBean> list = new ArrayList<>();
    /**
     * Overwritten on every bind, and only its state string is read, within the same convert call,
     * so it carries nothing between rows.
     */
    private BonusBean bonusBean;

    /**
     * Display mode: 0 for cash-amount coupons with "¥" and useendtime, 2 for percentage coupons
     * with "%" and expire; any other value makes convert set nothing.
     */
    private int service;
    private int size;

    public ExpireCardsAdapter(int layoutResId, List<BonusBean> data, int service, int size) {
        super(layoutResId, data);
        list = data;
        this.service = service;
        this.size = size;
    }


    @Override
    protected void convert(BaseViewHolder helper, BonusBean item) {
        // Keeps this holder from being reused for another row. The branches below only set the
        // views they need, and they make ll_amount2 or ll_amount3 visible but never hide them. A
        // reused holder bound to a row whose state has no branch would keep the previous row's
        // amount, texts and background.
        helper.setIsRecyclable(false);
        // An empty list binds nothing at all. Otherwise the state comes from list at the holder's
        // adapter position, while every shown value comes from item, so the two must describe the
        // same row.
        if (!list.isEmpty()) {
            bonusBean = list.get(helper.getAdapterPosition());
            if (service == 0) {
                // getState() is compared without a null check, so a null state throws
                // NullPointerException here. State "3" takes the expire background and state "1"
                // the used background. The text built in both branches is otherwise the same.
                if (bonusBean.getState().equals("3")) {
                    helper.setText(R.id.text_amount1, item.getAmount());//金额
                    helper.setText(R.id.text_amount2, "¥");//货币单位
                    helper.setVisible(R.id.ll_amount2, true);
                    helper.setText(R.id.text_title, item.getSource());//标题
                    // Minimum purchase comes from buymin, so buymin "100" shows "满100元使用".
                    helper.setText(R.id.text_condition1, "满" + item.getBuymin() + "元使用");//使用条件
                    // containNovice "2" selects the rules where a period of 0 or below means no
                    // lower bound. A null or any other value selects the rules that need a period
                    // of at least 30.
                    if (item.getContainNovice() != null && item.getContainNovice().equals("2")) {
                        // period goes through Integer.parseInt with no guard, so an empty or
                        // non-numeric period throws NumberFormatException. period_d_max is checked
                        // only for emptiness before its own parse.
                        if (Integer.parseInt(item.getPeriod()) > 0) {

                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是两天之间
                                // The bounds are compared as strings, so they must match exactly.
                                // Period "30" with max "30" gives "仅限30天标段可用"; period "30" with
                                // max "90" gives "30天至90天标段可用"; an empty or non-positive max gives
                                // "30天及以上标段可用".
                                if (item.getPeriod().equals(item.getPeriod_d_max())) {
                                    helper.setText(R.id.text_condition2, "仅限" + item.getPeriod() + "天标段可用");
                                } else {
                                    helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                                }
                            } else {                                                                                    //否则 天+ 以上标段可用
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                            }
                        } else {//其它

                            // With a period of 0 or below only the upper bound is shown: max "60"
                            // gives "60天及以下标段可用", and an empty or non-positive max gives "全场通用".
                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是 天 以下标段可用
                                helper.setText(R.id.text_condition2, item.getPeriod_d_max() + "天及以下标段可用");
                            } else {
                                helper.setText(R.id.text_condition2, "全场通用");
                            }
                        }
                    } else {
                        // Worked cases: period "15" gives "仅新手标可用". Period "30" with max "90"
                        // gives "30天至90天标段可用". Period "30" with max "30" gives "30天至30天标段可用",
                        // because this branch has no equal-bounds case.
                        if (Integer.parseInt(item.getPeriod()) >= 30) {         //除去 新手标（天数<=0）要满足 >=30 天才可用
                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是两天之间
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                            } else {
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                            }

                        } else {
                            helper.setText(R.id.text_condition2, "仅新手标可用");
                        }
                    }
                    // Cash coupons take their validity end from useendtime; the percentage
                    // branches further down use expire instead.
                    helper.setText(R.id.text_condition3, "有效期至 " + item.getUseendtime());//有效期
                    // Expired-style card background for state "3".
                    helper.setBackgroundRes(R.id.ll_bg, R.drawable.youhuiquan_expire);
                } else if (bonusBean.getState().equals("1")) {
                    // State "1" rows build exactly the same amount, title and period text as state
                    // "3" rows and differ only in the background set at the end.
                    helper.setText(R.id.text_amount1, item.getAmount());//金额
                    helper.setText(R.id.text_amount2, "¥");//货币单位
                    helper.setVisible(R.id.ll_amount2, true);
                    helper.setText(R.id.text_title, item.getSource());//标题
                    helper.setText(R.id.text_condition1, "满" + item.getBuymin() + "元使用");//使用条件
                    if (item.getContainNovice() != null && item.getContainNovice().equals("2")) {
                        if (Integer.parseInt(item.getPeriod()) > 0) {

                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是两天之间
                                if (item.getPeriod().equals(item.getPeriod_d_max())) {
                                    helper.setText(R.id.text_condition2, "仅限" + item.getPeriod() + "天标段可用");
                                } else {
                                    helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                                }
                            } else {                                                                                    //否则 天+ 以上标段可用
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                            }
                        } else {//其它

                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是 天 以下标段可用
                                helper.setText(R.id.text_condition2, item.getPeriod_d_max() + "天及以下标段可用");
                            } else {
                                helper.setText(R.id.text_condition2, "全场通用");
                            }
                        }
                    } else {
                        if (Integer.parseInt(item.getPeriod()) >= 30) {         //除去 新手标（天数<=0）要满足 >=30 天才可用
                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是两天之间
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                            } else {
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                            }

                        } else {
                            helper.setText(R.id.text_condition2, "仅新手标可用");
                        }
                    }
                    helper.setText(R.id.text_condition3, "有效期至 " + item.getUseendtime());//有效期
                    // Used-style background is the only visible difference from the state "3"
                    // branch.
                    helper.setBackgroundRes(R.id.ll_bg, R.drawable.youhuiquan_used);
                }
            } else if (service == 2) {
                // In percentage mode, state "2" takes the expire background and state "1" the used
                // one. State "3", which drives the expired look for cash coupons, matches no
                // branch here and leaves the row unset.
                if (bonusBean.getState().equals("2")) {
                    // couponper is shown after a plus sign, so "1.5" becomes "+1.5" next to the
                    // "%" in text_amount3.
                    helper.setText(R.id.text_amount1, "+" + item.getCouponper());//金额
                    helper.setText(R.id.text_amount3, "%");//货币单位
                    helper.setVisible(R.id.ll_amount3, true);
                    // TextUtils.isEmpty treats null and "" alike, so either falls back to the
                    // fixed title "加息券".
                    if (!TextUtils.isEmpty(item.getCondition())) {
                        helper.setText(R.id.text_title, item.getCondition());//标题
                    } else {
                        helper.setText(R.id.text_title, "加息券");//标题
                    }
                    helper.setText(R.id.text_condition1, "满" + item.getBuymin() + "元使用");//使用条件
                    // Same period rules and worked cases as the cash-coupon branches:
                    // containNovice "2" allows open-ended bounds, and anything else needs a period
                    // of at least 30.
                    if (item.getContainNovice() != null && item.getContainNovice().equals("2")) {
                        if (Integer.parseInt(item.getPeriod()) > 0) {

                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是两天之间
                                if (item.getPeriod().equals(item.getPeriod_d_max())) {
                                    helper.setText(R.id.text_condition2, "仅限" + item.getPeriod() + "天标段可用");
                                } else {
                                    helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                                }
                            } else {                                                                                    //否则 天+ 以上标段可用
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                            }
                        } else {//其它

                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是 天 以下标段可用
                                helper.setText(R.id.text_condition2, item.getPeriod_d_max() + "天及以下标段可用");
                            } else {
                                helper.setText(R.id.text_condition2, "全场通用");
                            }
                        }
                    } else {
                        if (Integer.parseInt(item.getPeriod()) >= 30) {         //除去 新手标（天数<=0）要满足 >=30 天才可用
                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是两天之间
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                            } else {
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                            }

                        } else {
                            helper.setText(R.id.text_condition2, "仅新手标可用");
                        }
                    }
                    // Percentage coupons show expire rather than useendtime as the validity end.
                    helper.setText(R.id.text_condition3, "有效期至 " + item.getExpire());//有效期
                    helper.setBackgroundRes(R.id.ll_bg, R.drawable.youhuiquan_expire);
                } else if (bonusBean.getState().equals("1")) {
                    // State "1" repeats the state "2" layout, title fallback and period rules,
                    // changing only the background at the end.
                    helper.setText(R.id.text_amount1, "+" + item.getCouponper());//金额
                    helper.setText(R.id.text_amount3, "%");//货币单位
                    helper.setVisible(R.id.ll_amount3, true);
                    if (!TextUtils.isEmpty(item.getCondition())) {
                        helper.setText(R.id.text_title, item.getCondition());//标题
                    } else {
                        helper.setText(R.id.text_title, "加息券");//标题
                    }
                    helper.setText(R.id.text_condition1, "满" + item.getBuymin() + "元使用");//使用条件
                    if (item.getContainNovice() != null && item.getContainNovice().equals("2")) {
                        if (Integer.parseInt(item.getPeriod()) > 0) {

                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是两天之间
                                if (item.getPeriod().equals(item.getPeriod_d_max())) {
                                    helper.setText(R.id.text_condition2, "仅限" + item.getPeriod() + "天标段可用");
                                } else {
                                    helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                                }
                            } else {                                                                                    //否则 天+ 以上标段可用
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                            }
                        } else {//其它

                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是 天 以下标段可用
                                helper.setText(R.id.text_condition2, item.getPeriod_d_max() + "天及以下标段可用");
                            } else {
                                helper.setText(R.id.text_condition2, "全场通用");
                            }
                        }
                    } else {
                        if (Integer.parseInt(item.getPeriod()) >= 30) {         //除去 新手标（天数<=0）要满足 >=30 天才可用
                            if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {          //period_d_max 有值就是两天之间
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                            } else {
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                            }

                        } else {
                            helper.setText(R.id.text_condition2, "仅新手标可用");
                        }
                    }
                    // Validity text again comes from expire, the same as in the state "2" branch.
                    helper.setText(R.id.text_condition3, "有效期至 " + item.getExpire());//有效期
                    helper.setBackgroundRes(R.id.ll_bg, R.drawable.youhuiquan_used);
                }
            }
        }

    }
}
