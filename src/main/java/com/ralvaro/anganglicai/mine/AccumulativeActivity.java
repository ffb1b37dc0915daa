/*
 * Shows the user's accumulated earnings: one account request fills the income text fields and a
 * four-slice ring chart. initNetData sends the request. Success parses the response into
 * freezeMoneyBean, while failure falls back to the Volley cache, and both paths hand the bean to
 * initData. initData formats the amounts, derives the slice percentages and passes them to
 * setData, which builds and animates the chart. The labels in x and the four colors in setData
 * share one fixed order: received, pending, red packet, empty.
 */
package com.ralvaro.anganglicai.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Cache.Entry;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.FreezeMoneyBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class AccumulativeActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.text_amount)
    TextView textAmount;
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
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.piechart)
    PieChart mChart;
    @BindView(R.id.hongbao_percent)
    TextView hongbaoPercent;
    @BindView(R.id.daishou_percent)
    TextView daishouPercent;
    @BindView(R.id.yishou_percent)
    TextView yishouPercent;

    /**
     * Last parsed account data, kept in a field so the error path can reuse it when no cache entry
     * exists.
     */
    private FreezeMoneyBean freezeMoneyBean;
    /**
     * Slice labels in chart order. The empty fourth label pairs with the gray filler slice that
     * fills the ring when there is nothing to show.
     */
    private String[] x = new String[]{"已收利息", "待收利息", "红包利息", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accumulative);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        initNetData();
        mChart.setDescription(null);
        // The chart stays hidden until initData makes it visible and gives it data.
        mChart.setVisibility(View.INVISIBLE);

    }

    private void initNetData() {
        final String url = "c1_get_userInvestorAccount";// 获取用户账户信息
        // The key is built from the same method number 1 and endpoint name that are passed to
        // NetUtils.connect below, so the error path reads the cached body of this very request.
        String cacheKey = "1:" + CCApp.baseUrl + url;
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
            }
        });
        NetUtils.connect(url, 1, this, map, "c1_get_userInvestorAccount", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                KLog.json(response.toString());
                Gson gson = new Gson();
                // The parsed bean is stored in the field before display, so a later failure can
                // still show it.
                freezeMoneyBean = gson.fromJson(jsonString, FreezeMoneyBean.class);
                initData(freezeMoneyBean);
            }

            @Override
            public void error() {
                // 网络失败时使用缓存数据
                Entry entry = CCApp.getHttpQueues().getCache().get(cacheKey);
                // If there is no cache entry, freezeMoneyBean keeps its earlier value, which is
                // null on a first load, and initData then draws the gray empty ring.
                if (entry != null && entry.data != null) {
                    String huancun = new String(entry.data);
                    Log.i("QQQQQ",huancun);
                    Gson gson = new Gson();
                    freezeMoneyBean = gson.fromJson(huancun, FreezeMoneyBean.class);
                }
                initData(freezeMoneyBean);
            }
        });
    }

    /**
     * Fills the amount fields and chooses the chart values. The getters must hold numeric strings,
     * since they go through parseDouble and parseFloat, which throw otherwise.
     */
    private void initData(FreezeMoneyBean freezeMoneyBean) {
        if (freezeMoneyBean != null) {
            textAmount.setText("+" + NumUtils.addNum(freezeMoneyBean.getTotalInterest()) + "元");//累计收益
            text1.setText(NumUtils.addNum(freezeMoneyBean.getTotalInterest()) + "元");//已收利息累计
            // Base interest is the total minus the rate-coupon part; for example, 120.50 - 20.50
            // gives 100.0, and the result is turned back into a string for addNum.
            text2.setText("+" + NumUtils.addNum(Double.parseDouble(freezeMoneyBean.getTotalInterest()) - Double.parseDouble(freezeMoneyBean.getTotalRatecoupon()) + "") + "元");//已收根利息
            text3.setText("+" + NumUtils.addNum(freezeMoneyBean.getTotalRatecoupon()) + "元");//已收加息
            text4.setText(NumUtils.addNum(freezeMoneyBean.getDebtamountInterest()) + "元");//待收利息总和
            // Pending base interest is derived in the same way, as pending interest minus the
            // pending rate coupon.
            text5.setText("+" + NumUtils.addNum(Double.parseDouble(freezeMoneyBean.getDebtamountInterest()) - Double.parseDouble(freezeMoneyBean.getDebtamountRatecoupon()) + "") + "元");//代收根利息
            text6.setText("+" + NumUtils.addNum(freezeMoneyBean.getDebtamountRatecoupon()) + "元");//待收加息
            text7.setText("+" + NumUtils.addNum(freezeMoneyBean.getBonus2()) + "元");//红包
            //收益总和
            float zongAmount = Float.parseFloat(freezeMoneyBean.getTotalInterest()) + Float.parseFloat(freezeMoneyBean.getBonus2()) + Float.parseFloat(freezeMoneyBean.getDebtamountInterest());
            // The total is received plus red packet plus pending interest, and this guard keeps
            // the divisions below away from zero; for example, 60 + 10 + 30 = 100 gives a red
            // packet share of 10% and a pending share of 30%.
            if (zongAmount != 0) {
                float hongbao = (Float.parseFloat(freezeMoneyBean.getBonus2()) / zongAmount) * 100;
                float daishou = (Float.parseFloat(freezeMoneyBean.getDebtamountInterest()) / zongAmount) * 100;
                hongbaoPercent.setText("红包收益 " + NumUtils.addNum(hongbao + "") + "%");
                daishouPercent.setText("待收利息 " + NumUtils.addNum(daishou + "") + "%");
                // The received share is the remainder, so the three shares add up to 100; with the
                // numbers above, 100 - 10 - 30 = 60.
                float yishou = Float.parseFloat("100") - hongbao - daishou;
                yishouPercent.setText("已收利息 " + NumUtils.addNum(yishou + "") + "%");
                // A zero in the fourth slot leaves the gray filler out of a filled ring.
                float[] y = new float[]{yishou, daishou, hongbao, 0};//已收，待收，红包，空
                //显示圆饼状图
                mChart.setVisibility(View.VISIBLE);
                setData(x.length, x, y);
            } else {
                hongbaoPercent.setText("红包收益 0.00%");
                daishouPercent.setText("待收利息 0.00%");
                yishouPercent.setText("已收利息 0.00%");
                mChart.setVisibility(View.VISIBLE);
                // All the weight goes to the gray filler, so an all-zero account still draws a
                // full gray ring.
                setData(x.length, x, new float[]{0, 0, 0, 100});//已收，待收，红包，空
            }
        } else {//没有数据页面显示灰色
            mChart.setVisibility(View.VISIBLE);
            setData(x.length, x, new float[]{0, 0, 0, 100});//已收，待收，红包，空
        }
    }


    /**
     * Pairs x[i] with y[i] for the first count entries, so count must not exceed either array.
     * Entries, labels and the four colors below line up by index.
     */
    private void setData(int count, String[] x, float[] y) {

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();

        for (int i = 0; i < count; i++) {
            xVals.add(i, x[i]);
            yVals.add(i, new PieEntry(y[i], x[i]));
        }

        PieDataSet yDataSet = new PieDataSet(yVals, "");

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.rgb(255, 103, 103));//已收
        colors.add(Color.rgb(59, 165, 236));//待收
        colors.add(Color.rgb(0, 206, 155));//红包
        colors.add(Color.rgb(240, 240, 240));//空

        yDataSet.setColors(colors);

        PieData data = new PieData(yDataSet);
        data.setValueFormatter(new PercentFormatter());
        // A zero text size keeps slice values from being drawn; the percentages appear in the
        // TextViews instead.
        data.setValueTextSize(0f);

        mChart.setData(data);

        mChart.setDrawHoleEnabled(true);//是否绘制饼状图中间的圆
        mChart.setDrawEntryLabels(false);

        // The hole radius is a percent of the chart radius, so 77 leaves only a thin ring.
        mChart.setHoleRadius(77f);//半径

        mChart.setDrawCenterText(false);//中间饼是否显示文字
        mChart.setCenterTextColor(Color.rgb(51, 51, 51));
        mChart.setRotationEnabled(false);
        mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);//设置动画

        mChart.setCenterTextSizePixels(40);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        mChart.invalidate();
    }

    /**
     * The back button closes this screen.
     */
    @OnClick(R.id.back_rl)
    public void onClick() {
        finish();
    }
}
