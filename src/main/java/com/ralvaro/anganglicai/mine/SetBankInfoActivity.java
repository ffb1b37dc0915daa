/*
 * Lets the user pick the province, city and branch for their bank card and save them to the
 * server. On create it fetches the user's cards and shows the first one. Each selector row opens
 * ChoossBankInfoActivity with mType and any values already chosen, and the picked item comes back
 * through onNewIntent, which reads the shared mType to choose which TextView to fill. Text
 * watchers cascade clears downward (province clears city and branch, city clears branch). Saving
 * validates the three fields, posts them, and on success finishes, opening TakeOutActivity unless
 * the "bank" extra equals "bank".
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.BaseBean;
import com.ralvaro.anganglicai.bean.MyCradBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SetBankInfoActivity extends BaseActivity {


    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.imageView_bank_icon)
    ImageView imageViewBankIcon;
    @BindView(R.id.textView_bank_name)
    TextView textViewBankName;
    @BindView(R.id.textView_realname)
    TextView textViewRealname;
    @BindView(R.id.textView_bank_cardno)
    TextView textViewBankCardno;
    @BindView(R.id.TextView00)
    TextView TextView00;
    @BindView(R.id.ImageView00)
    ImageView ImageView00;
    @BindView(R.id.textView_prov)
    TextView textViewProv;
    @BindView(R.id.TextView01)
    TextView TextView01;
    @BindView(R.id.ImageView01)
    ImageView ImageView01;
    @BindView(R.id.textView_city)
    TextView textViewCity;
    @BindView(R.id.TextView02)
    TextView TextView02;
    @BindView(R.id.ImageView02)
    ImageView ImageView02;
    @BindView(R.id.textView_branch)
    TextView textViewBranch;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.rl_00)
    RelativeLayout rl00;
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    @BindView(R.id.rl_02)
    RelativeLayout rl02;

    /**
     * Last parsed save response; it is only handed on to initSuccess.
     */
    private BaseBean baseBean;

    /**
     * Which selector was opened last (0 province, 1 city, 2 branch); onNewIntent uses it to decide
     * where a returned item goes. It starts at 0, so a result arriving before any row is tapped
     * fills the province.
     */
    private int mType = 0;
    /**
     * Replaced wholesale by the card-list response in initBankData.
     */
    private List<MyCradBean> list = new ArrayList<>();

    /**
     * First card of the fetched list, or null while the list is empty or not yet loaded.
     */
    private MyCradBean myCradBean;

    /**
     * Compared with "bank" in initSuccess to pick the finish path; getStringExtra may store null
     * here, which equals() handles as "not bank".
     */
    private String bank = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bankinfo);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        bank = getIntent().getStringExtra("bank");
        initBankData();

        // Province changed, so city and branch are no longer valid: they are emptied and their
        // arrow icons shown again. Emptying the city also fires the city watcher below.
        textViewProv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textViewCity.setText("");
                ImageView01.setVisibility(View.VISIBLE);
                textViewBranch.setText("");
                ImageView02.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // City changed, so only the branch is emptied and its arrow shown again.
        textViewCity.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textViewBranch.setText("");
                ImageView02.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Receives the item picked in the selector screen. setIntent is needed so the getIntent()
     * calls below read this intent rather than the one that started the activity. Hiding a row's
     * arrow marks it as filled. Example: after tapping rl_01 (mType 1) and picking a city,
     * textViewCity shows it and the city watcher empties the branch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (mType == 0) {
            ImageView00.setVisibility(View.INVISIBLE);
            textViewProv.setText(getIntent().getStringExtra("itemString"));
        } else if (mType == 1) {
            ImageView01.setVisibility(View.INVISIBLE);
            textViewCity.setText(getIntent().getStringExtra("itemString"));
        } else if (mType == 2) {
            ImageView02.setVisibility(View.INVISIBLE);
            textViewBranch.setText(getIntent().getStringExtra("itemString"));
        }
    }

    /**
     * Requests the user's cards with the session id; on success the "list" field is parsed into
     * MyCradBean objects and shown by init. The error callback does nothing, so the card views
     * stay blank on failure.
     */
    private void initBankData() {
        String url = "c1_get_bankcards";
        HashMap<String, String> params = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_bankcards", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> stringStringHashMap) {
                stringStringHashMap.put("sessionid", UserInfo.sessionId);
            }
        });

        NetUtils.connect(url, 1, this, params, "getbankcard", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject jo) {

                String listString = JsonUtil.getFieldValue(jo.toString(), "list");
                list = JsonUtil.parseJsonToList(listString, new TypeToken<List<MyCradBean>>() {
                }.getType());
                init(list);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Shows only the first card; an empty list leaves the views as they are and myCradBean unset.
     * The real name comes from UserInfo, not from the card.
     */
    private void init(List<MyCradBean> list) {
        if (list.size() > 0) {
            myCradBean = list.get(0);
            Glide.with(this).load(myCradBean.getBankico()).into(imageViewBankIcon);
            textViewBankName.setText(myCradBean.getBank());
            textViewRealname.setText(UserInfo.realname);
            textViewBankCardno.setText(myCradBean.getCardno());
        }
    }

    @OnClick({R.id.back_rl, R.id.ImageView00, R.id.ImageView01, R.id.ImageView02, R.id.button1, R.id.rl_00, R.id.rl_01, R.id.rl_02})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back_rl:
                finish();
                break;
            //省
            case R.id.rl_00:
                // mType is set before launching so the result delivered to onNewIntent lands in
                // the province field.
                mType = 0;
                Intent provinceIntent = new Intent(this, ChoossBankInfoActivity.class);
                provinceIntent.putExtra("mType", mType);
                startActivity(provinceIntent);
                break;
            //市
            case R.id.rl_01:
                mType = 1;
                // The city list depends on the province, so the selector opens only when one is
                // shown; otherwise a toast says the province is required.
                String prov = textViewProv.getText().toString();
                if (!TextUtils.isEmpty(prov)) {
                    Intent cityIntent = new Intent(this, ChoossBankInfoActivity.class);
                    cityIntent.putExtra("prov", prov);
                    cityIntent.putExtra("mType", mType);
                    startActivity(cityIntent);
                } else {
                    ToastUtils.shortToast(this, "开户行省份不能为空!");
                }
                break;
            //支行
            case R.id.rl_02:
                mType = 2;
                // Branch lookup needs both province and city; if either is empty a toast is shown
                // instead.
                String branchProv = textViewProv.getText().toString();
                String branchCity = textViewCity.getText().toString();
                if (!TextUtils.isEmpty(branchProv) && !TextUtils.isEmpty(branchCity)) {
                    Intent branchIntent = new Intent(this, ChoossBankInfoActivity.class);
                    branchIntent.putExtra("prov", branchProv);
                    branchIntent.putExtra("city", branchCity);
                    branchIntent.putExtra("mType", mType);
                    // The bank name shown from the fetched card is passed along so the branch
                    // choices can be narrowed to that bank.
                    branchIntent.putExtra("bank", textViewBankName.getText().toString());
                    startActivity(branchIntent);
                } else {
                    ToastUtils.shortToast(this, "开户行省份和城市不能为空!");
                }
                break;
            //保存
            case R.id.button1:
                // "选择" is the placeholder text, so a province still showing it counts as not
                // chosen; a chosen province empties city and branch until they are chosen.
                if (textViewProv.getText().toString().trim().equals("选择")
                        || textViewCity.getText().toString().trim().isEmpty()
                        || textViewBranch.getText().toString().trim().isEmpty()) {
                    ToastUtils.shortToast(this, "银行卡信息不能为空");
                } else {
                    initBankInfo();
                }
                break;
        }
    }

    /**
     * Posts province, city, bank name and branch exactly as currently displayed, read when the map
     * is built. Failures are ignored with no message to the user.
     */
    private void initBankInfo() {

        String url = "c2_modify_card_bankinfo";
        HashMap<String, String> params = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c2_modify_card_bankinfo", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> stringStringHashMap) {

                // Concatenating with "" turns a null session id into the text "null" instead of a
                // null map value.
                stringStringHashMap.put("sessionid", "" + UserInfo.sessionId);
                stringStringHashMap.put("prov", textViewProv.getText().toString());
                stringStringHashMap.put("city", textViewCity.getText().toString());
                stringStringHashMap.put("bank", textViewBankName.getText().toString());
                stringStringHashMap.put("branch", textViewBranch.getText().toString());
            }
        });
        NetUtils.connect(url, 1, this, params, "savebankinfo", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject jo) {

                String jsonStr = jo.toString();
                baseBean = JsonUtil.parseJsonToBean(jsonStr, BaseBean.class);
                initSuccess(baseBean);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Acts only when the response parsed and errcode is 0; a null bean or any other code leaves
     * the screen open silently. Both paths set UserInfo.modify to "1"; "bank" just finishes, any
     * other value opens TakeOutActivity first.
     */
    private void initSuccess(BaseBean baseBean) {
        if (baseBean != null) {
            if (baseBean.getErrcode() == 0) {
                if ("bank".equals(bank)) {
                    UserInfo.modify = "1";
                    ToastUtils.shortToast(this, "修改银行卡信息成功!");
                    finish();
                } else {
                    UserInfo.modify = "1";
                    startActivity(new Intent(this, TakeOutActivity.class));
                    ToastUtils.shortToast(this, "补填银行卡信息成功!");
                    finish();
                }
            }
        }

    }

}
