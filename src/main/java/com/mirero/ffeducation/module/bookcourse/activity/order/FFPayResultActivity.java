/*
 * Asks the server whether an order has been paid and shows success or failure from that answer,
 * not from the payment step that came before. The order number arrives as the "orderNumber" extra.
 * The check starts once in onInit, and when the request fails the result area is replaced by a
 * refresh view whose tap repeats it. Every way out of the screen goes through onBackPressed, which
 * always sets RESULT_OK before finishing.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderPayResultBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.module.forder.FFPayResultModel;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.personal.activity.FFPersonalOrderActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付结果页：结果以服务器为准
 */
@NBSInstrumented
public class FFPayResultActivity extends FFBaseActivity implements FFIPayResultActivity, TraceFieldInterface {

    @Bind(R.id.iv_pay)
    ImageView mIvPay;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.tv_look)
    TextView mTvLook;
    @Bind(R.id.tv_check)
    TextView mTvCheck;
    @Bind(R.id.tv_errorview_fresh)
    TextView mTvErrorviewFresh;
    @Bind(R.id.ll_pay_result_root)
    AutoLinearLayout mLlPayResultRoot;

    private FFPayResultModel mPayResultModel;
    private String mOrderNumber;
    /**
     * True only after a reply with payStatus 1. It stays false before any reply, after a null
     * reply and after a failed request, and it is passed on as pay_status when the order list
     * opens.
     */
    private boolean mPaid;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_payresult;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.icon_back, R.string.pay_result_title, 0);
        // The title arrow calls onBackPressed rather than finish, so RESULT_OK is set on this
        // route too.
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                onBackPressed();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        mPayResultModel = new FFPayResultModel(this);
        // Requested once here; coming back to this screen does not check again, and only the
        // refresh view does.
        getPayResult();
    }

    private void getPayResult() {
        // Both callbacks below dismiss this dialog.
        showLoadingDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", mOrderNumber);
        map.put("customerNumber", FFLoginManager.getCustomerID());
        mPayResultModel.getOrderPaymentResult(this, map);
    }

    @Override
    public void onGetPayResultSuccess(FFOrderPayResultBean bean) {
        dismissLoadingDialog();
        // A successful retry has to hide the refresh view and bring the result area back, because
        // an earlier failure swapped them.
        mTvErrorviewFresh.setVisibility(View.GONE);
        mLlPayResultRoot.setVisibility(View.VISIBLE);
        // A null bean counts as unpaid and shows the failure text instead of throwing.
        mPaid = bean != null && bean.getPayStatus() == 1;
        mIvPay.setImageResource(mPaid ? R.mipmap.icon_order_right : R.mipmap.icon_order_right_grey);
        mTvPay.setText(mPaid ? R.string.pay_success : R.string.pay_fail);
    }

    @Override
    public void onGetPayResultFailed(int status, String msg) {
        dismissLoadingDialog();
        mLlPayResultRoot.setVisibility(View.GONE);
        mTvErrorviewFresh.setVisibility(View.VISIBLE);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.tv_look, R.id.tv_check, R.id.tv_errorview_fresh})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_look: // 查看订单
                // Opens the order list with pay_status 1 or 0 and from_pay true, then closes
                // through onBackPressed so the caller still receives RESULT_OK.
                Intent orderIntent = new Intent(this, FFPersonalOrderActivity.class);
                orderIntent.putExtra("pay_status", mPaid ? 1 : 0);
                orderIntent.putExtra("from_pay", true);
                startActivity(orderIntent);
                onBackPressed();
                break;
            case R.id.tv_check: // 查看课表
                Intent mainIntent = new Intent(this, FFMainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an existing main
                // screen in the task, rather than placing a new copy on top of them.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.putExtra("action_jump", FFMainActivity.INTENT_ACTION_JUMP_TIME_TABLE);
                startActivity(mainIntent);
                onBackPressed();
                break;
            case R.id.tv_errorview_fresh:
                getPayResult();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // 预约页以RESULT_OK关闭自己
        setResult(RESULT_OK);
        finish();
    }

    /**
     * These overrides report lifecycle stages to the NBS agent before the normal behaviour runs.
     */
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
