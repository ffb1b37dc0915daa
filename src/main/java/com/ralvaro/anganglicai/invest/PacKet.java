/*
 * Lists the rebate vouchers that can apply to one debt and returns the chosen one to
 * NewBidInfoActivity. onCreate reads the debt id, the pay amount and any earlier chosen position
 * from the intent. initDKnum then asks c3_get_rebates for the vouchers, and on success initdata
 * shows the usable ones followed by the unusable ones. Only rows before keyong, the usable count,
 * react to taps. The ll_check bar instead tells NewBidInfoActivity that no voucher is used. Both
 * choices start NewBidInfoActivity and finish this screen.
 */
package com.ralvaro.anganglicai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.PacKetAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.BonusBean;
import com.ralvaro.anganglicai.bean.BonusListBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PacKet extends BaseActivity {

    @BindView(R.id.list_on)
    RecyclerView listOn;
    private String id = "";
    private String biaoPayMoney;
    /**
     * This activity itself, used as the Context inside anonymous callbacks.
     */
    private PacKet content;
    private List<BonusBean> dkList;
    private List<BonusBean> dkUnusableList;
    /**
     * Number of usable vouchers. Rows 0 to keyong-1 are usable and the rest are not.
     */
    private int keyong;
    /**
     * Row chosen earlier, or -1 when the intent carries none; it is handed to the adapter.
     */
    private int dikouPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_packet);

        ButterKnife.bind(this);
        content = this;
        id = getIntent().getStringExtra("debtid");
        biaoPayMoney = getIntent().getStringExtra("amount");
        dikouPosition = getIntent().getIntExtra("dikouPosition", -1);
        initDKnum();
    }

    private void initdata() {
        // Unusable vouchers go after the usable ones, so positions below keyong are exactly the
        // usable list.
        dkList.addAll(dkUnusableList);
        listOn.addItemDecoration(new SpaceItemDecoration(10));
        PacKetAdapter pacKetAdapter = new PacKetAdapter(R.layout.item_packet_no, dkList, dikouPosition);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(content);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listOn.setLayoutManager(layoutManager);
        listOn.setAdapter(pacKetAdapter);
        pacKetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: 3 usable and 2 unusable vouchers give keyong 3, so taps on rows 0 to 2
                // return a voucher and taps on rows 3 and 4 do nothing.
                if(position <= keyong-1) {
                    BonusBean bean = dkList.get(position);//取出当前位置对象

                    Intent intent = new Intent(content, NewBidInfoActivity.class);
                    intent.putExtra("youhui", "dikou");
                    intent.putExtra("id", id);
                    intent.putExtra("dikouAmount", bean.getAmount());
                    intent.putExtra("Buymindikou", bean.getBuymin());
                    intent.putExtra("dikouId", bean.get_id());
                    // The row index goes back under the same key this screen reads in onCreate.
                    intent.putExtra("dikouPosition", position);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void initDKnum() {
        String url = "c3_get_rebates";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD,url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("state", "2");
                map.put("amount", biaoPayMoney);
                map.put("debtid", id);
                map.put("type", id);
            }
        });
        NetUtils.connect(url, 1, content, map, "c3_get_rebates", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject jsonObject) {
                String json = jsonObject.toString();
                LogUtil.e(json);
                BonusListBean bean = JsonUtil.parseJsonToBean(json, BonusListBean.class);
                dkList = bean.getList();
                // keyong must be read before initdata appends the unusable list to dkList.
                keyong = dkList.size();
                dkUnusableList = bean.getUnUseList();

                // The list is built only on success; after an error the screen shows no rows.
                initdata();
            }

            @Override
            public void error() {

            }
        });
    }


    @OnClick({R.id.back_rl, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl://返回箭头
                finish();
                break;
            case R.id.ll_check://不使用抵扣券
                Intent mIntent = new Intent(content, NewBidInfoActivity.class);
                mIntent.putExtra("youhui", "quxiaodikou");
                startActivity(mIntent);
                finish();
                break;
        }
    }


}
