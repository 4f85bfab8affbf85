/*
 * Shows the user's orders in three tabs (unpaid, done, to evaluate) and keeps a red dot on each
 * tab in step with counts from the model. Three public static flags hold the dot state: 0 shows
 * the dot, while 1 or the initial -1 hides it. onResume asks the model for counts and onSucTabRed
 * turns them into flags. Selecting a tab clears its flag and, for the last two tabs, reports that
 * to the model. setRedStatus paints the dots and rolls the flags up into
 * FFMainActivity.isMyOrderRed, push events from the event bus repaint them, and when the screen
 * was opened after paying, leaving it returns to the main screen.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.ff.framework.helper.FLog;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFPersonalOrderBean;
import com.mirero.ffeducation.jpush.FFPushNotifyStatusBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.main.view.FFOnTabChangeListener;
import com.mirero.ffeducation.module.main.view.FFragmentTabController;
import com.mirero.ffeducation.module.personal.model.FFPersonalOrderModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心 我的订单
 */
@NBSInstrumented
public class FFPersonalOrderActivity extends FFBaseActivity implements FFIPersonalOrderAcitivity, TraceFieldInterface {
    private FFragmentTabController mFragmentTabController;
    public FFPersonalOrderModel mFFPersonalOrderModel;
    /**
     * Static, so the dot state outlives this activity instance and is seen by any later instance;
     * only 0 shows a dot, and -1 means no count has been applied yet.
     */
    public static int unpaidRed = -1;
    public static int orderDoneRed = -1;
    public static int evaluateRed = -1;
    @Bind(R.id.iv_red_one)
    ImageView mIvRedOne;
    @Bind(R.id.iv_red_two)
    ImageView mIvRedTwo;
    @Bind(R.id.iv_red_three)
    ImageView mIvRedThree;

