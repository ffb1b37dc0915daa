/*
 * Shows each news entry's trimmed title and registration date, reading the entry from the
 * constructor's list by adapter position.
 */
package com.ralvaro.anganglicai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.NewsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 *信息中心adapter
 */
public class NewsAdapter extends BaseQuickAdapter<NewsListBean.NewsBean,BaseViewHolder> {

    List<NewsListBean.NewsBean> list = new ArrayList<>();
    public NewsAdapter(int layoutResId, List<NewsListBean.NewsBean> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.NewsBean item) {
        int position = helper.getAdapterPosition();
        // Uses the stored list rather than item; a null title or regdate throws on trim.
        NewsListBean.NewsBean newsBean = list.get(position);
        helper.setText(R.id.text_title,newsBean.getTitle().trim());
        helper.setText(R.id.text_date,newsBean.getRegdate().trim());
    }
}
