/*
 * Shows three message rows: system messages, activity messages and private messages. Each has a
 * red dot and a summary line. Every time the page resumes, the model fetches the system and
 * activity state, and the private message count is read locally from the NIM SDK. The model
 * reports back through the onSuc and onFailed callbacks, which also tell the push control whether
 * notifications are read.
 */
package com.mirero.ffeducation.module.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.ffeducation.MyApp;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.message.model.FFPersonalMsgModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * 消息中心：系统消息、活动消息、私信三行，各带红点和最新一条
 */
public class FFPersonalMessageActivity extends FFBaseActivity implements FFIPersonalMsgActivity, View.OnClickListener {

    private ImageView mIvSystemRed;
    private TextView mTvSystemTime;
    private TextView mTvSystemContent;
    private ImageView mIvActivityRed;
    private TextView mTvActivityTime;
    private TextView mTvActivityContent;
    private ImageView mIvImRed;
    private TextView mTvImContent;
    private FFPersonalMsgModel mPersonalMsgModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_personal_message;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.personal_msg_title, 0);
        mTitleLeftIV.setOnClickListener(this);
        findViewById(R.id.rl_msg_system).setOnClickListener(this);
        findViewById(R.id.rl_msg_activity).setOnClickListener(this);
        mIvSystemRed = (ImageView) findViewById(R.id.iv_msg_system_red);
        mTvSystemTime = (TextView) findViewById(R.id.tv_msg_system_time);
        mTvSystemContent = (TextView) findViewById(R.id.tv_msg_system_content);
        mIvActivityRed = (ImageView) findViewById(R.id.iv_msg_activity_red);
        mTvActivityTime = (TextView) findViewById(R.id.tv_msg_activity_time);
        mTvActivityContent = (TextView) findViewById(R.id.tv_msg_activity_content);
        mIvImRed = (ImageView) findViewById(R.id.iv_msg_im_red);
        mTvImContent = (TextView) findViewById(R.id.tv_msg_im_content);
        mPersonalMsgModel = new FFPersonalMsgModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, not only in onInit, so the red dots update after
        // returning from a detail page.
        mPersonalMsgModel.getSystemMsgRed(this);
        mPersonalMsgModel.getActivityMsgRed(this);
        // Reads the total unread count from the NIM SDK directly, with no server request.
        int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        mIvImRed.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // For example, an unread count of 3 shows the dot and the text 3条未读私信. A count of 0 hides
        // the dot and shows 暂无私信.
        mTvImContent.setText(unread > 0 ? unread + "条未读私信" : "暂无私信");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_msg_system:
                startActivity(new Intent(this, FFSystemMsgActivity.class));
                break;
            case R.id.rl_msg_activity:
                startActivity(new Intent(this, FFActivityMsgActivity.class));
                break;
            // Only the title back icon uses this listener apart from the two rows, so the default
            // branch closes the page.
            default:
                finish();
                break;
        }
    }

    @Override
    public void onSucRedSystem(String s, String total, String string) {
        // Only the exact string "1" turns the dot on. Any other value, including null, hides it.
        boolean red = "1".equals(s);
        // The push control receives the opposite of the dot flag.
        MyApp.getAppContext().ffjPushControl.setNotifySysStatus(!red);
        mIvSystemRed.setVisibility(red ? View.VISIBLE : View.GONE);
        // The value passed in as total is shown in the time field.
        mTvSystemTime.setText(total);
        mTvSystemContent.setText(string);
    }

    @Override
    public void onFailedRedSystem(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSucRedActivity(String s, String total, String string) {
        boolean red = "1".equals(s);
        // Follows the same rule as the system row: "1" shows the dot, and the push control
        // receives the opposite flag.
        MyApp.getAppContext().ffjPushControl.setNotifyActivityStatus(!red);
        mIvActivityRed.setVisibility(red ? View.VISIBLE : View.GONE);
        mTvActivityTime.setText(total);
        mTvActivityContent.setText(string);
    }

    @Override
    public void onFailedRedActivity(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }
}