    /**
     * Read once from the "pay_status" extra; -1 when the extra is absent, which the tab switch in
     * onInit treats like 0.
     */
    private int payStatus;
    private boolean fromPay;//是否是点击支付完成

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_personal_order;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        payStatus = getIntent().getIntExtra("pay_status", -1);
        fromPay = getIntent().getBooleanExtra("from_pay", false);
        // The unpaid tab is the one shown first in most cases, so its dot is cleared up front, the
        // same way onTabSelected clears it for position 0.
        unpaidRed = 1;
        initTitle(R.mipmap.pmn_back_source, getResources().getString(R.string.personal_pot_title_name));
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // When the screen was reached from payment, the main activity is brought up with
                // CLEAR_TOP and the "action_jump" extra before this screen finishes; otherwise the
                // arrow just finishes.
                if (fromPay) {
                    Intent intent = new Intent(FFPersonalOrderActivity.this, FFMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("action_jump", "com.mirero.ffeducation.JUMP_PERSONAL");
                    startActivity(intent);
                }
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Tab positions passed to the listener follow the order of addTabViewItem below: 0 unpaid,
        // 1 done, 2 evaluate.
        mFragmentTabController = new FFragmentTabController(this, getSupportFragmentManager(), R.id.fl_personal_order_fcontainer, mFFOnTabChangeListener);
        mFragmentTabController.addTabViewItem(mFragmentTabController.new TabItem(FFOrderUnpaidFragment.class, R.id.rl_pot_obligation_tab,
                R.id.tv_pot_obligation, R.id.iv_pot_obligation_cursor))
                .addTabViewItem(mFragmentTabController.new TabItem(FFOrderDoneFragment.class, R.id.rl_pot_done,
                        R.id.tv_pot_done,R.id.iv_pot_done_cursor))
                .addTabViewItem(mFragmentTabController.new TabItem(FFOrderEvaluateFragment.class, R.id.rl_pot_evaluate,
                        R.id.tv_pot_evaluate,R.id.iv_pot_evaluate_cursor));
        mFFPersonalOrderModel = new FFPersonalOrderModel(this);
        // Registers this activity for onEvent(FFPushNotifyStatusBean); onDestroy unregisters it,
        // so each onInit must be matched by one onDestroy.
        FFEventBus.eventBusForInfo.register(this);
        /**判断未付款，已完成，待评价等*/
        switch (payStatus) {
            case 0:
                mFragmentTabController.setCurrentTab(FFOrderUnpaidFragment.class);
                break;
            case 1:
                mFragmentTabController.setCurrentTab(FFOrderDoneFragment.class);
                break;
            case 2:
                mFragmentTabController.setCurrentTab(FFOrderEvaluateFragment.class);
                break;
            default:
                mFragmentTabController.setCurrentTab(FFOrderUnpaidFragment.class);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("customerNumber", FFLoginManager.getCustomerID());
        // The model reports back through this activity's onSucTabRed or onFailedTabRed, which
        // overwrite all three flags.
        mFFPersonalOrderModel.getOrderTabRed(map, FFPersonalOrderActivity.this);
        // Paints the flags as stored now, so the dots reflect earlier state until onSucTabRed
        // applies fresh counts.
        setRedStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to whatever the tab controller returns as the current tab, so a
        // screen it started can handle its own result.
        mFragmentTabController.getCurrentTab().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        FFEventBus.eventBusForInfo.unregister(this);
    }

    /**
     * Never blocks a tab change; only onTabSelected does any work.
     */
    private FFOnTabChangeListener mFFOnTabChangeListener = new FFOnTabChangeListener() {
        @Override
        public boolean needStopChangeTab(int position, int oldPosition) {
            return false;
        }

        @Override
        public void beforeTabSelected(int position, int oldPosition) {

        }

        @Override
        public void onTabSelected(int position, int oldPosition) {
            FLog.i("onTabSelected position=" + position);
            Map<String, String> map = new HashMap<>();
            map.put("customerNumber", FFLoginManager.getCustomerID());
            // Position 0 only clears the flag locally, while positions 1 and 2 also send "type"
            // "1" or "2" with the customer number so the model can record that tab as seen.
            switch (position) {
                case 0:
                    unpaidRed = 1;
                    break;
                case 1:
                    map.put("type", "1");
                    mFFPersonalOrderModel.updateOrderTabRed(map, FFPersonalOrderActivity.this);
                    orderDoneRed = 1;
                    break;
                case 2:
                    map.put("type", "2");
                    mFFPersonalOrderModel.updateOrderTabRed(map, FFPersonalOrderActivity.this);
                    evaluateRed = 1;
                    break;
            }
            setRedStatus();
        }
    };

    /**
     * The bean's fields are only logged; the repaint uses the stored static flags, not anything
     * carried by the event.
     */
    public void onEvent(FFPushNotifyStatusBean ffPushNotifyStatusBean) {
        FLog.i("oEvent jpush isjPushSysStatus" + ffPushNotifyStatusBean.isjPushSysStatus());
        FLog.i("oEvent jpush isjPushActivityStatus" + ffPushNotifyStatusBean.isjPushActivityStatus());
        FLog.i("oEvent jpush isJPushCoupon" + ffPushNotifyStatusBean.isJPushCoupon());
        FLog.i("oEvent jpush isJPushOrder" + ffPushNotifyStatusBean.isJPushOrder());
        FLog.i("oEvent jpush isNIMMsgStatus" + ffPushNotifyStatusBean.isNIMMsgStatus());
        setRedStatus();
    }

    /**
     * Each dot is visible only when its flag is exactly 0, so both 1 and the initial -1 hide it,
     * and the main screen's summary is updated afterwards.
     */
    private void setRedStatus() {
        if (unpaidRed == 0) {
            mIvRedOne.setVisibility(View.VISIBLE);
        } else {
            mIvRedOne.setVisibility(View.GONE);
        }
        if (orderDoneRed == 0) {
            mIvRedTwo.setVisibility(View.VISIBLE);
        } else {
            mIvRedTwo.setVisibility(View.GONE);
        }
        if (evaluateRed == 0) {
            mIvRedThree.setVisibility(View.VISIBLE);
        } else {
            mIvRedThree.setVisibility(View.GONE);
        }
        setMyOrderRedStatus();
        FLog.i("setRedStatus" + " unpaidRed " + unpaidRed + " orderDoneRed " + orderDoneRed + " evaluateRed " + evaluateRed);
    }

    /*仅当三个tab红点状态均为1时，mainactivity的tab我的订单红点才消除*/
    private void setMyOrderRedStatus() {
        FLog.i("evaluateRed " + evaluateRed + " orderDoneRed" + orderDoneRed);
        FLog.i("unpaidRed " + unpaidRed);
        // Any 0 marks the main "my order" entry red. It is cleared only when all three flags are
        // 1; for example unpaid 1, done -1, evaluate 1 matches neither branch and leaves
        // FFMainActivity.isMyOrderRed unchanged.
        if (evaluateRed == 0 || orderDoneRed == 0 || unpaidRed == 0) {
            FFMainActivity.isMyOrderRed = 0;
        } else if (evaluateRed == 1 && orderDoneRed == 1 && unpaidRed == 1) {
            FFMainActivity.isMyOrderRed = 1;
        }
    }

    @Override
    public void onSucTabRed(String unpay, String done, String comment) {
        // A count of "0" clears the flag and any other number sets the dot, for example unpay "3"
        // gives unpaidRed 0. Integer.valueOf throws NumberFormatException on a non-numeric or null
        // string.
        if (Integer.valueOf(unpay) == 0) {
            unpaidRed = 1;
        } else {
            unpaidRed = 0;
        }

        if (Integer.valueOf(done) == 0) {
            orderDoneRed = 1;

        } else {
            orderDoneRed = 0;
        }
        if (Integer.valueOf(comment) == 0) {
            evaluateRed = 1;

        } else {
            evaluateRed = 0;
        }
        FLog.i("onSucTabRed " + "unpay " + unpay + " done " + done + " comment " + comment);
        setRedStatus();
    }

    @Override
    public void onFailedTabRed(String status) {

    }

    @Override
    public void onSucUpdateTabRed() {
        FLog.i("onSucUpdateTabRed ");
    }

    @Override
    public void onFailedUpdateTabRed(String status) {
        FLog.i("onFailedUpdateTabRed " + status);
    }

    @Override
    public void onSuccess(List<FFPersonalOrderBean> mlist) {

    }

    @Override
    public void onFailed(String status) {

    }

    /*返回*/
    @Override
    public void onBackPressed() {
        // After payment, back does not pop to the previous screen; it starts the main activity
        // with CLEAR_TOP, which clears the activities above an existing main activity in the task.
        if (fromPay) {
            Intent intent = new Intent(this, FFMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("action_jump", "com.mirero.ffeducation.JUMP_PERSONAL");
            startActivity(intent);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each of these lifecycle overrides reports the event and the class name to the tracing
        // agent before calling super.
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
