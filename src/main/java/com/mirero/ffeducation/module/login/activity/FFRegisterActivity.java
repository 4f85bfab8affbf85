/*
 * Runs the first step of registration: the user enters a phone number, requests a verification
 * code, ticks the agreement and submits the code. On success it moves on to FFSetPwdActivity with
 * the number and the code. The get-code button is enabled only while the number matches telRegex,
 * and a tap hands the number to FFRegisterModel. The model answers through getCodeForRegister or
 * getCodeForRegisterFailed, and success starts a 60-second countdown that hides ll_getcode until
 * it ends. next_step runs checkPhoneNumberAndCode and then verifyCode, which is answered by
 * onSucVerifyCode or onFailVerifyCode, while mStrAccout remembers which number the code was sent
 * for.
 */
package com.mirero.ffeducation.module.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.helper.FLog;
import com.ff.framework.view.circleptextprogressbar.CircleTextProgressbar;
import com.ff.framework.view.dialog.FDialog;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.login.model.FFRegisterModel;
import com.mirero.ffeducation.module.personal.activity.FFAgreementActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：获取并校验验证码后进入设置密码页面
 */
@NBSInstrumented
public class FFRegisterActivity extends FFBaseActivity implements View.OnClickListener, FFIRegisterActivity,
        TraceFieldInterface {

    @Bind(R.id.iv_del)
    ImageView mIvDel;
    @Bind(R.id.tv_getcode)
    TextView mTvGetcode;
    @Bind(R.id.iv_agree)
    ImageView mIvAgree;
    @Bind(R.id.tv_time_progress)
    CircleTextProgressbar mTvTimeProgress;
    @Bind(R.id.et_accout_login)
    EditText mEtAccout;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.iv_del_code)
    ImageView mIvDelCode;
    @Bind(R.id.ll_getcode)
    AutoLinearLayout mLlGetcode;
    @Bind(R.id.tv_user_agreement)
    TextView mTvUserAgreement;
    private FFRegisterModel mFFRegisterModel;
    private FDialog mCodeDialog;
    private static String REGISTER_PHONE = "用户已注册";

    /**
     * Countdown length in seconds. setTimeProgress turns it into 60 * 1000 = 60000 ms for the bar
     * and subtracts the listener's progress from it to get the number shown.
     */
    private final static int CountDownTime = 60;
    /**
     * Flipped by iv_agree. checkPhoneNumberAndCode refuses to continue while it is false.
     */
    private boolean isReadAgr = false;
    /**
     * Used by both wrong-number branches of checkPhoneNumberAndCode, which reset its title before
     * each show.
     */
    private FDialog mFDialog;
    private String telRegex;
    /**
     * Holds the number the last code request was made for, and stays null until the first tap on
     * tv_getcode.
     */
    private String mStrAccout;
    //登录回调
    private FFLoginManager.LoginCallBack mLoginCallBack;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // The title bar's back image and right-hand text are wired here rather than by the binder,
        // which is why onClick also has cases for titleLeftIV and titleRightTV.
        initTitle(R.mipmap.back, R.string.register, 0, R.string.login);
        mTitleLeftIV.setOnClickListener(this);
        mTitleRightTV.setOnClickListener(this);
        mEtAccout.addTextChangedListener(maccountwatch);
        mEtCode.addTextChangedListener(mcodewatch);
        addOnFocusListener();
        setTimeProgress();
        mFFRegisterModel = new FFRegisterModel(this);
        // The pattern is a 1 followed by exactly ten digits, and String.matches needs the whole
        // input to fit. So 12345678901 passes, while 1234567890 (ten characters) and 22345678901
        // fail.
        telRegex = "[1]"+"\\d{10}";
        initDialog();
        initGetCodeDialog();

        // The account watcher runs only when the text changes, so the starting state of the
        // get-code button has to be set here once.
        if(TextUtils.isEmpty(mEtAccout.getText().toString())){
            mTvGetcode.setEnabled(false);
            mTvGetcode.setTextColor(getResources().getColor(R.color.gray));
        }
        mLoginCallBack = FFLoginManager.instance().new LoginCallBack();
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan set
        // below.
        mTvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannable = new SpannableStringBuilder(getResources().getString(R.string.login_read));
        // Characters 0 to 6 of login_read stay plain text, and index 7 to the end becomes the
        // TextClick link. For example, a 20-character string makes 13 characters clickable. The
        // string must have at least 7 characters or setSpan throws.
        spannable.setSpan(new TextClick(),7,spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvUserAgreement.setText(spannable);
        FLog.i("register_onInit");
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @OnClick({R.id.iv_del, R.id.tv_getcode, R.id.iv_agree, R.id.et_code, R.id.iv_del_code, R.id.rl_addcode, R.id.next_step})
    @Override
    public void onClick(View view) {
        // The trace enter and exit calls bracket the whole switch, and no branch returns early. So
        // ids without a case, such as et_code and rl_addcode, still pass through both calls and do
        // nothing else.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.titleLeftIV:
                FLog.i("onClick_titleLeftIV");
                finish();
                break;
            case R.id.iv_del:
                // Setting empty text also fires maccountwatch. That watcher greys out and disables
                // tv_getcode, because an empty string fails telRegex.
                mEtAccout.setText(null);
                mIvDel.setVisibility(View.GONE);
                break;
            case R.id.iv_del_code:
                mEtCode.setText(null);
                mIvDelCode.setVisibility(View.GONE);
                break;
            case R.id.tv_getcode:
                Map<String, String> map = new HashMap<>();
                map.put("mobile", mEtAccout.getText().toString());
                map.put("sendType", "0");
                // The number is captured at request time so that next_step can reject a number
                // edited after the code was sent.
                mStrAccout = mEtAccout.getText().toString();
                mFFRegisterModel.getCodeForRegister(map, this);

                break;
            case R.id.next_step:
                // Only a passing check reaches verifyCode; every failing path has already shown a
                // toast or the dialog.
                if(checkPhoneNumberAndCode()) {
                    Map<String, String> mapcode = new HashMap<>();
                    mapcode.put("mobile", mEtAccout.getText().toString());
                    mapcode.put("verificationCode", mEtCode.getText().toString());
                    mFFRegisterModel.verifyCode(mapcode, this);
                }
                break;
            case R.id.iv_agree:
                if (isReadAgr) {
                    isReadAgr = false;
                    mIvAgree.setImageDrawable(getResources().getDrawable(R.mipmap.unread));
                } else {
                    isReadAgr = true;
                    mIvAgree.setImageDrawable(getResources().getDrawable(R.mipmap.read));
                }
                break;
            case R.id.titleRightTV:
                FLog.i("onClick_titleRightTV");
                Intent intent = new Intent(FFRegisterActivity.this, FFLoginActivity.class);
                intent.putExtra("from_resetpwd",true);
                startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    //获取验证码倒计时ProgressBar
    private void setTimeProgress() {
        mTvTimeProgress.setTimeMillis(CountDownTime * 1000);
        mTvTimeProgress.setProgress(CountDownTime);
        mTvTimeProgress.setProgressType(CircleTextProgressbar.ProgressType.COUNT);// 设置倒计时风格
        mTvTimeProgress.setOutLineColor(getResources().getColor(R.color.e9e8e7));
        mTvTimeProgress.setInCircleColor(Color.WHITE);// 设置圆环背景
        mTvTimeProgress.setProgressLineWidth(3);// 设置圆环宽度
        mTvTimeProgress.setProgressColor(getResources().getColor(R.color.color_loginbtn));// 设置进度颜色
        // The listener id 0 comes back as what. The text shown is CountDownTime - progress, so
        // progress 45 displays 15. When progress reaches 60 the difference is 0, the bar is hidden
        // and ll_getcode is shown again. The null checks skip all of this once the binder has
        // cleared these fields.
        mTvTimeProgress.setCountdownProgressListener(0, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                FLog.i("progress="+progress);
                if(mTvTimeProgress!=null &&
                        mLlGetcode!=null){
                    mTvTimeProgress.setText(String.valueOf(CountDownTime - progress));
                    if (CountDownTime - progress == 0) {
                        mTvTimeProgress.setVisibility(View.GONE);
                        mLlGetcode.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

    }

    /**
     * The checks run in order and stop at the first failure: agreement ticked, number non-empty,
     * code non-empty, number matching telRegex, then number equal to mStrAccout. Example: a code
     * requested for 12345678901, with the field later changed to 12345678902, shows the
     * wrong-number dialog. If no code was requested on this screen, mStrAccout is null and that
     * last test passes. The method returns true only from the single checkResult = true branch.
     */
    private boolean checkPhoneNumberAndCode() {
        boolean checkResult = false;
        if (!isReadAgr) {
            Toast.makeText(this, getResources().getString(R.string.login_read_first), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEtAccout.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.login_phonenum), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.login_inputcode), Toast.LENGTH_SHORT).show();
        } else if (mEtAccout.getText().toString().matches(telRegex)) {
            if (TextUtils.isEmpty(mStrAccout) || mStrAccout.equals(mEtAccout.getText().toString())) {
                checkResult = true;
            } else {
                if (mFDialog != null) {
                    mFDialog.setCustomTitleText(getResources().getString(R.string.login_input_right_phone));
                    mFDialog.show();
                }
            }
        } else {
            if (mFDialog != null) {
                mFDialog.setCustomTitleText(getResources().getString(R.string.login_input_right_phone));
                mFDialog.show();
            }
        }
        return checkResult;

    }

    private TextWatcher maccountwatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This runs on every keystroke and on setText. It shows the clear icon whenever there
            // is text, while the focus listener hides the icon again on blur.
            if (!TextUtils.isEmpty(s.toString())) {
                mIvDel.setVisibility(View.VISIBLE);
            } else {
                mIvDel.setVisibility(View.GONE);
            }
            // The button is enabled only for a full match. For example, after typing 10 of the 11
            // digits it stays grey and disabled.
            if (!s.toString().matches(telRegex)) {
                mTvGetcode.setTextColor(getResources().getColor(R.color.gray));
                mTvGetcode.setEnabled(false);
            } else {
                mTvGetcode.setTextColor(getResources().getColor(R.color.color_loginbtn));
                mTvGetcode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher mcodewatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                mIvDelCode.setVisibility(View.VISIBLE);
            } else {
                mIvDelCode.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void addOnFocusListener() {
        mEtAccout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the clear icon appears only if there is text to clear; on blur it is
                // always hidden.
                boolean isShowClearIV = hasFocus;
                if (isShowClearIV) {
                    if (!TextUtils.isEmpty(mEtAccout.getText().toString())) {
                        mIvDel.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIvDel.setVisibility(View.GONE);
                }
            }
        });
        mEtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                boolean isShowClearIV = hasFocus;
                if (isShowClearIV) {
                    if (!TextUtils.isEmpty(mEtCode.getText().toString())) {
                        mIvDelCode.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIvDelCode.setVisibility(View.GONE);
                }
            }
        });


    }


    /**
     * Built once in onInit. Its single button only dismisses the dialog.
     */
    private void initDialog() {
        mFDialog = new FDialog(this);
        mFDialog.setCustomTitleText(getResources().getString(R.string.login_input_right_phone));
        mFDialog.setButton(FDialog.BUTTON_MODE.SINGLE_BUTTON, new String[]{getResources().getString(R.string.login_yes)}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mFDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        }});
    }

    /**
     * Shown by getCodeForRegisterFailed when the failure message equals the login_registered_phone
     * text.
     */
    private void initGetCodeDialog() {
        mCodeDialog = new FDialog(this);
        mCodeDialog.setCustomTitleText(getResources().getString(R.string.login_registered_phone));
        mCodeDialog.setButton(FDialog.BUTTON_MODE.SINGLE_BUTTON, new String[]{getResources().getString(R.string.login_yes)}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mCodeDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        }});
    }

    @Override
    public void getCodeForRegister(String data) {
        Toast.makeText(this, getResources().getString(R.string.login_code_set), Toast.LENGTH_SHORT).show();
        if(mTvTimeProgress != null) {
            mTvTimeProgress.setVisibility(View.VISIBLE);
            mTvTimeProgress.start();
        }
        mLlGetcode.setVisibility(View.GONE);

    }

    @Override
    public void getCodeForRegisterFailed(String failmsg) {
        if (!TextUtils.isEmpty(failmsg)) {
            // The failure text is compared with the login_registered_phone resource string. An
            // exact match opens mCodeDialog, any other text becomes a toast, and an empty or null
            // message shows nothing.
            if (mCodeDialog != null && failmsg.equals(getResources().getString(R.string.login_registered_phone))) {
                mCodeDialog.setCustomTitleText(getResources().getString(R.string.login_registered_phone));
                mCodeDialog.show();
            } else {
                Toast.makeText(FFRegisterActivity.this, failmsg, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onSucVerifyCode() {
        // The fields are read at callback time, and the next screen receives them as the mobile
        // and verifyCode extras.
        Intent intent = new Intent(FFRegisterActivity.this,FFSetPwdActivity.class);
        intent.putExtra("mobile",mEtAccout.getText().toString());
        intent.putExtra("verifyCode",mEtCode.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onFailVerifyCode(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each of these lifecycle overrides reports the class name to the NBS tracing classes
        // first and then calls super.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its listener is no longer driven once the activity is gone. The
        // null check covers a field that unbind has cleared.
        if (mTvTimeProgress != null) {
            mTvTimeProgress.stop();
        }
        super.onDestroy();
    }

    @NBSInstrumented
    private class TextClick extends ClickableSpan{

        @Override
        public void onClick(View widget) {
            NBSEventTraceEngine.onClickEventEnter(widget, this);
            Intent intent = new Intent(FFRegisterActivity.this, FFAgreementActivity.class);
            startActivity(intent);
            NBSEventTraceEngine.onClickEventExit();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set and super is not called, so the link keeps none of
            // ClickableSpan's default underline or link colour.
            ds.setColor(getResources().getColor(R.color._ffad00));//设置文件颜色
        }

    }

}
