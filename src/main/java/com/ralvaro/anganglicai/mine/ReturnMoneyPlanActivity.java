/*
 * Shows the details of one repayment plan entry, passed in as a serializable CreditorPlanBean
 * under the "bean" extra. initData fills the fields, formats the plan date, totals principal and
 * interest, and picks icon and colour from the state code.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.CreditorPlanBean;
import com.ralvaro.anganglicai.utils.CommonUtils;
import com.ralvaro.anganglicai.utils.DisplayUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class ReturnMoneyPlanActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.imageView_huikuan_icon)
    ImageView huikuanIcon;
    @BindView(R.id.backplan_detail_txt_status)
    TextView stateNTxt;   //状态
    @BindView(R.id.backplan_detail_txt_moneyplan)
    TextView principalTxt;   //金额
    @BindView(R.id.backplan_detail_txt_bonusplan)
    TextView interestTxt;  // 利息
    @BindView(R.id.backplan_detail_txt_title)
    TextView titleTxt;   //标题
    @BindView(R.id.backplan_detail_txt_time)
    TextView plandateTxt;  //时间
    @BindView(R.id.backplan_detail_txt_order)
    TextView seqTxt;    // 期数
    @BindView(R.id.backplan_detail_txt_total)
    TextView totalTxt; // 合计
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_backplan_detail);
        DisplayUtils.hindStatusBar(ReturnMoneyPlanActivity.this);
        ButterKnife.bind(this);

        // If the extra is missing, the screen stays on its layout defaults and nothing is parsed.
        CreditorPlanBean planBean= (CreditorPlanBean) getIntent().getSerializableExtra("bean");
        if (planBean!=null){
            initData(planBean);
        }
    }

    private void initData(CreditorPlanBean planBean) {
        interestTxt.setText(CommonUtils.parseMoney(planBean.getInterest()));
        principalTxt.setText(CommonUtils.parseMoney(planBean.getPrincipal()));
        seqTxt.setText(planBean.getSeq());
        stateNTxt.setText(planBean.getStateN());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The plan date string is read as epoch milliseconds. A non-numeric value throws
        // NumberFormatException.
        Date dt = new Date(Long.parseLong(planBean.getPlandate()));
        plandateTxt.setText(sdf.format(dt));
        titleTxt.setText(planBean.getTitle());
        // The total is interest plus principal, parsed as doubles, then formatted and suffixed
        // with "元". For example, "12.5" and "1000" give 1012.5 before parseMoney.
        totalTxt.setText(CommonUtils.parseMoney(Double.parseDouble(planBean.getInterest())+Double.parseDouble(planBean.getPrincipal()))+"元");
        // Only the state code "1" gets the yellow icon and text colour. Every other value,
        // including null, falls through to the blue style.
        if ("1".equals(planBean.getState())){
            huikuanIcon.setImageResource(R.drawable.returnplan_detail_state_y);
            stateNTxt.setTextColor(getResources().getColor(R.color.text_yellow));
        }else{
            huikuanIcon.setImageResource(R.drawable.returnplan_detail_state_b);
            stateNTxt.setTextColor(getResources().getColor(R.color.text_blue_light));
        }

    }

    @OnClick(R.id.back_rl)
    public void onClick() {
        finish();
    }
}
