/*
 * Stand-in for the NetEase IM UI kit's chat window (com.netease.nim.uikit), which no registry serves:
 * a plain screen that names the account the chat is with. There is no IM server, so nothing is sent
 * or received.
 */
package com.netease.nim.uikit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatActivity extends Activity {

    public static final String ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText("与 " + getIntent().getStringExtra(ACCOUNT) + " 聊天");
        TextView note = new TextView(this);
        note.setText("没有IM服务器，消息无法收发");
        layout.addView(title);
        layout.addView(note);
        setContentView(layout);
    }
}
