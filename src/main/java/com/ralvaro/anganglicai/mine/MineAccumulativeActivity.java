/*
 * Fetches the investor's account breakdown from c1_get_userInvestorAccount and fills six amount
 * fields plus three chart totals. The totals are available balance, frozen total (purchase plus
 * withdrawal freezes) and pending total (principal plus interest). These totals become percentage
 * slices of a donut chart built in setData. The chart stays invisible until a response arrives. A
 * null bean shows dashes and leaves the chart hidden.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.FreezeMoneyBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MineAccumulativeActivity extends BaseActivity {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.bt_accumulate)
    TextView btAccumulate;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.piechart)
    PieChart mChart;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text_chart1)
    TextView textChart1;
    @BindView(R.id.text_chart2)
    TextView textChart2;
    @BindView(R.id.text_chart3)
    TextView textChart3;
    /**
     * Labels are matched by index to slice values and to the colours in setData. The empty fourth
     * label is a grey placeholder slice that gets the whole chart only when every amount is zero.
     */
    private String[] x = {"可用余额","冻结总额", "待收总额", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_accumulative);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        mChart.setDescription(null);
        //数据加载前隐藏扇形图
        mChart.setVisibility(View.INVISIBLE);
        // The callback fills the fields and chart later, so they show layout defaults until the
        // response arrives.
        initAccumulateData();
    }
    /**
     * 获取资金查询
     */
    private void initAccumulateData() {
        String url = "c1_get_userInvestorAccount";
        final HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_userInvestorAccount", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
            }
        });
        NetUtils.connect(url, 1, this, map, "c1_get_userInvestorAccount", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                Gson gson = new Gson();
                FreezeMoneyBean freezeMoneyBean = gson.fromJson(jsonString, FreezeMoneyBean.class);
                initFreezeData(freezeMoneyBean);
            }
            // On failure nothing is filled and the chart stays invisible.
            @Override
            public void error() {
            }
        });
    }

    /**
     * 设置资金查询界面数据
     *
     * @param freezeMoneyBean
     */
    private void initFreezeData(FreezeMoneyBean freezeMoneyBean) {

        // Each field falls back to "-----" when the response could not be parsed into a bean.
        if (freezeMoneyBean != null) {
            text1.setText(NumUtils.addNum(freezeMoneyBean.getTotalBalance()));
        } else {
            text1.setText("-----");
        }
        if (freezeMoneyBean != null) {
            text2.setText(NumUtils.addNum(freezeMoneyBean.getBalance2()));
        } else {
            text2.setText("-----");
        }
        if (freezeMoneyBean != null) {
            // Freeze amounts may come back negative. Removing the minus sign shows their size, for
            // example "-200.00" shows as "200.00".
            text3.setText(NumUtils.addNum(freezeMoneyBean.getFreezeBuy().replace("-", "")));
        } else {
            text3.setText("-----");
        }

        if (freezeMoneyBean != null) {
            text4.setText(NumUtils.addNum(freezeMoneyBean.getFreezeWithdraw().replace("-", "")));
        } else {
            text4.setText("-----");
        }
        if (freezeMoneyBean != null) {
            text5.setText(NumUtils.addNum(freezeMoneyBean.getDebtamountPrincipal()));
        } else {
            text5.setText("-----");
        }
        if (freezeMoneyBean != null) {
            text6.setText(NumUtils.addNum(freezeMoneyBean.getDebtamountInterest()));
        } else {
            text6.setText("-----");
        }
        //饼图
        if (freezeMoneyBean != null) {
            // Float.parseFloat throws if any of these strings is null or not numeric. The minus
            // signs are stripped here too, so the frozen total adds magnitudes.
            float freeze = Float.parseFloat(freezeMoneyBean.getFreezeBuy().replace("-", "")) + Float.parseFloat(freezeMoneyBean.getFreezeWithdraw().replace("-", ""));
            float wait = Float.parseFloat(freezeMoneyBean.getDebtamountPrincipal()) + Float.parseFloat(freezeMoneyBean.getDebtamountInterest());
            float balance2 = Float.parseFloat(freezeMoneyBean.getBalance2());
            /**
             * 可用余额          Balance2
             冻结总额          FreezeBuy+ FreezeWithdraw
             待收总额          DebtamountPrincipal+DebtamountInterest
             */
            textChart1.setText(NumUtils.addNum(freezeMoneyBean.getBalance2()));
            textChart2.setText(NumUtils.addNum(freeze + ""));
            textChart3.setText(NumUtils.addNum(wait + ""));
            //三项都为0.00时，扇形图只显示灰色的占位扇区
            if (textChart1.getText().equals("0.00") && textChart2.getText().equals("0.00") && textChart3.getText().equals("0.00")) {
                mChart.setVisibility(View.VISIBLE);
                //扇形图
                setData(x.length, x, new float[]{0, 0, 0, 100});
            } else {
                //扇形图
                float freezePercent = freeze / (freeze + wait + balance2) * 100;
                float balancePercent = balance2 / (freeze + wait + balance2) * 100;
                float waitPercent = Float.parseFloat("100") - freezePercent - balancePercent;
                mChart.setVisibility(View.VISIBLE);
                // Order follows the labels in x: balance, frozen, pending, then 0 for the
                // placeholder slice.
                setData(x.length, x, new float[]{balancePercent, freezePercent, waitPercent, 0});
            }

        } else {
            textChart1.setText("---");
            textChart2.setText("---");
            textChart3.setText("---");
        }
    }

    /**
     * count must not exceed the length of x or y; each index i pairs the value y[i] with the label
     * x[i] in one PieEntry.
     */
    private void setData(int count, String[] x, float[] y) {
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();
        for (int i = 0; i < count; i++) {
            xVals.add(i, x[i]);
            yVals.add(i, new PieEntry(y[i], x[i]));
        }
        //y数据集，
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        // 设置每个饼状图（扇区）的颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The four colours apply by index: balance, frozen, pending, and light grey for the
        // placeholder.
        colors.add(Color.rgb(179,156,212));
        colors.add(Color.rgb(255,127,124));
        colors.add(Color.rgb(250,166,107));
        colors.add(Color.rgb(240, 240, 240));
        pieDataSet.setColors(colors);
        //结合x,y轴
        PieData pieData = new PieData(pieDataSet);
        //数据 扇区的占比
        pieData.setValueFormatter(new PercentFormatter());
        //饼状图（扇区）内字体大小
        pieData.setValueTextSize(0f);
        // 为PieChart对象设置数据
        mChart.setData(pieData);
        mChart.setDrawHoleEnabled(true);//设置饼状图为空心效果
        // Slice labels and the legend are both turned off, so the amounts are read from the
        // textChart fields instead.
        mChart.setDrawEntryLabels(false);
        mChart.setHoleRadius(55.0f);//设置空心区域大小
        mChart.setDrawCenterText(false);//不显示饼状图中间文字
        mChart.setCenterTextColor(Color.rgb(51, 51, 51));
        mChart.setRotationEnabled(false);//不能旋转
        // Starts the 1000 ms reveal animation each time data is set.
        mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);  // 载入数据的时候执行的动画，1000表示动画时长1000ms
        mChart.setCenterTextSizePixels(40f);//中间文字大小
        mChart.getLegend().setEnabled(false);//隐藏底部颜色、占比使用说明
        mChart.invalidate();
    }
    @OnClick({R.id.back_rl, R.id.bt_accumulate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.bt_accumulate:
                // Opens the money record screen without finishing this one, so back returns here.
                startActivity(new Intent(this,MoneyRecordActivity.class));
                break;
        }
    }

}
