/*
 * In-app web page that sets its title from the "title" extra and loads the "url" extra in a
 * WebView with JavaScript and DOM storage turned on. The on-screen back row and the system back
 * key both go through onBackPressed, which steps back through the page history and closes the
 * screen only when there is none. Subclasses pass their own extras and share the rest.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

/**
 * 应用内网页：加载 "url"，标题栏显示 "title"。返回键先回退网页历史，没有历史时关闭页面。
 * HuodongActivity, PdfWebActivity and TakeOutRuleActivtiy are this page with their own extras.
 */
public class WebActivity extends BaseActivity {
    /**
     * Protected so subclasses can reach the page after onCreate has set it.
     */
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        DisplayUtils.hindStatusBar(this);
        TextView textTitle = (TextView) findViewById(R.id.text_title);
        // With no "title" extra, setText(null) leaves the title empty.
        textTitle.setText(getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on because pages loaded here may need them to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 页面内的链接留在本页打开，不跳到外部浏览器
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened inside the WebView before it closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy(), so it releases its resources while
        // the activity is still being torn down.
        webView.destroy();
        super.onDestroy();
    }
}
