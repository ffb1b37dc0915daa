/*
 * Binds coupon rows in one of three layouts, chosen by the service value given at construction. 0
 * is for cash coupons with a yuan amount, minimum purchase, term label and useendtime expiry. 1 is
 * for activated entries with title, source and activation time. 2 is for rate coupons with a
 * plus-prefixed percentage, condition title, term label and expire expiry. Services 0 and 2 build
 * the term label with the same containNovice, period and period_d_max rules, so a wording change
 * has to be made in both blocks. Any other service value binds no text.
 */
package com.ralvaro.anganglicai.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.BonusBean;

import java.util.ArrayList;
import java.util.List;

public class JiaXiAdapter extends BaseQuickAdapter<BonusBean,BaseViewHolder> {
      private List<BonusBean> list=new ArrayList<>();
      /**
       * Picks the row layout in convert (0, 1 or 2); it is assigned only in the constructor.
       */
      private int service;
    public JiaXiAdapter(int layoutResId, List<BonusBean> data,int service) {
        super(layoutResId, data);
        this.list=data;
        this.service=service;
    }
    @Override
    protected void convert(BaseViewHolder helper, BonusBean item) {
        // Keeps the holder from being reused, so ll_amount2 or ll_amount3 made visible for one row
        // never shows on another.
        helper.setIsRecyclable(false);
//        1.当containNovice==2时,如period的天数大于0,那么展示格式为period天....如果天数<=0并且period_d_max存在,则展示格式为period_d_max天...如果以上都不成立,则展示全场通用
        if (!list.isEmpty()){
            if (service==0){
                // amount is shown as given, with the ¥ sign in a separate view inside ll_amount2.
                helper.setText(R.id.text_amount1,item.getAmount());
                helper.setText(R.id.text_amount2,"¥");
                helper.setVisible(R.id.ll_amount2,true);
                helper.setText(R.id.text_title,item.getSource());
                helper.setText(R.id.text_condition1,"满"+item.getBuymin()+"元使用");
                // Term rules when containNovice is "2": period "7" with period_d_max "30" gives
                // 7天至30天标段可用; period "0" with period_d_max "90" gives 90天及以下标段可用; period "0" with
                // an empty period_d_max gives 全场通用.
                if (item.getContainNovice()!=null&&item.getContainNovice().equals("2")){
                    // period must parse as an int, or NumberFormatException escapes convert;
                    // period_d_max is parsed only after TextUtils.isEmpty has ruled out null and
                    // empty.
                    if (Integer.parseInt(item.getPeriod())>0){                          //如天数>0则进入
                        if (!TextUtils.isEmpty(item.getPeriod_d_max())&&Integer.parseInt(item.getPeriod_d_max())>0){   //如period_d_max不为null或空并且天数>0则进入
                            // String equality, so only identical text takes this branch.
                            if (item.getPeriod().equals(item.getPeriod_d_max())){       //如果天数和period_d_max相等则仅限该天标段可用
                                helper.setText(R.id.text_condition2,"仅限"+item.getPeriod()+"天标段可用");
                            }
                            else {
                                helper.setText(R.id.text_condition2,item.getPeriod()+"天至"+item.getPeriod_d_max()+"天标段可用");
                            }
                        }
                        else {                                                                //如果天数>0但是period_d_max不存在则XX天及以上标可用
                            helper.setText(R.id.text_condition2,item.getPeriod()+"天及以上标段可用");
                        }
                    }
                    else {                                                         //如天数<=0则进入
                        if (!TextUtils.isEmpty(item.getPeriod_d_max())&&Integer.parseInt(item.getPeriod_d_max())>0){   //如果天数<=0但是period_d_max存在并>0则进入XX天及以下标可用
                            helper.setText(R.id.text_condition2,item.getPeriod_d_max()+"天及以下标段可用");
                        }
                        else {                                                    //如果到了这一步说明period和period_d_max均不符合要求,则展示该券全场通用
                            helper.setText(R.id.text_condition2,"全场通用");
                        }
                    }

                }else {
                    // Other containNovice values, null included, use a 30-day cutoff: period "60"
                    // with period_d_max "180" gives 60天至180天标段可用, and period "10" gives 仅新手标可用.
                    if (Integer.parseInt(item.getPeriod())>=30){
                        if (!TextUtils.isEmpty(item.getPeriod_d_max())&&Integer.parseInt(item.getPeriod_d_max())>0){ //如果天数>=30并且period_d_max不为空或null并且period_d_max大于0则进入
                            helper.setText(R.id.text_condition2,item.getPeriod()+"天至"+item.getPeriod_d_max()+"天标段可用");
                        }
                        else {                                                               //period_d_max不存在则XX天及以上标可用
                            helper.setText(R.id.text_condition2,item.getPeriod()+"天及以上标段可用");
                        }
                    }
                    else {
                        helper.setText(R.id.text_condition2,"仅新手标可用");
                    }
                }


                // Service 0 takes its expiry from useendtime, while service 2 uses expire.
                helper.setText(R.id.text_condition3,"有效期至"+" "+item.getUseendtime());

            }else if (service==1){
                // Activated entries reuse the yuan amount layout but replace the condition lines
                // with a fixed 已激活 label, the source and acttime.
                helper.setText(R.id.text_amount1,item.getAmount());
                helper.setText(R.id.text_amount2,"¥");
                helper.setVisible(R.id.ll_amount2,true);
                helper.setText(R.id.text_title,item.getTitle());
                helper.setText(R.id.text_condition1,"已激活");
                helper.setText(R.id.text_condition2,"来源 "+item.getSource());
                helper.setText(R.id.text_condition3,"发放时间 "+item.getActtime());

            }else if (service==2){
                // Rate coupons show couponper with a plus and a percent sign in ll_amount3 instead
                // of the ¥ layout, e.g. couponper "1.5" reads +1.5%.
                helper.setText(R.id.text_amount1,"+"+item.getCouponper());
                helper.setText(R.id.text_amount3,"%");
                helper.setVisible(R.id.ll_amount3,true);
                // A null or empty condition falls back to the fixed title 加息券.
                if (!TextUtils.isEmpty(item.getCondition())){
                    helper.setText(R.id.text_title,item.getCondition());
                }
                else {
                    helper.setText(R.id.text_title,"加息券");
                }
                helper.setText(R.id.text_condition1,"满"+item.getBuymin()+"元使用");

                // Same term rules as the service 0 block, written to the same text_condition2
                // view.
                if (item.getContainNovice()!=null&&item.getContainNovice().equals("2")){
                    if (Integer.parseInt(item.getPeriod())>0){                          //如天数>0则进入
                        if (!TextUtils.isEmpty(item.getPeriod_d_max())&&Integer.parseInt(item.getPeriod_d_max())>0){   //如period_d_max不为null或空并且天数>0则进入
                            if (item.getPeriod().equals(item.getPeriod_d_max())){       //如果天数和period_d_max相等则仅限该天标段可用
                                helper.setText(R.id.text_condition2,"仅限"+item.getPeriod()+"天标段可用");
                            }
                            else {
                                helper.setText(R.id.text_condition2,item.getPeriod()+"天至"+item.getPeriod_d_max()+"天标段可用");
                            }
                        }
                        else {                                                                //如果天数>0但是period_d_max不存在则XX天及以上标可用
                            helper.setText(R.id.text_condition2,item.getPeriod()+"天及以上标段可用");
                        }
                    }
                    else {                                                         //如天数<=0则进入
                        if (!TextUtils.isEmpty(item.getPeriod_d_max())&&Integer.parseInt(item.getPeriod_d_max())>0){   //如果天数<=0但是period_d_max存在并>0则进入XX天及以下标可用
                            helper.setText(R.id.text_condition2,item.getPeriod_d_max()+"天及以下标段可用");
                        }
                        else {                                                    //如果到了这一步说明period和period_d_max均不符合要求,则展示该券全场通用
                            helper.setText(R.id.text_condition2,"全场通用");
                        }
                    }

                }else {
                    if (Integer.parseInt(item.getPeriod())>=30){
                        if (!TextUtils.isEmpty(item.getPeriod_d_max())&&Integer.parseInt(item.getPeriod_d_max())>0){ //如果天数>=30并且period_d_max不为空或null并且period_d_max大于0则进入
                            helper.setText(R.id.text_condition2,item.getPeriod()+"天至"+item.getPeriod_d_max()+"天标段可用");
                        }
                        else {                                                               //period_d_max不存在则XX天及以上标可用
                            helper.setText(R.id.text_condition2,item.getPeriod()+"天及以上标段可用");
                        }
                    }
                    else {
                        helper.setText(R.id.text_condition2,"仅新手标可用");
                    }
                }

                helper.setText(R.id.text_condition3,"有效期至"+" "+item.getExpire());

            }
        }
    }
}
