/*
 * Withdrawal-rules page: a web page that fills in its own URL and title and reuses WebActivity for
 * the rest.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;

import com.ralvaro.anganglicai.common.WapUrl;

/**
 * 提现规则：服务器上的平台规则帮助页（WapUrl.PINGTAIGUIZE，help?code=m-rules）。
 */
public class TakeOutRuleActivtiy extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras go into the intent before super.onCreate, because that call reads "url" and
        // "title" from the intent.
        getIntent().putExtra("url", WapUrl.PINGTAIGUIZE).putExtra("title", "提现规则");
        super.onCreate(savedInstanceState);
    }
}
