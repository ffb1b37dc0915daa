/*
 * Opens the contract in WebActivity under a fixed title, and hands any URL the WebView would
 * download to another app through ACTION_VIEW.
 */
package com.ralvaro.anganglicai.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;

import com.ralvaro.anganglicai.utils.ToastUtils;

/**
 * 投资合同：在 WebView 中打开 "url"。WebView 不能直接显示的 PDF 文件交给系统的查看器打开。
 */
public class PdfWebActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Put into the intent before super.onCreate so it is already present when the base
        // onCreate runs.
        getIntent().putExtra("title", "投资合同");
        super.onCreate(savedInstanceState);
        // 服务器以文件形式返回 PDF 时 WebView 会当作下载处理，这里改为用外部应用查看
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles ACTION_VIEW for that URL. Only the
                    // toast appears, and nothing is downloaded.
                    ToastUtils.shortToast("没有可以打开合同的应用");
                }
            }
        });
    }
}
