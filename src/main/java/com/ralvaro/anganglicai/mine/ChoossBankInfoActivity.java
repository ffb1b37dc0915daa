/*
 * Shows a list of names fetched from the bank-list request, narrows it by a search box, and opens
 * SetBankInfoActivity with the tapped entry. The mType extra picks the query: 0 asks for
 * provinces, 1 for cities in prov, and 2 for branches of bank in prov and city. Any other value,
 * including the default 3, sends only the session id. The fetched names are stored in list. Both
 * the first load and each search edit rebuild the RecyclerView through initRecycleView, with
 * filterList holding the current matches.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.ChooseInfoAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.NewMyCardBean;
import com.ralvaro.anganglicai.bean.ProvsBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ChoossBankInfoActivity extends BaseActivity {


    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.info)
    RecyclerView info;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.next_tv)
    TextView nextTv;
    private ProvsBean provsBean;
    /**
     * The default 3 applies when the "mType" extra is missing and selects none of the typed
     * queries in initData.
     */
    private int mType = 3;
    private ChooseInfoAdapter chooseInfoAdapter;
    private String prov;
    private String city;
    private String bank;
    /**
     * count makes sure the spacing decoration is added only once; without it each rebuild would
     * stack another SpaceItemDecoration(20).
     */
    private int count = 0;
    /**
     * list holds the full fetched names, filterList holds the matches for the current search, and
     * itemString holds the last tapped entry.
     */
    private List<String> list = new ArrayList<>();
    private List<NewMyCardBean.ListBean> list1 = new ArrayList<>();
    private List<String> filterList = new ArrayList<>();
    private String itemString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseinfo);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        mType = getIntent().getIntExtra("mType", 3);
        // For mType 0 no extras are read, since the province query sends only the type.
        if (mType == 1) {
            prov = getIntent().getStringExtra("prov");
        } else if (mType == 2) {
            prov = getIntent().getStringExtra("prov");
            city = getIntent().getStringExtra("city");
            bank = getIntent().getStringExtra("bank");
        }
        initData(mType);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is a plain substring match over the full fetched list; filterList is
                // cleared first so results never pile up, and an empty box restores the full list.
                if (!TextUtils.isEmpty(edSearch.getText().toString())) {
                    filterList.clear();
                    String search = edSearch.getText().toString().trim();
                    // Example: for list ["Hubei", "Hunan", "Jilin"] the search "Hu" gives
                    // ["Hubei", "Hunan"], while "hu" matches nothing because contains is
                    // case-sensitive.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).contains(search)) {
                            filterList.add(list.get(i));
                        }
                    }
                    initRecycleView(filterList);
                } else {
                    initRecycleView(list);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData(final int mType) {
        String url = "c1_query_banklist";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                if (mType == 0) {
                    map.put("type", "prov");
                } else if (mType == 1) {
                    map.put("type", "city");
                    map.put("prov", prov);
                } else if (mType == 2) {
                    map.put("type", "branch");
                    map.put("prov", prov);
                    map.put("city", city);
                    map.put("bank", bank);
                }
            }
        });


        NetUtils.connect(url, 1, this, map, "bankinfo", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                provsBean = JsonUtil.parseJsonToBean(jsonString, ProvsBean.class);
                // list is replaced by the response list and shown in full, even if the search box
                // already holds text; filtering applies again on the next edit.
                list = provsBean.getList();
                initRecycleView(list);
            }

            @Override
            public void error() {
            }
        });
    }

    private void initRecycleView(List<String> list) {
        if (count == 0) {
            info.addItemDecoration(new SpaceItemDecoration(20));
            count++;
        }
        // Every call builds a new adapter and layout manager and attaches a new click listener, so
        // the shown data is always the list passed in.
        chooseInfoAdapter = new ChooseInfoAdapter(R.layout.item_chooseinfo, list);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        info.setLayoutManager(manager);
        info.setAdapter(chooseInfoAdapter);

        chooseInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is taken through chooseInfoAdapter, the adapter built from whichever
                // list was passed in, so after a search the position refers to the filtered
                // entries.
                itemString = chooseInfoAdapter.getList().get(position);
                // The chosen name goes to SetBankInfoActivity in the "itemString" extra, and this
                // screen is not finished.
                startActivity(new Intent(ChoossBankInfoActivity.this, SetBankInfoActivity.class).putExtra("itemString",itemString));

            }
        });
    }


    @OnClick({R.id.back_rl, R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.next_tv:

                break;
        }
    }

}
