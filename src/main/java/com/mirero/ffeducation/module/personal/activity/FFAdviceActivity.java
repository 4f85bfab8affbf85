/*
 * Sends the advice the user types to the server through FFAdviceModel. onInit sets the title bar
 * and creates the model. A submit click checks the text, then puts it with the customer ID into a
 * map that goes to the model, with this activity as the callback. The model answers through
 * onSuccess, which shows a toast and closes the screen, or onFail, which only shows the message so
 * the user can try again. Each lifecycle override reports to the NBS monitoring agent before
 * calling super.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.helper.FLog;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.model.FFAdviceModel;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class FFAdviceActivity extends FFBaseActivity implements View.OnClickListener ,FFIAdviceAcitivity, TraceFieldInterface{

    @Bind(R.id.et_advice)
    EditText mEtAdvice;                 //意见
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Set in onInit, before any click can reach onClick.
     */
    private FFAdviceModel mFFAdviceModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_advice;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back,R.string.advice,0);
        // The back arrow shares onClick with the submit button and is handled by the titleLeftIV
        // case.
        mTitleLeftIV.setOnClickListener(this);
        mFFAdviceModel=new FFAdviceModel(this);
    }
    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View v) {
        // The enter and exit calls wrap every path through the switch, so the agent records each
        // click as one event.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_submit:
                if (checkAdvice()){
                    FLog.i("btn_submit");
                    // The keys are customerNumber and content. The text goes as typed, so text
                    // made only of spaces passes checkAdvice, whose isEmpty test checks only for
                    // length zero.
                    Map<String,String> map=new HashMap<>();
                    map.put("customerNumber", FFLoginManager.getCustomerID());
                    map.put("content",mEtAdvice.getText().toString());
                    mFFAdviceModel.advice(map,this);
                }
                break;
            case R.id.titleLeftIV:
                FLog.i("onClick_titleLeftIV");
                finish();
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this,getResources().getString(R.string.advice_suc),Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFail(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();

    }

    /**
     * Returns true only for 1 to 200 characters and shows a toast for each rejected case. Empty
     * text gives advice_no, and 201 or more characters gives connect_content_limit.
     */
    private boolean checkAdvice(){
        boolean flag=false;
        if (TextUtils.isEmpty(mEtAdvice.getText().toString())){
            Toast.makeText(this,getResources().getString(R.string.advice_no),Toast.LENGTH_SHORT).show();
        }else if (mEtAdvice.getText().length()>200){
            Toast.makeText(this,getResources().getString(R.string.connect_content_limit),Toast.LENGTH_SHORT).show();
        }else {
            flag=true;
        }
        return flag;
    }

    @Override
    public void onPostCreate(Bundle bundle) {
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

}
