/*
 * Runs the login screen, which signs a user in with a phone number plus either a password or an
 * SMS verification code. onInit wires the text watchers, focus listeners, countdown widget and two
 * dialogs. onClick dispatches each tap by view id; the login button validates the fields for the
 * current loginType, then loginIn passes a parameter map to FFLoginModel together with this
 * activity as its FFILoginActivity. onLoginSuccess, onLoginFail, onGetCodeSuccess and
 * onGetCodeFail handle the outcomes. After a successful login the screen closes and, when NIM
 * credentials are stored, logs into NIM; on Android 6.0 and later both wait for the
 * storage-permission result, and a denial closes the screen without the NIM login.
 */
package com.mirero.ffeducation.module.login.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.mirero.ffeducation.MyApp;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.login.model.FFLoginModel;
import com.mirero.ffeducation.module.message.view.NimCache;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing View.OnClickListener lets the bound views and the title-bar icons registered in
 * onInit share one onClick; TraceFieldInterface and the annotation hook the class into NBS
 * tracing.
 */
@NBSInstrumented
public class FFLoginActivity extends FFBaseActivity implements View.OnClickListener ,FFILoginActivity,TraceFieldInterface {
    /**
     * Sent as the loginType request value and held in loginType to choose which fields are checked
     * and sent: ACCOUNT_TYPE is password login, CODE_TYPE is verification-code login.
     */
    private static final String ACCOUNT_TYPE = "0";
    private static final String CODE_TYPE = "1";
    private static final String KICK_OUT = "KICK_OUT";
    /**
     * Length of the resend countdown in seconds; the widget's progress value is subtracted from it
     * to get the seconds still shown.
     */
    private static final int CountDownTime = 60;

    @Bind(R.id.account_login) TextView mAccountLogin;
    @Bind(R.id.code_login) TextView mCodeLogin;
    @Bind(R.id.account_line) View mAccountLine;
    @Bind(R.id.code_line) View mCodeLine;
    @Bind(R.id.et_accout) EditText mEtAccout;
    @Bind(R.id.et_pwd) EditText mEtPwd;
    @Bind(R.id.addpwd) AutoRelativeLayout mAddpwd;
    @Bind(R.id.et_code)EditText mEtCode;
    @Bind(R.id.tv_getcode) TextView mTvGetcode;
    @Bind(R.id.rl_addcode) AutoRelativeLayout mRlAddcode;
    @Bind(R.id.iv_del) ImageView mIvDel;
    @Bind(R.id.tv_time_progress) CircleTextProgressbar mTvTimeProgress;
    @Bind(R.id.iv_del_pwd) ImageView mIvDelPwd;
    @Bind(R.id.iv_del_code) ImageView mIvDelCode;
    @Bind(R.id.ll_getcode)AutoLinearLayout mLlGetCode;

    private FDialog mFDialog;
    private FDialog mFDialogRegister;
    /**
     * LoginCallBack is an inner class, so this instance is tied to the FFLoginManager singleton;
     * it is told the token after a successful login.
     */
    private FFLoginManager.LoginCallBack mLoginCallBack;
    /**
     * Set in onInit to a pattern of exactly 11 digits starting with 1 and then 3 to 9, e.g.
     * 13800000000 matches, while 12800000000 and 1380000000 do not.
     */
    private String telRegex;
    /**
     * Starts as password login; only taps on account_login and code_login change it.
     */
    private String loginType = ACCOUNT_TYPE;
    /**
     * Six to twenty characters drawn from letters, digits and the listed symbols, including a
     * full-width question mark: "abc123" passes, "abc12" is too short, "abc-123" fails because '-'
     * is not allowed.
     */
    private static final String PASSWORD_REGEX="^[\\@A-Za-z0-9\\!\\#\\$\\%\\^\\&\\*\\@\\?\\？]{6,20}$";
    private boolean isfromResetPwd = false;
    /**
     * Pending NIM login; each of its three callbacks sets it back to null.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Stays null until a code is requested; afterwards checkPhoneNumberAndCode refuses to log in
     * if the account field no longer matches it.
     */
    private String mStrAccout;//判断id改变重新获取验证码
    private FFLoginModel mFFLoginModel;


