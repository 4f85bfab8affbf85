/*
 * Settings screen that opens password change, about and feedback screens, offers a dial-to-service
 * dialog and a logout confirmation, and shows the app version. Both dialogs are built once in
 * onInit and reused; every click, including the title back arrow, goes through the one onClick,
 * which switches on the view id. Confirming logout ends the session, resets the main screen's
 * red-dot state and closes this screen. As on the order screen, lifecycle callbacks are reported
 * to the tracing agent.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.helper.FLog;
import com.ff.framework.util.FAppUtil;
import com.ff.framework.view.dialog.FDialog;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.login.activity.FFReSetPwdActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 设置 界面
 */
@NBSInstrumented
public class FFSettingActivity extends FFBaseActivity implements View.OnClickListener, TraceFieldInterface {
    @Bind(R.id.rl_modify_pwd)
    AutoRelativeLayout mRlModifyPwd;
    @Bind(R.id.tv_version)
    TextView mTvVersion;
    @Bind(R.id.rl_about_ff)
    AutoRelativeLayout mRlAboutFf;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.rl_connect_service)
    AutoRelativeLayout mRlConnectService;
    @Bind(R.id.rl_advice)
    AutoRelativeLayout mRlAdvice;
    @Bind(R.id.iv_no_msg)
    ImageView mIvNoMsg;
    @Bind(R.id.rl_no_msg)
    AutoRelativeLayout mRlNoMsg;
    @Bind(R.id.btn_loginout)
    TextView mBtnLoginout;
    /**
     * Dialog shared by the phone text and the contact-service row, built once by initDialog.
     */
    private FDialog mFDialog;
    /**
     * Logout confirmation dialog, built once by initDialogLoginOut.
     */
    private FDialog mFDialogLoginOut;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.setting, 0);
        // The back arrow is not listed in @OnClick, so it is wired here to the same onClick and
        // handled by its titleLeftIV case.
        mTitleLeftIV.setOnClickListener(FFSettingActivity.this);
        initDialog();
        initDialogLoginOut();
        // Shown with a leading "v", so a version name of 2.1.0 reads "v2.1.0".
        mTvVersion.setText("v" + FAppUtil.getVersionName());
    }

    @OnClick({R.id.rl_modify_pwd, R.id.rl_about_ff, R.id.rl_connect_service, R.id.tv_phone, R.id.rl_advice, R.id.rl_no_msg, R.id.btn_loginout})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.titleLeftIV:
                FLog.i("onClick_titleLeftIV");
                finish();
                break;
            // The "fromsetting" extra tells the reset screen it was opened from settings rather
            // than from the login flow.
            case R.id.rl_modify_pwd: {
                Intent intent = new Intent(FFSettingActivity.this, FFReSetPwdActivity.class);
                intent.putExtra("fromsetting", true);
                startActivity(intent);
            }
            break;
            case R.id.rl_about_ff: {
                Intent intent_about = new Intent(FFSettingActivity.this, FFAboutGalvaLioActivity.class);
                startActivity(intent_about);
            }
            break;
            // The phone text and the contact-service row deliberately share one case and open the
            // same dialog.
            case R.id.tv_phone:
            case R.id.rl_connect_service:
                if (mFDialog != null) {
                    mFDialog.show();
                }
                break;
            case R.id.rl_advice:
                startActivity(new Intent(FFSettingActivity.this, FFAdviceActivity.class));
                break;
            case R.id.btn_loginout:
                if (mFDialogLoginOut != null) {
                    mFDialogLoginOut.show();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The left button only dismisses the dialog; the right one opens the dialer with the number
     * already filled in.
     */
    private void initDialog() {
        mFDialog = new FDialog(this);
        mFDialog.setCustomTitleText(getResources().getString(R.string.connect_service));
        mFDialog.setCustomDialogContent(getResources().getString(R.string.connect_service_content));
        mFDialog.setButton(FDialog.BUTTON_MODE.TWO_BUTTON,
                new String[]{getResources().getString(R.string.connect_cancle),
                        getResources().getString(R.string.connect_call)},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                mFDialog.dismiss();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                // The number is read from mTvPhone's text when the button is
                                // pressed, so the dialer gets whatever that view currently shows,
                                // for example "tel:" + "4001234567".
                                Uri data = Uri.parse("tel:" + mTvPhone.getText().toString());
                                intent.setData(data);
                                startActivity(intent);
                                mFDialog.dismiss();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        },
                });
    }

    /**
     * No content text is set; the title alone asks the question, with cancel and log-out buttons.
     */
    private void initDialogLoginOut() {
        mFDialogLoginOut = new FDialog(this);
        mFDialogLoginOut.setCustomTitleText(getResources().getString(R.string.is_loginout));
        mFDialogLoginOut.setButton(FDialog.BUTTON_MODE.TWO_BUTTON,
                new String[]{getResources().getString(R.string.connect_cancle),
                        getResources().getString(R.string.getout)},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                mFDialogLoginOut.dismiss();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                // Ends the session first, then resets the main activity's red-dot
                                // state so a later login does not inherit the old dots, then
                                // closes this screen and the dialog.
                                FFLoginManager.loginout();
                                FFMainActivity.initialRedStatus();
                                finish();
                                mFDialogLoginOut.dismiss();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        },
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the contact and logout dialogs before the activity goes away and drops the
        // references.
        if (mFDialog != null) {
            mFDialog.dismiss();
            mFDialog = null;
        }
        if (mFDialogLoginOut != null) {
            mFDialogLoginOut.dismiss();
            mFDialogLoginOut = null;
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the tracing agent's app-state monitor by class name
        // before delegating to super.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
