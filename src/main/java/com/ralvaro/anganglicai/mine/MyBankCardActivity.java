/*
 * Shows the user's bank card with its bank's per-transaction and per-day limits, or a prompt to
 * finish the real-name step or to bind a card. On every onResume, init picks one of three states
 * from UserInfo.realname and UserInfo.binding, and only the bound-card state starts network calls.
 * Those calls run in order: initData fetches the cards and keeps the first, initXianE then fetches
 * the bank rules, and initBankInfo fills the views once both are present. Because rules are
 * requested only from the card callback, initBankInfo runs only after a card response.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.CardRuleBean;
import com.ralvaro.anganglicai.bean.MyCradBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.StringJiaKongge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyBankCardActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.changeinfo)
    TextView changeinfo;

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_id)
    TextView textId;
    @BindView(R.id.danbi)
    TextView danbi;
    @BindView(R.id.danri)
    TextView danri;
    @BindView(R.id.ll_info1)
    LinearLayout llInfo1;
    @BindView(R.id.ll_info2)
    LinearLayout llInfo2;
    @BindView(R.id.bind_realname)
    LinearLayout bindRealname;
    @BindView(R.id.bind_card)
    LinearLayout bindCard;

    private List<CardRuleBean> list = new ArrayList<>();
    private List<MyCradBean> listCard = new ArrayList<>();// 我的银行卡
    /**
     * First card from the last card response, or null when the user has none.
     */
    private MyCradBean myCradBean;
    /**
     * Index into list (the bank rules) whose limits are displayed for the user's card; -1 when no
     * rule matches.
     */
    private int position;
    private CardRuleBean cardRuleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);

    }

    /**
     * State is rebuilt here rather than in onCreate, so returning from the real-name or bind-card
     * screens shows the updated state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        init();

    }

    /**
     * Requests the bank rule list with only the standard parameters. It is called from the card
     * callback, so myCradBean is set before list is replaced.
     */
    private void initXianE() {
        String url = "c1_get_rules";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_rules", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
            }
        });
        NetUtils.connect(url, 1, MyBankCardActivity.this, map, "bankrule", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String json = response.toString();
                String field = JsonUtil.getFieldValue(json, "banks");
                list = (List<CardRuleBean>) JsonUtil.parseJsonToList(field, new TypeToken<List<CardRuleBean>>() {
                }.getType());
                initBankInfo();
            }

            // On failure nothing changes, so the views keep whatever they last showed.
            @Override
            public void error() {

            }
        });
    }

    private void initData() {
        String url = "c1_get_bankcards";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_bankcards", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);

            }
        });
        NetUtils.connect(url, 1, MyBankCardActivity.this, map, "getbankcard", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String json = response.toString();
                String field = JsonUtil.getFieldValue(json, "list");
                listCard = (List<MyCradBean>) JsonUtil.parseJsonToList(field, new TypeToken<List<MyCradBean>>() {
                }.getType());
                // Only the first returned card is shown; with none, initBankInfo fills nothing.
                myCradBean = listCard.isEmpty() ? null : listCard.get(0);
                initXianE();
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Picks one of three layouts. A realname of "***" shows only the real-name prompt. Otherwise a
     * binding of "1" shows the card details and edit link and starts the fetches, and any other
     * value shows only the bind-card prompt.
     */
    private void init() {
        Log.i("QQQQQ", UserInfo.realname);

        if (!UserInfo.realname.equals("***")) {

            if (UserInfo.binding.equals("1")) {

                llInfo1.setVisibility(View.VISIBLE);
                llInfo2.setVisibility(View.VISIBLE);
                bindRealname.setVisibility(View.GONE);
                bindCard.setVisibility(View.GONE);
                changeinfo.setVisibility(View.VISIBLE);
                initData();

            } else {
                bindCard.setVisibility(View.VISIBLE);
                bindRealname.setVisibility(View.GONE);
                llInfo1.setVisibility(View.GONE);
                llInfo2.setVisibility(View.GONE);
                changeinfo.setVisibility(View.GONE);
            }
        } else {
            bindRealname.setVisibility(View.VISIBLE);
            bindCard.setVisibility(View.GONE);
            llInfo1.setVisibility(View.GONE);
            llInfo2.setVisibility(View.GONE);
            changeinfo.setVisibility(View.GONE);
        }

    }

    /**
     * Needs both the card and a non-empty rule list; otherwise the views are left unchanged. The
     * card number is passed through StringJiaKongge.JiaKongge before display.
     */
    private void initBankInfo() {
        if (myCradBean != null && list.size() > 0) {
            textName.setText(myCradBean.getBank());
            Glide.with(this).load(myCradBean.getBankico()).into(imgIcon);
            textId.setText(StringJiaKongge.JiaKongge(myCradBean.getCardno()));
            // Matches the card's bank name against the rule names. If several rules match, the
            // last one wins; if none does, no limits are shown.
            position = -1;
            for (int i = 0; i < list.size(); i++) {
                if (myCradBean.getBank().equals(list.get(i).getName())) {
                    position = i;
                }
            }
            if (position >= 0) {
                danbi.setText("单笔限额: " + list.get(position).getEverylimit() + "元");
                danri.setText("单日限额: " + list.get(position).getDaylimit() + "元");
            }

        }
    }

    /**
     * Back closes the screen, and the two prompts open the real-name and bind-card screens. When
     * those screens close, onResume redraws this one.
     */
    @OnClick({R.id.back_rl, R.id.bind_realname, R.id.bind_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.bind_realname:
                startActivity(new Intent(MyBankCardActivity.this, RealNameActivity.class));
                break;
            case R.id.bind_card:
                startActivity(new Intent(MyBankCardActivity.this, BindCardActivity.class));
                break;
        }
    }

    @OnClick(R.id.changeinfo)
    public void onClick() {
        // Opens the bank-info editor with the string "bank" stored under the extra key "bank"; how
        // that is used is decided by SetBankInfoActivity.
        startActivity(new Intent(MyBankCardActivity.this, SetBankInfoActivity.class).putExtra("bank", "bank"));
    }


}
