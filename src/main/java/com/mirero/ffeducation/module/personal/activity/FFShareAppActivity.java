/*
 * Invite-friends screen. It shows the invite code passed in the intent at once, then sends two
 * requests, for the current customer's profile and for the invite count, using the same parameter
 * map. When the profile arrives its code replaces the one shown, and each failure only shows a
 * toast. The share button opens a share popup whose text ends with whichever code is current.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFPersonalInfoBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.model.FFShareAppModel;
import com.mirero.ffeducation.module.personal.view.FFSharePopWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请好友：显示邀请码和已邀请人数，分享应用
 */
public class FFShareAppActivity extends FFBaseActivity implements FFIShareAppActivity, View.OnClickListener {

    @Bind(R.id.tv_sa_count)
    TextView mTvSaCount;
    @Bind(R.id.tv_sa_view_more)
    TextView mTvSaViewMore;
    @Bind(R.id.tv_sa_invite_note)
    TextView mTvSaInviteNote;
    @Bind(R.id.tv_as_invite_code)
    TextView mTvAsInviteCode;
    @Bind(R.id.tv_as_invite_note)
    TextView mTvAsInviteNote;
    @Bind(R.id.btn_as_invite_btn)
    TextView mBtnAsInviteBtn;

    /**
     * Starts from the "invite_code" extra, which is null if the intent lacks it, and is replaced
     * by the profile's code. Sharing before the profile arrives uses the intent's value.
     */
    private String mInviteCode;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_share_app;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.personal_share_title, 0);
        mTitleLeftIV.setOnClickListener(this);
        mInviteCode = getIntent().getStringExtra("invite_code");
        mTvAsInviteCode.setText(mInviteCode);
        FFShareAppModel model = new FFShareAppModel(this);
        Map<String, String> params = new HashMap<>();
        // The customer number comes from the login manager, not from the intent.
        params.put("customerNumber", FFLoginManager.getCustomerID());
        // The two requests are independent and may finish in either order, since each success
        // callback updates only its own view.
        model.getPersonalDetailInfo(this, params);
        model.getInviteCount(this, params);
    }

    /**
     * The back button also reaches this method through the listener set in onInit.
     */
    @OnClick({R.id.tv_sa_view_more, R.id.btn_as_invite_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
            case R.id.tv_sa_view_more:
                startActivity(new Intent(this, FFInviteFellowActivity.class));
                break;
            case R.id.btn_as_invite_btn:
                // The share text is the share-text string followed directly by mInviteCode, and
                // the popup is anchored at the bottom of the content root.
                new FFSharePopWindow(this, getString(R.string.personal_share_title),
                        getString(R.string.personal_share_text) + mInviteCode, null, null,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.logo))
                        .showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetPersonalInfoSuccess(FFPersonalInfoBean bean) {
        mInviteCode = bean.getCustomerBaseInfo().getInviteCode();
        mTvAsInviteCode.setText(mInviteCode);
    }

    @Override
    public void onGetPersonalInfoFailed(int retcode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetInviteCountSuccess(String count) {
        mTvSaCount.setText(count);
    }

    @Override
    public void onGetInviteCountFailed(int retcode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
