/*
 * Runs the reset-password screen: the user enters a phone number, requests a verification code,
 * types the new password twice plus the code, and submits. Clicks go through onClick, which builds
 * a request map and passes it, with the activity itself, to FFResetPwdModel. The
 * FFIReSetPwdActivity callbacks handle the outcomes by starting or stopping the countdown ring,
 * showing dialogs, or showing toasts. Text watchers and focus listeners keep each clear icon and
 * the get-code button in step with the fields. onInit relies on the views already being bound.
 */
package com.mirero.ffeducation.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.ff.framework.tools.FSharedPreference;
import com.ff.framework.view.circleptextprogressbar.CircleTextProgressbar;
import com.ff.framework.view.dialog.FDialog;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.login.model.FFResetPwdModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class FFReSetPwdActivity extends FFBaseActivity implements View.OnClickListener, FFIReSetPwdActivity,TraceFieldInterface {
    /**
     * Countdown length in seconds. It becomes 60 * 1000 = 60000 ms for the ring, and the ring
     * finishes when progress reaches this value.
     */
    private final static int CountDownTime = 60;
    /**
     * Accepts 6 to 20 characters from letters, digits and the listed symbols, including a
     * full-width question mark. For example, "abc12" fails on length and "abc 123" fails on the
     * space.
     */
    private final static String PASSWORD_REGEX = "^[\\@A-Za-z0-9\\!\\#\\$\\%\\^\\&\\*\\@\\?\\？]{6,20}$";
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits. "13812345678" passes;
     * "12812345678" fails on its second digit.
     */
    private static final String telRegex = "^1[3-9]\\d{9}$";
    @Bind(R.id.et_accout)
    EditText mEtAccout;
    @Bind(R.id.iv_del)
    ImageView mIvDel;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_pwd_more)
    EditText mEtPwdMore;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_getcode)
    TextView mTvGetcode;
    @Bind(R.id.tv_time_progress)
    CircleTextProgressbar mTvTimeProgress;
    @Bind(R.id.iv_del_pwd)
    ImageView mIvDelPwd;
    @Bind(R.id.iv_del_pwd_more)
    ImageView mIvDelPwdMore;
    @Bind(R.id.iv_del_code)
    ImageView mIvDelCode;
    @Bind(R.id.ll_getcode)
    AutoLinearLayout mLlGetCode;

    private FFResetPwdModel mFFResetPwdModel;
    private FDialog mFDialogSuc;
    private FDialog mFDialogFail;
    private Context mContext;
    /**
     * True when the screen is started with the "fromsetting" extra. In that case a stored phone
     * number locks the account field, and focusing that field never shows its clear icon.
     */
    private  boolean comefrom=false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_resetpwd;
    }

    /**
     * Order matters here. setTimeProgress and the prefill touch bound views, and the text is set
     * before the watchers are attached, so prefilling does not trigger them.
     */
    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.login_resetpwd, 0);
        initDialogSuc();
        initDialogFail();
        setTimeProgress();
        comefrom=getIntent().getBooleanExtra("fromsetting",false);
        if (comefrom){
            // The field is locked only when a non-empty phone_num is stored; otherwise it stays
            // editable even when coming from settings.
            if (!TextUtils.isEmpty(FSharedPreference.getInstance().getString("phone_num",""))){
                mEtAccout.setText(FSharedPreference.getInstance().getString("phone_num",""));
                mEtAccout.setTextColor(Color.parseColor("#1d1d26"));
                mEtAccout.setEnabled(false);
            }
        }
        // The account watcher is not attached yet, so the initial disabled state has to be set by
        // hand. A prefilled number skips this branch and leaves the button enabled.
        if (TextUtils.isEmpty(mEtAccout.getText().toString())){
            mTvGetcode.setEnabled(false);
            mTvGetcode.setTextColor(getResources().getColor(R.color.gray));
        }
        mContext = this;
        // titleLeftIV is not in the @OnClick list, so this registration is the only route that
        // sends the back icon to the titleLeftIV case.
        mTitleLeftIV.setOnClickListener(this);
        mEtAccout.addTextChangedListener(maccountwatch);
        mEtPwd.addTextChangedListener(mpwdwatch);
        mEtPwdMore.addTextChangedListener(mpwdmorewatch);
        mEtCode.addTextChangedListener(mcodewatch);
        addOnFocusListener();

        mFFResetPwdModel = new FFResetPwdModel(this);
    }

    @Override
    protected View getLoadingView() {
        return null;
    }


    /**
     * The edit texts, rl_getcode and set_pwd_prompt are bound here too, but they have no case of
     * their own and fall to default.
     */
    @Override
    @OnClick({R.id.et_accout, R.id.iv_del, R.id.et_pwd, R.id.et_pwd_more, R.id.et_code, R.id.tv_getcode,
            R.id.iv_del_pwd, R.id.iv_del_pwd_more, R.id.iv_del_code, R.id.rl_getcode, R.id.set_pwd_prompt,
            R.id.btn_reset})
    public  void onClick(View view) {
		// The trace enter and exit calls bracket the whole switch. Every case ends with break
		// rather than return, so the exit call always runs.
		NBSEventTraceEngine.onClickEventEnter(view,this);
		switch (view.getId()) {
            case R.id.titleLeftIV:
                FLog.i("onClick_titleLeftIV");
                finish();
                break;
            case R.id.iv_del:
                mEtAccout.setText(null);
                mIvDel.setVisibility(View.GONE);
                break;
            case R.id.iv_del_pwd:
                mEtPwd.setText(null);
                mIvDelPwd.setVisibility(View.GONE);
                break;
            case R.id.iv_del_code:
                mEtCode.setText(null);
                mIvDelCode.setVisibility(View.GONE);
                break;
            case R.id.tv_getcode:
                // The phone format is not checked again here, because the account watcher enables
                // this button only while the text matches telRegex.
                Map<String, String> map = new HashMap<String, String>();
                map.put("mobile", mEtAccout.getText().toString());
                map.put("sendType", "2");
                mFFResetPwdModel.getCodeForReset(map, this);
                break;
            case R.id.iv_del_pwd_more:
                mEtPwdMore.setText(null);
                mIvDelPwdMore.setVisibility(View.GONE);
                break;
            case R.id.btn_reset:
                // Nothing is sent unless every check passes. On a failure the user sees only the
                // toast for the first check that failed.
                if (checkPhoneNumberAndPwd()) {
                    Map<String, String> imap = new HashMap<String, String>();
                    imap.put("mobile", mEtAccout.getText().toString());
                    imap.put("verifyCode", mEtCode.getText().toString());
                    imap.put("password", mEtPwd.getText().toString());
                    imap.put("passwordAgain", mEtPwd.getText().toString());
                    mFFResetPwdModel.resetPwd(imap, this);

                }
                break;
            default:
                break;
        }
		NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Runs the checks in order, and the first failing one shows its toast and returns false. For
     * example, a valid phone number with "abc 123" typed in both password fields passes the
     * equality check, then fails the space check and shows login_pwd_prompt.
     */
    private boolean checkPhoneNumberAndPwd() {
        boolean pass = false;
        if (TextUtils.isEmpty(mEtAccout.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.login_phonenum), Toast.LENGTH_SHORT).show();
        } else if (!mEtAccout.getText().toString().matches(telRegex)) {
            Toast.makeText(this, getResources().getString(R.string.login_input_right_phone), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.login_inputpwd), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEtPwdMore.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.login_inputpwd), Toast.LENGTH_SHORT).show();
        } else if (!mEtPwd.getText().toString().equals(mEtPwdMore.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.login_inputpwd_different), Toast.LENGTH_SHORT).show();
        } else if (isSpaceInString(mEtPwd.getText().toString()) || !mEtPwd.getText().toString().matches(PASSWORD_REGEX)) {
            Toast.makeText(this, getResources().getString(R.string.login_pwd_prompt), Toast.LENGTH_SHORT).show();
        } else if (mEtPwd.getText().toString().length() < 6 || mEtPwd.getText().toString().length() > 20) {
            Toast.makeText(this, getResources().getString(R.string.login_pwd_prompt), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.login_inputcode), Toast.LENGTH_SHORT).show();
        } else {
            pass = true;
        }
        return pass;
    }

    /**
     * The single button dismisses the dialog, calls loginout, opens the login screen with
     * from_resetpwd set to true, and finishes this screen.
     */
    private void initDialogSuc() {
        mFDialogSuc = new FDialog(this);
        mFDialogSuc.setCustomTitleText(getResources().getString(R.string.login_reset_suc));
        mFDialogSuc.setButton(FDialog.BUTTON_MODE.SINGLE_BUTTON,
                new String[]{getResources().getString(R.string.login_yes)},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
								NBSEventTraceEngine.onClickEventEnter(v,this);
                                mFDialogSuc.dismiss();
                                FFLoginManager.loginout();
                                Intent intent = new Intent(mContext, FFLoginActivity.class);
                                intent.putExtra("from_resetpwd", true);
                                startActivity(intent);
                                finish();
								NBSEventTraceEngine.onClickEventExit();
                            }
                        }
                });
    }

    /**
     * The first button only dismisses the dialog. The second also opens registration, and this
     * screen stays on the back stack.
     */
    private void initDialogFail() {
        mFDialogFail = new FDialog(this);
        mFDialogFail.setCustomTitleText(getResources().getString(R.string.login__phone_registed_no));
        mFDialogFail.setButton(FDialog.BUTTON_MODE.TWO_BUTTON,
                new String[]{getResources().getString(R.string.login_know), getResources().getString(R.string.register)},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
								NBSEventTraceEngine.onClickEventEnter(v,this);
                                mFDialogFail.dismiss();
								NBSEventTraceEngine.onClickEventExit();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
								NBSEventTraceEngine.onClickEventEnter(v,this);
                                mFDialogFail.dismiss();
                                startActivity(new Intent(FFReSetPwdActivity.this, FFRegisterActivity.class));
								NBSEventTraceEngine.onClickEventExit();
                            }
                        }
                });
    }

    /**
     * Besides toggling the clear icon, this watcher re-evaluates the get-code button on every
     * edit. Typing the eleventh digit of "13812345678" enables it; deleting any digit disables it
     * and turns it gray again.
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
            if (!s.toString().matches(telRegex)){
                mTvGetcode.setTextColor(getResources().getColor(R.color.gray));
                mTvGetcode.setEnabled(false);
            }else {
                mTvGetcode.setTextColor(getResources().getColor(R.color.color_loginbtn));
                mTvGetcode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * The password, repeat-password and code watchers only show their clear icon while the field
     * has text; they do not validate anything.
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
    private TextWatcher mpwdmorewatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                mIvDelPwdMore.setVisibility(View.VISIBLE);
            } else {
                mIvDelPwdMore.setVisibility(View.GONE);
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

    /**
     * Configures the ring once in onInit; it is only started later, in getCodeForReset.
     */
    private void setTimeProgress() {
        mTvTimeProgress.setTimeMillis(CountDownTime * 1000);
        mTvTimeProgress.setProgress(CountDownTime);
        mTvTimeProgress.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        mTvTimeProgress.setOutLineColor(getResources().getColor(R.color.e9e8e7));
        mTvTimeProgress.setInCircleColor(Color.WHITE);
        mTvTimeProgress.setProgressLineWidth(3);
        mTvTimeProgress.setProgressColor(getResources().getColor(R.color.color_loginbtn));
        // The ring shows the seconds left as CountDownTime minus progress, so a progress of 45
        // shows "15". At 60 it hides itself and brings back the get-code layout. The null checks
        // cover ticks that arrive after the bound fields have been cleared.
        mTvTimeProgress.setCountdownProgressListener(0, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                FLog.i("progress=" + progress);
                if (mTvTimeProgress != null && mLlGetCode != null) {
                    mTvTimeProgress.setText(String.valueOf(CountDownTime - progress));
                    if (progress == (CountDownTime - 0)) {
                        mTvTimeProgress.setVisibility(View.GONE);
                        mLlGetCode.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Each clear icon shows only while its field has focus and has text, and it hides when focus
     * leaves. For the account field the icon is also suppressed when comefrom is true.
     */
    private void addOnFocusListener() {
        mEtAccout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(mEtAccout.getText().toString())) {
                        if (comefrom==false)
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
        mEtPwdMore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(mEtPwdMore.getText().toString())) {
                        mIvDelPwdMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIvDelPwdMore.setVisibility(View.GONE);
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
     * Scans for the plain space character only and returns at the first one found. An empty string
     * returns false.
     */
    private boolean isSpaceInString(String string) {
        StringBuffer str = new StringBuffer();
        str.append(string);
        boolean hasSpace = false;
        for (int j = 0; j < str.length(); j++) {
            if (str.charAt(j) == ' ') {
                FLog.i("isSpaceInString");
                hasSpace = true;
                return hasSpace;
            }
        }
        return hasSpace;
    }

    /**
     * Stops the countdown so it cannot bring back the get-code layout behind the success dialog.
     */
    @Override
    public void onResetPwdSuccess() {
        if (mFDialogSuc != null) {
            mFDialogSuc.show();

        }
        if (mTvTimeProgress != null) {
            mTvTimeProgress.stop();
        }
    }

    /**
     * Hides the get-code layout while the ring runs. The ring's progress listener shows the layout
     * again when progress reaches CountDownTime.
     */
    @Override
    public void getCodeForReset() {
        Toast.makeText(this, getResources().getString(R.string.login_code_set), Toast.LENGTH_SHORT).show();
        if (mTvTimeProgress != null) {
            mTvTimeProgress.setVisibility(View.VISIBLE);
            mTvTimeProgress.start();
        }
        mLlGetCode.setVisibility(View.GONE);
    }

    /**
     * A null or empty error is ignored without any message. Only an exact match with the
     * login__phone_registed_no string opens the dialog that offers registration; any other text is
     * shown as a toast.
     */
    @Override
    public void getCodeFail(String error) {
        if (!TextUtils.isEmpty(error)) {
            if (mFDialogFail != null && error.equals(getResources().getString(R.string.login__phone_registed_no))) {
                mFDialogFail.setCustomTitleText(getResources().getString(R.string.login__phone_registed_no));
                mFDialogFail.show();
            } else {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The error is shown as it arrives, without the empty check that getCodeFail applies.
     */
    @Override
    public void onResetPwdFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    /**
     * The countdown is stopped before super.onDestroy so no more ticks arrive. The dialogs are
     * then dismissed and dropped so none stays attached to the destroyed window.
     */
    @Override
    protected void onDestroy() {
        if (mTvTimeProgress != null) {
            mTvTimeProgress.stop();
        }
        super.onDestroy();
        if (mFDialogSuc != null) {
            mFDialogSuc.dismiss();
            mFDialogSuc = null;
        }
        if (mFDialogFail != null) {
            mFDialogFail.dismiss();
            mFDialogFail = null;
        }
    }

	/* NBS App Agent Start */
	
	@Override
	public void onPostCreate(final Bundle view){
	// These four lifecycle hooks report the class name to the tracing agent before calling the
	// superclass.
	NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
	super.onPostCreate(view);
    }

	@Override
	public void onPostResume(){
	NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
	super.onPostResume();
    }

	@Override
	public void onStart(){
	// Start and stop are reported to the agent's application-state monitor, unlike the post-create
	// and post-resume hooks, which go through the event trace engine.
	NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
	super.onStart();
    }
	@Override
	public void onStop(){
	NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
	super.onStop();
    }
	
	/* NBS App Agent End */
}