    @Override protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    /**
     * Listeners are attached before any user input can arrive, and both dialogs are created here
     * before any validation can show them.
     */
    @Override protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.login, 0, R.string.register);
        mTitleLeftIV.setOnClickListener(this);
        mTitleRightTV.setOnClickListener(this);
        mEtAccout.addTextChangedListener(maccountwatch);
        mEtPwd.addTextChangedListener(mpwdwatch);
        mEtCode.addTextChangedListener(mcodewatch);
        addOnFocusListener();
        setTimeProgress();
        // The inner LoginCallBack is created from the FFLoginManager singleton instance.
        mLoginCallBack = FFLoginManager.instance().new LoginCallBack();
        telRegex = "^1[3-9]\\d{9}$";

        // The get-code button starts disabled only when the account field is empty at start-up;
        // from then on maccountwatch enables or disables it on every edit.
        if(TextUtils.isEmpty(mEtAccout.getText().toString())){
            mTvGetcode.setEnabled(false);
            mTvGetcode.setTextColor(getResources().getColor(R.color.gray));
        }

        // The from_resetpwd extra is only logged in this class.
        isfromResetPwd = getIntent().getBooleanExtra("from_resetpwd" ,false);
        FLog.i("isfromreset=" + isfromResetPwd);
        mFFLoginModel = new FFLoginModel(this);
        initDialog();
        initDialogNoRegister();
        FLog.i("login_onInit");
    }

    @Override protected View getLoadingView() {
        return null;
    }

    /**
     * The listed ids are the ones the binder forwards; titleLeftIV and titleRightTV reach this
     * method through the plain listeners set in onInit. Taps on the input fields and their rows
     * match no case and fall through to default.
     */
    @OnClick({R.id.account_login, R.id.code_login, R.id.et_accout, R.id.et_pwd, R.id.addpwd,
              R.id.et_code, R.id.tv_getcode, R.id.rl_addcode, R.id.iv_del, R.id.iv_del_pwd,
              R.id.iv_del_code, R.id.btn_login, R.id.tv_forget_pwd})
    @Override
    public void onClick(View v) {
        // The NBS enter and exit calls bracket the switch; each case ends with break, so the exit
        // call runs after it.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.titleLeftIV:
                FLog.i("onClick_titleLeftIV");
                this.finish();
                break;
            case R.id.account_login:
                // Both modes share mEtAccout; switching only swaps which of the password row and
                // the code row is visible and leaves any typed text in place.
                loginType = ACCOUNT_TYPE;
                mAccountLogin.setTextColor(getResources().getColor(R.color.color_loginbtn));
                mCodeLogin.setTextColor(getResources().getColor(R.color.black));
                mAccountLine.setVisibility(View.VISIBLE);
                mCodeLine.setVisibility(View.GONE);
                mAddpwd.setVisibility(View.VISIBLE);
                mRlAddcode.setVisibility(View.GONE);
                break;
            case R.id.code_login:
                loginType = CODE_TYPE;
                mCodeLogin.setTextColor(getResources().getColor(R.color.color_loginbtn));
                mAccountLogin.setTextColor(getResources().getColor(R.color.black));
                mCodeLine.setVisibility(View.VISIBLE);
                mAccountLine.setVisibility(View.GONE);
                mAddpwd.setVisibility(View.GONE);
                mRlAddcode.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_del:
                mEtAccout.setText(null);
                mIvDel.setVisibility(View.GONE);
                break;
            case R.id.iv_del_pwd:
                mEtPwd.setText(null);
                mIvDelPwd.setVisibility(View.GONE);
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(FFLoginActivity.this, FFReSetPwdActivity.class));
                break;
            case R.id.iv_del_code:
                mEtCode.setText(null);
                mIvDelCode.setVisibility(View.GONE);
                break;
            case R.id.tv_getcode:
                // Records the number the code is sent to so checkPhoneNumberAndCode can detect a
                // later edit. This case is reachable only while the button is enabled, which
                // maccountwatch allows only for a number matching telRegex.
                mStrAccout = mEtAccout.getText().toString();

                Map<String ,String> map = new HashMap<>();
                map.put("mobile", mEtAccout.getText().toString());
                map.put("sendType", "1");
                mFFLoginModel.getCodeForLogin(map,this);

                break;
            case R.id.btn_login:
                // Validation picks the field set for the current mode; loginIn checks loginType
                // again to build the matching request.
                if(ACCOUNT_TYPE.equals(loginType)){
                    if(checkPhoneNumberAndPwd()){
                        loginIn();
                    }
                }else {
                    if(checkPhoneNumberAndCode()){
                        loginIn();
                    }
                }
                break;
            case R.id.titleRightTV:
                FLog.i("onClick_titleRightTV");
                startActivity(new Intent(FFLoginActivity.this,FFRegisterActivity.class));
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The loading dialog is shown before the request and closed in onLoginSuccess or onLoginFail.
     * Password mode sends loginType "0", mobile and password; code mode sends "1", mobile and
     * verifyCode.
     */
    private void loginIn(){
        if(ACCOUNT_TYPE.equals(loginType)){
            showLoadingDialog(null);
            Map<String, String> pwdMap = new HashMap<>();
            pwdMap.put("loginType", ACCOUNT_TYPE);
            pwdMap.put("mobile", mEtAccout.getText().toString());
            pwdMap.put("password", mEtPwd.getText().toString());
            mFFLoginModel.login(pwdMap, this);
        } else {
            showLoadingDialog(null);
            Map<String, String> codeMap = new HashMap<>();
            codeMap.put("loginType", CODE_TYPE);
            codeMap.put("mobile", mEtAccout.getText().toString());
            codeMap.put("verifyCode", mEtCode.getText().toString());
            mFFLoginModel.login(codeMap, this);
        }
    }

    /**
     * Configures the resend countdown once from onInit; the listener registered with what = 0
     * turns each progress value into the number of seconds shown.
     */
    private void setTimeProgress(){
        mTvTimeProgress.setTimeMillis(60 * 1000L);
        mTvTimeProgress.setProgress(CountDownTime);
        mTvTimeProgress.setProgressType(CircleTextProgressbar.ProgressType.COUNT);

        mTvTimeProgress.setOutLineColor(getResources().getColor(R.color.e9e8e7));
        mTvTimeProgress.setInCircleColor(Color.WHITE);
        mTvTimeProgress.setProgressLineWidth(3);
        mTvTimeProgress.setProgressColor(getResources().getColor(R.color.color_loginbtn));

        mTvTimeProgress.setCountdownProgressListener(0, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                FLog.i("progress=" + progress);
                // These fields can be null once the binder's unbind has cleared them, so a late
                // tick does nothing.
                if(mTvTimeProgress != null && mLlGetCode != null){
                    // Example: progress 45 shows "15"; at progress 60 the text is "0", the widget
                    // hides and the get-code row returns for a new request.
                    mTvTimeProgress.setText(String.valueOf(CountDownTime - progress));
                    if (CountDownTime - progress == 0) {
                        mTvTimeProgress.setVisibility(View.GONE);
                        mLlGetCode.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty number gives a toast, a
     * number not matching telRegex gives the dialog, an empty password gives a toast, and a space
     * or a regex mismatch gives a toast. Only when all pass does it return true.
     */
    private boolean checkPhoneNumberAndPwd(){
        boolean mIsPhone = false;
        if(TextUtils.isEmpty(mEtAccout.getText().toString())){
            Toast.makeText(FFLoginActivity.this, getResources().getString(R.string.login_phonenum), Toast.LENGTH_SHORT).show();
        } else {
            //手机号格式不对
            if(!mEtAccout.getText().toString().matches(telRegex)){
                if(mFDialog != null) {
                    mFDialog.setCustomTitleText(getResources().getString(R.string.login_input_right_phone));
                    mFDialog.show();
                }

            } else {
                if(mEtPwd.getText().toString().isEmpty()){
                    Toast.makeText(FFLoginActivity.this, getResources().getString(R.string.login_inputpwd), Toast.LENGTH_SHORT).show();
                } else {
                    // isSpaceInString rejects ASCII spaces before the regex runs; any input that
                    // gets past both is already 6 to 20 characters long.
                    if(isSpaceInString(mEtPwd.getText().toString()) || !mEtPwd.getText().toString().matches(PASSWORD_REGEX)){
                        Toast.makeText(FFLoginActivity.this, getResources().getString(R.string.login_pwd_prompt), Toast.LENGTH_SHORT).show();
                    } else {
                        if(mEtPwd.getText().toString().length() >= 6 && mEtPwd.getText().toString().length() <=20){
                            mIsPhone = true;
                        } else {
                            Toast.makeText(FFLoginActivity.this, getResources().getString(R.string.login_pwd_prompt), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }

        return mIsPhone;
    }

    /**
     * Unlike the password check, this tests for an empty code before it checks the number's
     * format, so an empty code is reported even when the number is also wrong.
     */
    private boolean checkPhoneNumberAndCode(){
        boolean mIsPhone = false;
        if(TextUtils.isEmpty(mEtAccout.getText().toString())){
            Toast.makeText(FFLoginActivity.this, getResources().getString(R.string.login_phonenum), Toast.LENGTH_SHORT).show();
        } else {
            if(TextUtils.isEmpty(mEtCode.getText().toString())){
                Toast.makeText(FFLoginActivity.this, getResources().getString(R.string.login_inputcode), Toast.LENGTH_SHORT).show();
            } else {
                if(!mEtAccout.getText().toString().matches(telRegex)){
                    if(mFDialog != null) {
                        mFDialog.setCustomTitleText(getResources().getString(R.string.login_input_right_phone));
                        mFDialog.show();
                    }
                } else {
                    // Example: a code requested for 13800000000 with the field later edited to
                    // 13900000000 brings up the dialog and blocks login. If no code was requested,
                    // mStrAccout is null and this check passes.
                    if(!TextUtils.isEmpty(mStrAccout) && !mStrAccout.equals(mEtAccout.getText().toString())){
                        if(mFDialog != null) {
                            mFDialog.setCustomTitleText(getResources().getString(R.string.login_input_right_phone));
                            mFDialog.show();
                        }
                    } else {
                        mIsPhone = true;
                    }
                }
            }
        }

        return mIsPhone;
    }

    /**
     * Single-button dialog reused by both validators; each caller sets the title again before
     * showing it.
     */
    private void initDialog(){
        mFDialog = new FDialog(FFLoginActivity.this);
        mFDialog.setCustomTitleText(getResources().getString(R.string.login_input_right_phone));
        mFDialog.setButton(FDialog.BUTTON_MODE.SINGLE_BUTTON, new String[]{getResources().getString(R.string.login_yes)},
                new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        mFDialog.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }});
    }

    /**
     * Shown when a failure message equals the not-registered string: the first button only closes
     * it, the second closes it and opens FFRegisterActivity.
     */
    private void initDialogNoRegister(){
        mFDialogRegister = new FDialog(FFLoginActivity.this);
        mFDialogRegister.setCustomTitleText(getResources().getString(R.string.login__phone_registed_no));
        mFDialogRegister.setButton(FDialog.BUTTON_MODE.TWO_BUTTON, new String[]{getResources().getString(R.string.login_know),
                                   getResources().getString(R.string.register)},
                                   new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                mFDialogRegister.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                mFDialogRegister.dismiss();
                startActivity(new Intent(FFLoginActivity.this,FFRegisterActivity.class));
                NBSEventTraceEngine.onClickEventExit();
            }
        }});
    }

    @Override
    public void onLoginSuccess(String tokenid) {
        // The account is saved before anything else and does not depend on the NIM outcome.
        FFLoginManager.saveAccout(mEtAccout.getText().toString());//保存当前账号
        MyApp.getAppContext().ffjPushControl.resumePush();
        // From Android 6.0 the NIM login moves into onBasicPermissionSuccess; below 6.0 it runs at
        // once, and only when both the NIM token and accid are non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestBasicPermission();//解决IM Android 6.0以上手动获取权限
        } else if(!TextUtils.isEmpty(FFLoginManager.getNimToken()) && !TextUtils.isEmpty(FFLoginManager.getNimAccid())){
                //自己封装的api IM登录
                loginNim();
        }
        dismissLoadingDialog();
        // On Android 6.0 and above the screen closes from the permission result callbacks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            FFLoginActivity.this.finish();
        }
        // finish() only schedules closing, so the callback, the countdown stop and the analytics
        // sign-in below still run.
        mLoginCallBack.onLoginSuccess(tokenid);
        if (mTvTimeProgress != null) {
            mTvTimeProgress.stop();
        }
        // 统计APP中用户的行为属性（比如ID、名称、年龄等）的接口。
        MobclickAgent.onProfileSignIn(FFLoginManager.getCustomerID());
    }

    /**
     * A null or empty status closes the loading dialog and shows nothing else; a status equal to
     * the localized not-registered text opens the register dialog, and any other text becomes a
     * toast.
     */
    @Override
    public void onLoginFail(String status) {
        FLog.i("status=" + status);
        dismissLoadingDialog();
        if(!TextUtils.isEmpty(status)){
            if(mFDialogRegister != null && status.equals(getResources().getString(R.string.login__phone_registed_no))){
                mFDialogRegister.show();
            }else{
                Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void onGetCodeSuccess() {
        // Swaps the get-code row for the running countdown; the progress listener in
        // setTimeProgress brings the row back when the count reaches zero.
        Toast.makeText(FFLoginActivity.this, getResources().getString(R.string.login_code_set), Toast.LENGTH_SHORT).show();
        if(mTvTimeProgress != null) {
            mTvTimeProgress.setVisibility(View.VISIBLE);
            mTvTimeProgress.start();
        }
        mLlGetCode.setVisibility(View.GONE);
    }

    /**
     * 获取验证码失败/手机号没注册
     */
    @Override
    public void onGetCodeFail(String str) {
        // Uses the same exact string match as onLoginFail, so the register dialog appears only
        // when the message equals the resource text; an empty message shows nothing.
        if(!TextUtils.isEmpty(str)){
            if(mFDialogRegister != null &&  str.equals(getResources().getString(R.string.login__phone_registed_no))){
                mFDialogRegister.show();
            }else{
                Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Each field's clear icon appears on gaining focus only if the field has text, and hides on
     * losing focus; the watchers below also switch it on every edit, whatever the focus.
     */
    private void addOnFocusListener(){
        mEtAccout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(mEtAccout.getText().toString())) {
                        mIvDel.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIvDel.setVisibility(View.GONE);
                }
            }
        });

        mEtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(mEtPwd.getText().toString())) {
                        mIvDelPwd.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIvDelPwd.setVisibility(View.GONE);
                }
            }
        });

        mEtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
     * Besides the clear icon, this enables the get-code button only for a full valid number:
     * typing the eleventh digit of 13800000000 enables it, and deleting any digit disables it
     * again.
     */
    private TextWatcher maccountwatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                mIvDel.setVisibility(View.VISIBLE);
            } else {
                mIvDel.setVisibility(View.GONE);
            }

            //手机号输入判断
            if(!s.toString().matches(telRegex)){
                mTvGetcode.setTextColor(getResources().getColor(R.color.gray));
                mTvGetcode.setEnabled(false);
            } else{
                mTvGetcode.setTextColor(getResources().getColor(R.color.color_loginbtn));
                mTvGetcode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Only switches the password clear icon between visible and gone as text appears or empties.
     */
    private TextWatcher mpwdwatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                mIvDelPwd.setVisibility(View.VISIBLE);
            } else {
                mIvDelPwd.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Only switches the code clear icon between visible and gone as text appears or empties.
     */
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


    /**
     * Only the ' ' character counts, and the method returns at the first one found; empty input
     * returns false. Tabs and other whitespace are left to PASSWORD_REGEX, which also rejects
     * them.
     */
    private boolean isSpaceInString(String str){
        boolean spaceInString = false;
        StringBuffer sb = new StringBuffer();
        sb.append(str);
        for(int i=0;i<sb.length();i++){
            if (sb.charAt(i) == ' '){
                spaceInString =true;
                FLog.i("isSpaceInString");
                return spaceInString;
            }
        }
        return spaceInString;
    }

    /**
     * NIM登录
     */
    private void loginNim() {
        // Uses the accid and token stored in FFLoginManager; the future is kept in loginRequest
        // until a callback clears it.
        loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(FFLoginManager.getNimAccid(), FFLoginManager.getNimToken()));
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                FLog.i(" LoginAcitivity NIM login success");
                loginRequest = null;
                //记录云信账号
                NimCache.setAccount(FFLoginManager.getNimAccid());
                // Writes the same accid and token back through FFLoginManager after the login
                // succeeds.
                saveLoginInfo(FFLoginManager.getNimAccid(),FFLoginManager.getNimToken());

                NIMClient.toggleNotification(true);
                //统一注册消息接收
                MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
                // Registered with true, so from this point every batch of incoming messages runs
                // messageObserver.
                service.observeReceiveMessage(messageObserver, true);
            }

            @Override
            public void onFailed(int code) {
                loginRequest = null;
                FLog.i(" LoginAcitivity NIM login failed =" + code);
            }

            @Override
            public void onException(Throwable exception) {
                loginRequest = null;
                FLog.i(" LoginAcitivity NIM login exception =" + exception);
            }
        });
    }

    private void saveLoginInfo(final String account, final String token) {
        FFLoginManager.setNimAccid(account);
        FFLoginManager.setNimToken(token);
    }


    /**
     * For any incoming batch, sets the NIM message flag on the shared push-status bean and posts
     * that bean on the event bus; only the batch size is logged.
     */
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            MyApp.getAppContext().ffjPushControl.ffPushNotifyStatusBean.setNIMMsgStatus(true);
            FFEventBus.eventBusForInfo.post((MyApp.getAppContext().ffjPushControl.ffPushNotifyStatusBean));
            FLog.i("imMessages=" + imMessages.size());
        }
    };

    /**
     * Asks for storage read and write under BASIC_PERMISSION_REQUEST_CODE; the outcome arrives
     * through onRequestPermissionsResult.
     */
    private void  requestBasicPermission(){
        MPermission.with(this)
                .addRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermission matches the request code against the annotated methods below and calls the
        // granted or the denied one.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Grant path: logs into NIM if both credentials are stored, then closes the screen.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess(){
        if(!TextUtils.isEmpty(FFLoginManager.getNimToken()) && !TextUtils.isEmpty(FFLoginManager.getNimAccid())){
            //自己封装的api IM登录
            loginNim();
        }
        FLog.i("onBasicPermissionSuccess");
        FFLoginActivity.this.finish();
    }

    /**
     * Denial path closes the screen without the NIM login.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed(){
        FLog.i("onBasicPermissionFailed");
        FFLoginActivity.this.finish();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle override below reports to the NBS agent first and then calls super.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());//NBS
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());//NBS

        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());//NBS
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its listener no longer ticks once the screen is gone.
        if (mTvTimeProgress != null) {
            mTvTimeProgress.stop();
        }
        super.onDestroy();
    }
}
