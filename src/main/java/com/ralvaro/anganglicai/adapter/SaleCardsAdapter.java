/*
 * Renders coupon cards in one of three modes fixed by the service value at construction: 0 for
 * cash vouchers, 1 for activated rewards, 2 for interest-rate coupons. Modes 0 and 2 build the
 * same usage text from containNovice, period and period_d_max, and differ only in the amount
 * display, title and expiry field. Mode 1 shows only the source and the issue time. With any other
 * service value the rows stay unfilled.
 */
package com.ralvaro.anganglicai.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.BonusBean;

import java.util.ArrayList;
import java.util.List;

public class SaleCardsAdapter extends BaseQuickAdapter<BonusBean, BaseViewHolder> {
    private List<BonusBean> list = new ArrayList<>();
    /**
     * Display mode for the adapter's whole life; convert branches on 0, 1 and 2.
     */
    private int service;

    public SaleCardsAdapter(int layoutResId, List<BonusBean> data, int service) {
        super(layoutResId, data);
        this.list = data;
        this.service = service;
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusBean item) {
        helper.setIsRecyclable(false);
        if (!list.isEmpty()) {
            // Cash voucher mode: amount with a currency sign, source as the title, minimum
            // purchase, period rule and expiry.
            if (service == 0) {
                helper.setText(R.id.text_amount1, item.getAmount());
                helper.setText(R.id.text_amount2, "¥");
                helper.setVisible(R.id.ll_amount2, true);
                helper.setText(R.id.text_title, item.getSource());

            helper.setText(R.id.text_condition1, "满" + item.getBuymin() + "元使用");
            // containNovice "2" selects the period-range wording. Any other value, null included,
            // uses the 30-day rule in the else branch. Periods are parsed with Integer.parseInt,
            // so non-numeric text throws.
            if (item.getContainNovice() != null && item.getContainNovice().equals("2")) {
                // Period above 0 with a positive maximum: equal strings, e.g. 30 and 30, give the
                // single-length text, while 30 and 90 give a 30-to-90-day range. An empty or
                // non-positive maximum gives an open-ended "30 days and above".
                if (Integer.parseInt(item.getPeriod()) > 0) {//大于0的
                    if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {
                        if (item.getPeriod().equals(item.getPeriod_d_max())) {
                            helper.setText(R.id.text_condition2, "仅限" + item.getPeriod() + "天标段可用");
                        } else {
                            helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                        }
                    } else {
                        helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                    }
                } else {
                    // Period 0 or below: a positive maximum gives an upper bound only, e.g. 60
                    // reads "60 days and below"; with no maximum the coupon is usable everywhere.
                    if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {
                        helper.setText(R.id.text_condition2, item.getPeriod_d_max() + "天及以下标段可用");
                    } else {
                        helper.setText(R.id.text_condition2, "全场通用");
                    }
                }
            } else {
                // Here 30 days is the cutoff: 30 or more gives a range or a lower bound, while
                // shorter periods limit the coupon to newcomer products.
                if (Integer.parseInt(item.getPeriod()) >= 30) {
                    if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {
                        helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                    } else {
                        helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                    }
                } else {
                    helper.setText(R.id.text_condition2, "仅新手标可用");
                }
            }
            // This mode takes expiry from useendtime; mode 2 uses expire.
            helper.setText(R.id.text_condition3, "有效期至 " + item.getUseendtime());
            } else if (service == 1) {
                helper.setText(R.id.text_amount1, item.getAmount());
                helper.setText(R.id.text_amount2, "¥");
                helper.setVisible(R.id.ll_amount2, true);
                helper.setText(R.id.text_title, item.getTitle());

                helper.setText(R.id.text_condition1, "已激活");
                helper.setText(R.id.text_condition2, "来源 " + item.getSource());
                helper.setText(R.id.text_condition3, "发放时间 " + item.getActtime());
            } else if (service == 2) {
                // The rate is shown with a plus prefix and a percent sign, e.g. couponper 1.5
                // reads "+1.5" and "%".
                helper.setText(R.id.text_amount1, "+" + item.getCouponper());
                helper.setText(R.id.text_amount3, "%");
                helper.setVisible(R.id.ll_amount3, true);
                // An empty condition falls back to the fixed coupon-type title.
                if (!TextUtils.isEmpty(item.getCondition())) {
                    helper.setText(R.id.text_title, item.getCondition());
                } else {
                    helper.setText(R.id.text_title, "加息券");
                }

                helper.setText(R.id.text_condition1, "满" + item.getBuymin() + "元使用");
                // Same period wording as mode 0; a change to one copy needs the same change in the
                // other.
                if (item.getContainNovice() != null && item.getContainNovice().equals("2")) {
                    if (Integer.parseInt(item.getPeriod()) > 0) {//大于0的
                        if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {
                            if (item.getPeriod().equals(item.getPeriod_d_max())) {
                                helper.setText(R.id.text_condition2, "仅限" + item.getPeriod() + "天标段可用");
                            } else {
                                helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                            }
                        } else {
                            helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {
                            helper.setText(R.id.text_condition2, item.getPeriod_d_max() + "天及以下标段可用");
                        } else {
                            helper.setText(R.id.text_condition2, "全场通用");
                        }
                    }
                } else {
                    if (Integer.parseInt(item.getPeriod()) >= 30) {
                        if (!TextUtils.isEmpty(item.getPeriod_d_max()) && Integer.parseInt(item.getPeriod_d_max()) > 0) {
                            helper.setText(R.id.text_condition2, item.getPeriod() + "天至" + item.getPeriod_d_max() + "天标段可用");
                        } else {
                            helper.setText(R.id.text_condition2, item.getPeriod() + "天及以上标段可用");
                        }
                    } else {
                        helper.setText(R.id.text_condition2, "仅新手标可用");
                    }
                }
                // Expiry for interest coupons comes from expire.
                helper.setText(R.id.text_condition3, "有效期至 " + item.getExpire());
            }
        }
    }
}
