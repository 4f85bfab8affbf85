/*
 * Runs the screen where a new user enters a password twice and may add an invitation code, then
 * registers with the mobile number and verification code taken from the launching Intent. onInit
 * sets size-scaled hints and attaches text and focus listeners that show each field's clear icon
 * while it holds text and hide it on losing focus. A tap on the finish button runs checkPwd and,
 * if it passes, sends a parameter map to FFSetPwdModel. The activity passes itself as the
 * FFISetPwdAcitvity callback, whose onRegisterSuccess and onRegisterFail methods handle the
 * result. Click handling and the start, stop, post-create and post-resume lifecycle steps are also
 * reported to the NBS tracing agent.
 */
package com.mirero.ffeducation.module.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.helper.FLog;
import com.ff.framework.util.FScreenUtil;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;
import com.mirero.ffeducation.MyApp;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.login.model.FFSetPwdModel;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class FFSetPwdActivity extends FFBaseActivity implements View.OnClickListener, FFISetPwdAcitvity,
        TraceFieldInterface {

    /**
     * Set from the "mobile" Intent extra in onInit. It is null if the extra was not supplied, and
     * is sent unchanged in the register request.
     */
    private String mobile;
    private String mVerifyCode;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_pwd_more)
    EditText mEtPwdMore;
    @Bind(R.id.addpwd_more)
    AutoRelativeLayout mAddpwdMore;
    @Bind(R.id.et_invitecode)
    EditText mEtInvitecode;

    @Bind(R.id.set_pwd_prompt)
    TextView mSetPwdPrompt;

    @Bind(R.id.iv_del_pwd)
    ImageView mIvDelPwd;
    @Bind(R.id.iv_del_pwd_more)
    ImageView mIvDelPwdMore;
    @Bind(R.id.iv_del_code)
    ImageView mIvDelCode;

    private FFSetPwdModel mFFSetPwdModel;

    private FFLoginManager.LoginCallBack mLoginCallBack;

    private NBSTraceUnit mTraceUnit;

    /**
     * The whole string must be 6 to 20 characters, each an ASCII letter, a digit or one of the
     * listed symbols. Spaces and all other characters fail the match.
     */
    private final static String PASSWORD_REGEX = "^[\\@A-Za-z0-9\\!\\#\\$\\%\\^\\&\\*\\@\\?\\？]{6,20}$";

    /**
     * Shows the clear icon of the first password field while it has text and hides it when the
     * field becomes empty, including after the icon's own clear action.
     */
    private TextWatcher metpwd=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!TextUtils.isEmpty(s.toString())){
                mIvDelPwd.setVisibility(View.VISIBLE);
            }else{
                mIvDelPwd.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher metpwdMore=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!TextUtils.isEmpty(s.toString())){
                mIvDelPwdMore.setVisibility(View.VISIBLE);
            }else{
                mIvDelPwdMore.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher minvitewatch=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!TextUtils.isEmpty(s.toString())){
                mIvDelCode.setVisibility(View.VISIBLE);
            }else{
                mIvDelCode.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // Receives the trace unit from the NBS agent.
    @Override
    public void _nbs_setTrace(NBSTraceUnit traceUnit) {
        mTraceUnit = traceUnit;
    }

    /**
     * The layout resource must contain every id bound by the view binder, or binding fails before
     * onInit can use the fields.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setpwd;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    /**
     * Runs after the views are bound, because every step here dereferences a bound field. Intent
     * extras are read last, and they are only needed when the finish button is tapped.
     */
    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.login_pwd, 0);
        // The title bar views are not in the @OnClick list, so they are registered here by hand.
        // This is what lets onClick's titleLeftIV and titleRightTV cases fire.
        mTitleLeftIV.setOnClickListener(this);
        mTitleRightTV.setOnClickListener(this);
        mEtInvitecode.setHint(initHintForInvite());
        mEtPwd.setHint(initHintForPwd());

        mEtPwd.addTextChangedListener(metpwd);
        mEtPwdMore.addTextChangedListener(metpwdMore);
        mEtInvitecode.addTextChangedListener(minvitewatch);
        addOnFocusListener();
        mFFSetPwdModel = new FFSetPwdModel(this);
        // A LoginCallBack inner instance tied to the FFLoginManager singleton. It is reused in
        // onRegisterSuccess to pass on the token.
        mLoginCallBack = FFLoginManager.instance().new LoginCallBack();
        mobile = getIntent().getStringExtra("mobile");
        mVerifyCode = getIntent().getStringExtra("verifyCode");
    }

    /**
     * Bound ids such as the edit texts and layout rows also land here, but they have no case and
     * fall through to default doing nothing.
     */
    @OnClick({R.id.iv_del_pwd, R.id.iv_del_code, R.id.iv_del_pwd_more, R.id.btn_finish, R.id.addpwd, R.id.rl_invitecode, R.id.et_pwd_more, R.id.et_invitecode, R.id.et_pwd, R.id.addpwd_more})
    @Override
    public void onClick(View v) {
		// Enter and exit calls bracket the switch so the tracing agent times each click. Neither
		// branch returns early, so the exit call is always reached.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
            case R.id.titleLeftIV:
                FLog.i("onClick_titleLeftIV");
                finish();
                break;
            // Clearing the text already fires the text watcher, which hides the icon. Hiding it
            // again here keeps the icon hidden if no watcher is attached.
            case R.id.iv_del_pwd:
                mEtPwd.setText(null);
                mIvDelPwd.setVisibility(View.GONE);
                break;
            case R.id.iv_del_code:
                mEtInvitecode.setText(null);
                mIvDelCode.setVisibility(View.GONE);
                break;
            case R.id.iv_del_pwd_more:
                mEtPwdMore.setText(null);
                mIvDelPwdMore.setVisibility(View.GONE);
                break;
            // Nothing is sent when checkPwd fails; checkPwd has already shown the reason as a
            // toast.
            case R.id.btn_finish:
                if (checkPwd()) {
                    Log.e("DevUser", "11111");
                    // Keys are the request field names the model receives. Both password entries
                    // carry the first field's text, which checkPwd has just confirmed equals the
                    // second. The invitation code may be an empty string.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("mobile", mobile);
                    params.put("verificationCode", mVerifyCode);
                    params.put("password", mEtPwd.getText().toString());
                    params.put("passwordAgain", mEtPwd.getText().toString());
                    params.put("invitationCode", mEtInvitecode.getText().toString());
                    mFFSetPwdModel.register(params, this);
                }

                break;
            case R.id.titleRightTV:
                FLog.i("onClick_titleRightTV");
                Intent gologinIntent = new Intent(this, FFLoginActivity.class);
                startActivity(gologinIntent);
                break;
            default:
                break;
        }
		NBSEventTraceEngine.onClickEventExit();
	}

    /**
     * Checks run in order and stop at the first failure. For example "abc 123" in both fields
     * passes the empty and equality checks but contains a space, so the last branch turns the
     * prompt red and shows the prompt text as a toast.
     */
    private boolean checkPwd() {
        boolean flag = false;

        if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.login_inputpwd), Toast.LENGTH_SHORT).show();
            flag = false;
            return flag;
        } else if (TextUtils.isEmpty(mEtPwdMore.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.login_inputpwd), Toast.LENGTH_SHORT).show();
            flag = false;
            return flag;
        } else if (!(mEtPwd.getText().toString().equals(mEtPwdMore.getText().toString()))) {
            Toast.makeText(this, getResources().getString(R.string.login_inputpwd_different), Toast.LENGTH_SHORT).show();
            flag = false;
            return flag;
        } else if (!(isSpaceInString(mEtPwd.getText().toString())) && (mEtPwd.getText().toString().matches(PASSWORD_REGEX))) {
            if (mEtPwd.getText().toString().length() >= 6 && mEtPwd.getText().toString().length() <= 20) {
                // A passing check resets the prompt to its normal colour, undoing the red set by
                // an earlier failed attempt.
                mSetPwdPrompt.setTextColor(getResources().getColor(R.color.set_prompt));
                flag = true;
                return flag;
            } else {
                mSetPwdPrompt.setTextColor(Color.RED);
                Toast.makeText(this, getResources().getString(R.string.login_pwd_prompt), Toast.LENGTH_SHORT).show();
                flag = false;
                return flag;
            }
        } else {
            mSetPwdPrompt.setTextColor(Color.RED);
            Toast.makeText(this, getResources().getString(R.string.login_pwd_prompt), Toast.LENGTH_SHORT).show();
            flag = false;
            return flag;
        }
    }

    /**
     * Only the ASCII space (code 32) counts. Tabs and other whitespace are not detected here, but
     * the regex rejects them anyway. An empty string returns false.
     */
    private boolean isSpaceInString(String mString) {
        boolean flag = false;
        StringBuffer mStringBuffer = new StringBuffer();
        mStringBuffer.append(mString);
        for (int i = 0; i < mStringBuffer.length(); i++) {
            if (mStringBuffer.charAt(i) == 32) {
                flag = true;
                FLog.i("isSpaceInString");
                return flag;
            }
        }
        return flag;
    }

    /**
     * Enlarges characters 5 to 9 of the invitation-code hint. The string resource must be at least
     * 10 characters long, or setSpan throws.
     */
    private SpannableString initHintForInvite() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.login_invite_code));
        FLog.i("getScreenWidth=" + FScreenUtil.getScreenWidth());
        // The branches cover every width. 1080 gives 30; up to 720 gives 22; 1440 gives 40; above
        // 1440 gives 46; 721 to 1079 gives 26; and 1081 to 1439 gives 36. For example, a 900-pixel
        // screen gets size 26.
        if (FScreenUtil.getScreenWidth() == 1080) {
            // AbsoluteSizeSpan's single-argument constructor takes the size in pixels, which is
            // why it is scaled by screen width here.
            ss.setSpan(new AbsoluteSizeSpan(30), 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (FScreenUtil.getScreenWidth() <= 720) {
            ss.setSpan(new AbsoluteSizeSpan(22), 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (FScreenUtil.getScreenWidth() == 1440) {
            ss.setSpan(new AbsoluteSizeSpan(40), 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (FScreenUtil.getScreenWidth() > 1440) {
            ss.setSpan(new AbsoluteSizeSpan(46), 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (FScreenUtil.getScreenWidth() > 720 && FScreenUtil.getScreenWidth() < 1080) {
            ss.setSpan(new AbsoluteSizeSpan(26), 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (FScreenUtil.getScreenWidth() > 1080 && FScreenUtil.getScreenWidth() < 1440) {
            ss.setSpan(new AbsoluteSizeSpan(36), 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Uses the same width bands as the invitation hint, except widths up to 720 get 20 instead of
     * 22. Here the span covers the whole prompt text.
     */
    private SpannableString initHintForPwd() {
        String mString = getResources().getString(R.string.login_pwd_prompt);
        SpannableString ss = new SpannableString(mString);
        if (FScreenUtil.getScreenWidth() == 1080) {
            ss.setSpan(new AbsoluteSizeSpan(30), 0, mString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (FScreenUtil.getScreenWidth() <= 720) {
            ss.setSpan(new AbsoluteSizeSpan(20), 0, mString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (FScreenUtil.getScreenWidth() == 1440) {
            ss.setSpan(new AbsoluteSizeSpan(40), 0, mString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (FScreenUtil.getScreenWidth() > 1440) {
            ss.setSpan(new AbsoluteSizeSpan(46), 0, mString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (FScreenUtil.getScreenWidth() > 720 && FScreenUtil.getScreenWidth() < 1080) {
            ss.setSpan(new AbsoluteSizeSpan(26), 0, mString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (FScreenUtil.getScreenWidth() > 1080 && FScreenUtil.getScreenWidth() < 1440) {
            ss.setSpan(new AbsoluteSizeSpan(36), 0, mString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * The text watchers only react to edits, so these listeners add the focus rule. Gaining focus
     * shows the icon only if the field already has text, and losing focus always hides it.
     */
    private void addOnFocusListener(){
        mEtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(!TextUtils.isEmpty(mEtPwd.getText().toString())){
                        mIvDelPwd.setVisibility(View.VISIBLE);
                    }
                }else{
                    mIvDelPwd.setVisibility(View.GONE);
                }

            }
        });
        mEtPwdMore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(!TextUtils.isEmpty(mEtPwdMore.getText().toString())){
                        mIvDelPwdMore.setVisibility(View.VISIBLE);
                    }
                }else{
                    mIvDelPwdMore.setVisibility(View.GONE);
                }
            }
        });
        mEtInvitecode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(!TextUtils.isEmpty(mEtInvitecode.getText().toString())){
                        mIvDelCode.setVisibility(View.VISIBLE);
                    }
                }else{
                    mIvDelCode.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Push is resumed first, then the token is handed to the login callback, before the main
     * screen opens. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing main activity in
     * the task. The analytics sign-in reads the customer id from FFLoginManager after the callback
     * has received the token.
     */
    @Override
    public void onRegisterSuccess(String token) {
       MyApp.getAppContext().ffjPushControl.resumePush();
        mLoginCallBack.onRegisterSuccess(token);
        Intent intent = new Intent(FFSetPwdActivity.this, FFMainActivity.class);
        intent.putExtra(
                "action_jump",
                "com.mirero.ffeducation.JUMP_HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MobclickAgent.onProfileSignIn(FFLoginManager.getCustomerID());
    }

    /**
     * msg is shown unchanged. The fields keep their contents, so the user can retry.
     */
    @Override
    public void onRegisterFail(String msg) {
        Toast.makeText(FFSetPwdActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each tracing hook runs before calling super, so the agent records the event before the base
     * class handles it.
     */
    @Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
		super.onPostCreate(savedInstanceState);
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
}
