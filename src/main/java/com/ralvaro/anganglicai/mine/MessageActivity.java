/*
 * Shows one message's title, time and body, each read from a string extra of the launching intent,
 * and closes when the back area is tapped.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

/**
 * 消息详情：显示 MessageFragment 传入的 "title"、"createtime" 和 "msg"。
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups below search this layout, so it must be set first. A missing extra yields
        // null, which TextView shows as empty text.
        setContentView(R.layout.activity_message);
        DisplayUtils.hindStatusBar(this);
        ((TextView) findViewById(R.id.message_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.message_time)).setText(getIntent().getStringExtra("createtime"));
        ((TextView) findViewById(R.id.message_content)).setText(getIntent().getStringExtra("msg"));
        // Tapping back_rl only finishes the activity; nothing is returned to the caller.
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
