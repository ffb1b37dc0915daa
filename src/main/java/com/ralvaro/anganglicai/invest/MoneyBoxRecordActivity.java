/*
 * Builds the money box record screen. onCreate inflates the layout, binds the views, hides the
 * status bar and then calls init. init fills a list with three new Bid objects and hands it to the
 * adapter. It pairs the adapter with a vertical layout manager on the RecyclerView and sends row
 * taps to the detail screen.
 */
package com.ralvaro.anganglicai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.MoneyBoxRecordAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.Bid;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the money box records in a vertical list; a row opens MoneyBoxRecordInfoActivity and the
 * back bar closes the screen.
 */
public class MoneyBoxRecordActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;


    private MoneyBoxRecordAdapter moneyBoxRecordAdapter;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_moneybox_record);
        // Must come after setContentView so the annotated fields can be found in the inflated
        // layout. It must also come before init, which uses recycle and would otherwise hit a null
        // field.
        ButterKnife.bind(this);
        DisplayUtils.hindStatusBar(this);
        init();
    }

    private void init() {
        //创建模拟数据
        List<Bid> bidList = new ArrayList<>();
        Bid bid1 = new Bid();
        Bid bid2 = new Bid();
        Bid bid3 = new Bid();
        bidList.add(bid1);
        bidList.add(bid2);
        bidList.add(bid3);

        // Each Bid in the list becomes one row built from item_moneybox_record, so the screen
        // shows exactly three rows.
        moneyBoxRecordAdapter = new MoneyBoxRecordAdapter(R.layout.item_moneybox_record, bidList);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(moneyBoxRecordAdapter);
        moneyBoxRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position and the clicked Bid are not used, so every row opens the same
                // detail screen and the Intent carries no extras.
                startActivity(new Intent(MoneyBoxRecordActivity.this, MoneyBoxRecordInfoActivity.class));
            }
        });
    }

    @OnClick(R.id.back_rl)
    public void onClick() {
        // Closes only this activity and returns to whichever screen started it.
        finish();
    }
}
