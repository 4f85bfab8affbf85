/*
 * Lets the user edit one profile value (nickname, real name or invitation code), chosen by an
 * integer intent extra, and sends it through FFModifySingleItemModel. onInit reads the type to
 * pick the title and the request key, then fills the edit box with the current value from the
 * intent. The save title button checks the text and builds a parameter map. For invitation codes
 * only, it first asks for confirmation in a dialog. onModifySuccess returns the new text to the
 * caller with RESULT_OK, while onModifyFailed shows the message and leaves the screen open.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.view.dialog.FDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.personal.model.FFModifySingleItemModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

@NBSInstrumented
public class FFModifySingleItemActivity extends FFBaseActivity implements View.OnClickListener, FFIModifySingleItemActivity {

    /**
     * Intent extra key for the int type code; expected values are the TYPE_MODIFY_ constants
     * below.
     */
    private static final String MODIFY_INTENT_TYPE = "modify_type";

    /**
     * Same key used to receive the current value and to send the edited value back in the result
     * intent.
     */
    private static final String MODIFY_ITEM_TEXT = "modify_item_text";
    /**
     * customerNumber is read from the launching intent under this key and sent under the same key;
     * the next three are request keys picked by modifyType.
     */
    private static final String CUSTOMER_NUMBER = "customerNumber";
    private static final String NICK_NAME= "nickName";
    private static final String REAL_NAME = "realName";
    private static final String INVITATION_CODE = "inviteCode";
    /**
     * Sent in place of an empty value, which only an invitation code can reach because empty
     * nickname and real name are refused first.
     */
    private static final String NAN = "NaN";

    /**
     * Default when the extra is missing; this and any other unlisted code make initModifyTitle
     * show a toast and finish.
     */
    private static final int TYPE_MODIFY_UNKNOWN = 0;
    private static final int TYPE_MODIFY_NICKNAME = 1;
    private static final int TYPE_MODIFY_REAL_NAME = 2;
    private static final int TYPE_MODIFY_INVITATION_CODE = 3;

    @Bind(R.id.ll_pmsi_mfi_layout)      AutoLinearLayout mLlPmsiMfiLayout;
    @Bind(R.id.btn_pmsi_clear_input)    ImageView        mBtnPmsiClearInput;
    @Bind(R.id.et_pmsi_mfi)             EditText         mEtPmsiMfi;
    @Bind(R.id.tv_pmn_warn_title)       TextView         mTvPmnWarnTitle;

    private int modifyType;

    private HashMap<String, String> mParams;

    /**
     * Request key for the edited value, set together with modifyType; stays null for an unknown
     * type.
     */
    private String modifyTypeKeyStr;

    /**
     * Value passed in by the caller; used only to prefill the edit box.
     */
    private String mPreModifyText;

    private FFModifySingleItemModel mModifySingleItemModel;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_modify_single_item;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initModifyTitle();
        initView();
    }

    /**
     * Must run before initView and before any save click, since onClick reads both modifyType and
     * modifyTypeKeyStr.
     */
    private  void initModifyTitle(){
        modifyType = getIntent().getIntExtra(MODIFY_INTENT_TYPE, TYPE_MODIFY_UNKNOWN);
        switch (modifyType){
            case TYPE_MODIFY_NICKNAME:
                initTitle(R.mipmap.pmn_back_source, R.string.personal_pmsi_nickname, 0, R.string.personal_pmn_save);
                modifyTypeKeyStr = NICK_NAME;
                break;
            case TYPE_MODIFY_REAL_NAME:
                initTitle(R.mipmap.pmn_back_source, R.string.personal_pmsi_real_name, 0, R.string.personal_pmn_save);
                modifyTypeKeyStr = REAL_NAME;
                break;
            case TYPE_MODIFY_INVITATION_CODE:
                initTitle(R.mipmap.pmn_back_source, R.string.personal_pmsi_ic, 0, R.string.personal_pmn_save);
                modifyTypeKeyStr = INVITATION_CODE;
                break;
            default:
                Toast.makeText(this, "TYPE_MODIFY_UNKNOWN", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
        // Both title views share onClick, whose switch tells them apart by view id.
        mTitleLeftIV.setOnClickListener(this);
        mTitleRightTV.setOnClickListener(this);
    }

    private void initView(){
        mEtPmsiMfi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text; INVISIBLE rather than GONE
                // keeps its space, so the row does not shift.
                if(s.length()>0){
                    mBtnPmsiClearInput.setVisibility(View.VISIBLE);
                }else{
                    mBtnPmsiClearInput.setVisibility(View.INVISIBLE);
                }
            }
        });
        mPreModifyText = getIntent().getStringExtra(MODIFY_ITEM_TEXT);
        // The watcher is registered first, so this setText already sets the clear button's
        // visibility for the prefilled value.
        mEtPmsiMfi.setText(mPreModifyText);
        // Puts the cursor after the last character of the prefilled text.
        mEtPmsiMfi.setSelection(mPreModifyText.length());
    }

    /**
     * Handles the back icon, the clear button (wired by the view binder) and the save text; every
     * way out, including the early returns, calls onClickEventExit to pair with the enter call.
     */
    @Override
    @OnClick(R.id.btn_pmsi_clear_input)
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.titleLeftIV:
                // A cancelled result tells the caller that nothing changed.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_pmsi_clear_input:
                mEtPmsiMfi.setText("");
                break;
            case R.id.titleRightTV:
                // An empty nickname or real name is refused with a message, while an empty
                // invitation code falls through. Text over 20 characters is refused for every
                // type: 21 characters shows the length warning and sends nothing.
                if(mEtPmsiMfi.getText().toString().length() == 0){
                    if(modifyType == TYPE_MODIFY_NICKNAME) {
                        Toast.makeText(this, getResources().getString(R.string.input_nick_name_warn), Toast.LENGTH_SHORT).show();
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }else if (modifyType == TYPE_MODIFY_REAL_NAME){
                        Toast.makeText(this, getResources().getString(R.string.input_real_name_warn), Toast.LENGTH_SHORT).show();
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }else if (mEtPmsiMfi.getText().toString().length()>20){
                    Toast.makeText(this,getResources().getString(R.string.input_name_length_warn),Toast.LENGTH_SHORT).show();
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // A new model is built on every save; the activity is passed to it here and again
                // in updatePersonalInfo.
                mModifySingleItemModel = new FFModifySingleItemModel(this);

                mParams = new HashMap<>();
                mParams.put(CUSTOMER_NUMBER, getIntent().getStringExtra(CUSTOMER_NUMBER));
                // Empty text is sent as NaN, e.g. a blank invitation code gives the map
                // customerNumber plus inviteCode=NaN.
                mParams.put(modifyTypeKeyStr, mEtPmsiMfi.getText().toString().isEmpty() ? NAN : mEtPmsiMfi.getText().toString());
                Log.e("modify.item", "CUSTOMER_NUMBER = " + mParams.get(CUSTOMER_NUMBER));
                Log.e("modify.item", "modifyTypeKeyStr = " + mParams.get(modifyTypeKeyStr));
                // Invitation codes go through a confirmation dialog and then a loading dialog; the
                // other types are sent at once, with no loading dialog.
                if(modifyType == TYPE_MODIFY_INVITATION_CODE) {
                    final FDialog fDialog = new FDialog(this);
                    fDialog.setCustomDialogContent(getResources().getString(R.string.personal_invit_code));
                    fDialog.setCustomTitleText(getResources().getString(R.string.personal_invit_title));
                    fDialog.setButton(FDialog.BUTTON_MODE.TWO_BUTTON,
                            new String[]{getResources().getString(R.string.login_yes),
                                    getResources().getString(R.string.home_search_cancel)},
                            new android.view.View.OnClickListener[]{
                                    new android.view.View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            NBSEventTraceEngine.onClickEventEnter(v, this);
                                            // Sends the request, closes the confirmation, then
                                            // shows a loading dialog whose cancel listener does
                                            // nothing; onModifySuccess or onModifyFailed dismisses
                                            // it.
                                            mModifySingleItemModel.updatePersonalInfo(FFModifySingleItemActivity.this, mParams);
                                            fDialog.dismiss();
                                            showLoadingDialog(new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialog) {

                                                }
                                            });
                                            NBSEventTraceEngine.onClickEventExit();
                                        }
                                    }, new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    // Cancel only closes the dialog, so the user stays on the
                                    // screen with the text unchanged.
                                    fDialog.dismiss();
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            }
                            }
                    );
                    fDialog.show();
                }else{
                    mModifySingleItemModel.updatePersonalInfo(FFModifySingleItemActivity.this, mParams);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onModifySuccess() {
        // Writes the saved text into the launching intent under MODIFY_ITEM_TEXT and returns that
        // intent, so the caller reads the new value with the key it used to pass the old one.
        getIntent().putExtra(MODIFY_ITEM_TEXT, mEtPmsiMfi.getText().toString());
        setResult(RESULT_OK, getIntent());
        dismissLoadingDialog();
        finish();
    }

    @Override
    public void onModifyFailed(int status, String msg) {
        // The screen stays open after a failure, so the user can edit and save again; msg is shown
        // as given.
        dismissLoadingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // These lifecycle overrides report each event to the trace engine before delegating to the
        // superclass.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
