/*
 * Runs the payment page for one course order. It loads the order's details and accepted payment
 * methods, shows a countdown, and starts payment through either the GalvaLio pay SDK or the WeChat
 * SDK. onInit sends the order number and customer id to FFOrderPayModule, which answers through
 * getOrderPayModeSuccess or getOrderPayModeFailed. Tapping a payment row calls getOrderPayment,
 * and getOrderPaymentSuccess parses the returned JSON and launches the matching SDK. The order
 * number, WeChat app id and current instance are held in static fields behind static getters, and
 * leaving through the quit dialog returns RESULT_PAY_CANCEL.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvalio.pay.libsdk.entity.PayRequest;
import com.galvalio.pay.libsdk.sdk.GalvaLioPayApiFactory;
import com.galvalio.pay.libsdk.sdk.IGalvaLioPayApi;
import com.ff.framework.helper.FLog;
import com.ff.framework.tools.JsonUtils;
import com.ff.framework.view.dialog.FDialog;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderPayModeBean;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderWeChatBean;
import com.mirero.ffeducation.http.bean.payment.FFTongPayBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.module.forder.FFOrderPayModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付页
 */
@NBSInstrumented
public class FFOrderPayActivity extends FFBaseActivity implements View.OnClickListener, FFIOrderPayActivity, TraceFieldInterface {

    /**
     * Payment term codes sent as paytermsNumber and matched in getOrderPaymentSuccess; as
     * integers, 2 and 1 are also the codes tested in getOrderPayModeSuccess.
     */
    private static final String PAY_MODE_FFT = "2";
    private static final String PAY_MODE_WECHAT = "1";
    private static final String ORDERNUMBER = "orderNumber";
    private static final int REQUEST_PAY_WE_CHAT = 0x01; // 微信支付activity返回码
    public static final int REQUEST_ORDER_PAY = 0x03;
    /**
     * Set when the user confirms leaving in the quit dialog; it differs from RESULT_CANCELED,
     * which is passed on when a started activity returns canceled.
     */
    public static final int RESULT_PAY_CANCEL = 0x02;

    /**
     * Set to 2 or 1 when a payment row is tapped and -1 until then; being static, it keeps the
     * last choice across instances.
     */
    public static int PAY_MODE_CURRENT = -1;
    /* 倒计时 */
    @Bind(R.id.tv_pay_count_down)
    TextView mTvPayCountDown;
    /* 订单标号 */
    @Bind(R.id.tv_pay_id)
    TextView mTvPayId;
    /* 课程名字 */
    @Bind(R.id.tv_pay_course_name)
    TextView mTvPayCourseName;
    /* 订单金额 */
    @Bind(R.id.tv_pay_price)
    TextView mTvPayPrice;
    /* 飞凡盟支付 */
    @Bind(R.id.rl_pay_fft)
    AutoRelativeLayout mRlPayFft;
    /* 微信支付 */
    @Bind(R.id.rl_pay_wechat)
    AutoRelativeLayout mRlPayWechat;
    /**
     * Created in onInit; both order requests go through it, and it reports back through the
     * FFIOrderPayActivity callbacks.
     */
    FFOrderPayModule ffOrderPayModule;
    /**
     * Null until the pay-mode response arrives; cancelled in onDestroy.
     */
    private PaymentTimer mPaymentTimer;
    /**
     * Read from the launching intent in onInit and reused by both payment requests; shared by all
     * instances.
     */
    private static String orderNumber;
    /**
     * Set only from a parsed WeChat payment response; getWxChatAppId throws while it is null.
     */
    private static String wxChatAppId;
    /**
     * Points to the last instance that ran onInit and is cleared in onDestroy only if it still
     * points to that instance.
     */
    private static FFOrderPayActivity sOrderPayActivity;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_orderpay;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        sOrderPayActivity = this;
        initTitle(R.mipmap.icon_back, R.string.order_pay_title, 0);
        // Sends the back icon to onClick, whose titleLeftIV case shows the quit dialog.
        mTitleLeftIV.setOnClickListener(this);
        // Stays up until getOrderPayModeSuccess or getOrderPayModeFailed dismisses it.
        showLoadingDialog(null); // 加载中
        ffOrderPayModule = new FFOrderPayModule(this, this);
        // A missing extra leaves orderNumber null, and that null goes into the request map, which
        // HashMap allows.
        orderNumber = getIntent().getStringExtra(ORDERNUMBER);
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("customerNumber", FFLoginManager.getCustomerID());
        ffOrderPayModule.getOrderPayMode(map);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the new one.
        setIntent(intent);
    }

    /**
     * 获取订单的状态
     *
     * @param orderStatus "NOTPAY":未支付 "PAYED":已支付
     */
    @Override
    public void getOrderStatusOnSuccess(String orderStatus) {
    }

    /**
     * 获取订单的状态失败
     *
     * @param s
     */
    @Override
    public void getOrderStatusFailed(String s) {

    }

    /**
     * 获取订单的支付方式 成功
     *
     * @param orderPayModeBean
     */
    @Override
    public void getOrderPayModeSuccess(final FFOrderPayModeBean orderPayModeBean) {
        dismissLoadingDialog();
        mTvPayId.setText(orderPayModeBean.getOrder().getOrderNumber() + "");
        mTvPayCourseName.setText(orderPayModeBean.getOrder().getCourseName());
        mTvPayPrice.setText(getResources().getString(R.string.yuan) + orderPayModeBean.getOrder().getOrderAmount());
        // With two or more terms, both rows are shown without checking their codes. With exactly
        // one term, code 1 shows the WeChat row, code 2 shows the PAY_MODE_FFT row, and any other
        // code shows nothing. An empty list leaves both rows as the layout defines them.
        if (orderPayModeBean.getPaymentTerms().size() >= 2) {
            // 显示支付方式
            mRlPayFft.setVisibility(View.VISIBLE);
            mRlPayWechat.setVisibility(View.VISIBLE);
        } else if (orderPayModeBean.getPaymentTerms().size() > 0) {
            for (FFOrderPayModeBean.PaymentTermsBean ff : orderPayModeBean.getPaymentTerms()) {
                if (ff.getCode() == 1) {
                    mRlPayWechat.setVisibility(View.VISIBLE);
                } else if (ff.getCode() == 2) {
                    mRlPayFft.setVisibility(View.VISIBLE);
                }
            }
        }
        // getRemainDate is taken as the milliseconds remaining; the timer ticks once a second and
        // writes into mTvPayCountDown.
        mPaymentTimer = new PaymentTimer(orderPayModeBean.getOrder().getRemainDate(), 1000, mTvPayCountDown);
        mPaymentTimer.start();
    }

    /**
     * 获取订单的支付方式 失败
     *
     * @param errorCode
     * @param error
     */
    @Override
    public void getOrderPayModeFailed(int errorCode, String error) {
        dismissLoadingDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * 订单的支付结果
     *
     * @param resultJson
     * @param paytermsNumber 支付条款标号
     */
    @Override
    public void getOrderPaymentSuccess(String resultJson, String paytermsNumber) {
        // A paytermsNumber other than PAY_MODE_FFT or PAY_MODE_WECHAT only dismisses the loading
        // dialog.
        switch (paytermsNumber) {
            case PAY_MODE_FFT:
                FLog.i("PAY_MODE_FFT");
                if (!TextUtils.isEmpty(resultJson)) {
                    // Only the payParams object inside the response is mapped to FFTongPayBean; an
                    // empty response skips payment.
                    FFTongPayBean bean = JsonUtils.getJsonBean(JsonUtils.toObject(resultJson, "payParams"), FFTongPayBean.class);
                    payWithFF(bean);
                }
                break;
            case PAY_MODE_WECHAT:
                FFOrderWeChatBean orderWeChatBean = JsonUtils.object(resultJson, FFOrderWeChatBean.class);
                // An unparsable response skips the SDK call, and the loading dialog is still
                // dismissed below.
                if (orderWeChatBean == null) {
                    break;
                }

                // Saved before the request is sent; from here on, getWxChatAppId returns it
                // instead of throwing.
                wxChatAppId = orderWeChatBean.getPayParams().getAppid();
                sendWeChatPayReq(orderWeChatBean);
                break;
        }
        // Every branch, including the skipped ones, reaches this line, so the dialog shown in
        // onClick is dismissed after any successful response.
        dismissLoadingDialog();
    }

    /**
     * 订单的支付结果 失败
     *
     * @param errorCode
     * @param error
     */
    @Override
    public void getOrderPaymentFailed(int errorCode, String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        dismissLoadingDialog();
    }

    /**
     * 发起微信支付
     *
     * @param orderWeChatBean
     */
    private void sendWeChatPayReq(FFOrderWeChatBean orderWeChatBean) {
        // The app id is known only from the response, so the API is created without one and
        // registered on the next line.
        IWXAPI weixinAPI = WXAPIFactory.createWXAPI(this, null); // 微信支付
        weixinAPI.registerApp(orderWeChatBean.getPayParams().getAppid()); // 微信支付的appid
        // When WeChat is not installed or does not support the API, nothing is sent and no message
        // is shown.
        if (weixinAPI.isWXAppInstalled() && weixinAPI.isWXAppSupportAPI()) {
            PayReq payReq = new PayReq();
            payReq.appId = orderWeChatBean.getPayParams().getAppid();
            payReq.partnerId = orderWeChatBean.getPayParams().getPartnerid();
            payReq.prepayId = orderWeChatBean.getPayParams().getPrepayid();
            payReq.nonceStr = orderWeChatBean.getPayParams().getNoncestr();
            payReq.timeStamp = orderWeChatBean.getPayParams().getTimestamp();
            payReq.packageValue = orderWeChatBean.getPayParams().getPackageX();
            payReq.sign = orderWeChatBean.getPayParams().getSign();
            payReq.extData = "app data"; // optional
            //下面时调一微信支付的接口
            weixinAPI.sendReq(payReq);
        }
    }

    /**
     * Null until an instance has run onInit.
     */
    public static final String getOrderNumber() {
        return orderNumber;
    }

    public static final String getWxChatAppId() {
        // Throws rather than return null if no WeChat payment response has been parsed yet.
        if (wxChatAppId == null) {
            throw new IllegalStateException("wxChatAppId may be not initialized");
        }

        return wxChatAppId;
    }

    /**
     * The binder routes the two payment rows here, and the listener set in onInit routes the back
     * icon. Each row records PAY_MODE_CURRENT, logs an analytics event, shows the loading dialog
     * and asks the module for payment parameters with the matching paytermsNumber. The reply
     * arrives in getOrderPaymentSuccess or getOrderPaymentFailed.
     */
    @OnClick({R.id.rl_pay_fft, R.id.rl_pay_wechat})
    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the handler for the NBS trace engine; every case ends
        // with break, so the exit call always runs.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.titleLeftIV:
                showQuitAlertDialog();
                break;
            case R.id.rl_pay_fft: // 飞凡盟支付
                // Integer.valueOf parses the mode string, giving 2 here and 1 in the WeChat case.
                PAY_MODE_CURRENT = Integer.valueOf(PAY_MODE_FFT);
                MobclickAgent.onEvent(this, "courseFFPayment");
                showLoadingDialog(null); // 加载中
                Map<String, String> mapFft = new HashMap<>();
                mapFft.put("customerNumber", FFLoginManager.getCustomerID());
                mapFft.put("orderNumber", orderNumber);
                mapFft.put("paytermsNumber", PAY_MODE_FFT);
                ffOrderPayModule.getOrderPayment(mapFft, PAY_MODE_FFT);
                break;
            case R.id.rl_pay_wechat: // 微信支付
                PAY_MODE_CURRENT = Integer.valueOf(PAY_MODE_WECHAT);
                MobclickAgent.onEvent(this, "courseWXPayment");
                showLoadingDialog(null); // 加载中
                Map<String, String> mapWechat = new HashMap<>();
                mapWechat.put("customerNumber", FFLoginManager.getCustomerID());
                mapWechat.put("orderNumber", orderNumber);
                mapWechat.put("paytermsNumber", PAY_MODE_WECHAT);
                ffOrderPayModule.getOrderPayment(mapWechat, PAY_MODE_WECHAT);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 一个PaymentTimer实例计时一次，一次完成意味着当前倒计时结束
     */
    private class PaymentTimer extends CountDownTimer {

        private TextView mTextView;

        public PaymentTimer(long millisInFuture, long countDownInterval, TextView textView) {
            // 参数millisInFuture表示：总时间length（自定义的时间长度），
            // 参数countDownInterval表示：时间间隔interval（自定义的时间间隔）
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        /**
         * Nothing happens when the countdown ends; the text keeps the last value written by
         * onTick.
         */
        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) { // 倒计时间Interval时间，该onTick将会执行一次
            // 最后终结输出倒计时间0s
            if (millisUntilFinished == 0) {
                this.onFinish();
            } else {
                // Splits the whole seconds left into hours, minutes and seconds. For example,
                // 3,725,000 ms gives 3725 s; 3725 / 3600 = 1 hour, 3725 % 3600 = 125, 125 / 60 = 2
                // minutes and 125 % 60 = 5 seconds, shown as 1小时2分5秒. Hours are not wrapped at 24.
                mTextView.setText((millisUntilFinished / 1000) / 3600 + "小时" + (millisUntilFinished / 1000) % 3600 / 60
                        + "分" + (millisUntilFinished / 1000) % 3600 % 60 + "秒");
            }
        }
    }

    /**
     * 直接退出订单支付 弹出对话框
     */
    private void showQuitAlertDialog() {
        // Two-button confirmation: the first button only closes the dialog, and the second ends
        // the page.
        final FDialog fDialog = new FDialog(this);
        fDialog.setCustomTitleText("真的要离开吗？");
        fDialog.setCustomDialogContent("离开后还能在我的订单里继续完成支付哦");
        fDialog.setButton(FDialog.BUTTON_MODE.TWO_BUTTON, new String[]{"继续支付", "离开"},
                new View.OnClickListener[]{new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        fDialog.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // Tells the caller the user chose to leave; the order itself is not
                        // changed here.
                        FFOrderPayActivity.this.setResult(RESULT_PAY_CANCEL);
                        FFOrderPayActivity.this.finish();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }});
        fDialog.show();
    }

    /**
     * 飞凡盟账户支付
     *
     * @param bean
     */
    private void payWithFF(FFTongPayBean bean) {
        FLog.i("bean =" + bean);
        // A null bean, which comes from a missing or unparsable payParams object, skips payment
        // without any message.
        if (bean != null) {
            PayRequest payRequest = new PayRequest();
            //支付请求参数的设置，参数的值请使用在你的服务器中请求接口得到的数据
            payRequest.setAppID(bean.getAppId());
            payRequest.setMerchantCode(bean.getMerchantCode());
            payRequest.setMerchantId(bean.getMerchantId());
            payRequest.setOutTradeNo(bean.getOutTradeNo());
            payRequest.setBillOrderNo(bean.getBillOrderNo());

            FLog.i("bean.getAppId() " + bean.getAppId() + " bean.getMerchantCode() " + bean.getMerchantCode() + " bean" +
                    ".getMerchantId() " + bean.getMerchantId());
            FLog.i("bean.getOutTradeNo() " + bean.getOutTradeNo());
            FLog.i(" bean.getBillOrderNo() " + bean.getBillOrderNo());
            // The callback scheme id is the fully qualified name of the app's WXPayEntryActivity
            // class.
            payRequest.setCallbackSchemeId("com.mirero.ffeducation.wxapi.WXPayEntryActivity");

            IGalvaLioPayApi payApi = GalvaLioPayApiFactory.createGalvaLioPayApi(this);
            payApi.pay(payRequest);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK closes the page only for REQUEST_PAY_WE_CHAT, and other request codes just
        // dismiss the loading dialog. RESULT_CANCELED from any request passes the cancel on to the
        // caller and finishes.
        if (resultCode == RESULT_OK) {
            dismissLoadingDialog();
            switch (requestCode) {
                case REQUEST_PAY_WE_CHAT: // 微信支付成功后退出
                    finish();
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED); // 支付取消结果码
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back works like the title back icon: it asks before leaving instead of finishing at
        // once.
        showQuitAlertDialog();
    }

    /**
     * Returns null when no instance exists or the tracked instance has been destroyed.
     */
    public static final FFOrderPayActivity getInstance() {
        return sOrderPayActivity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if a newer instance has not already replaced it.
        if (sOrderPayActivity == this) {
            sOrderPayActivity = null;
        }
        if (mPaymentTimer != null) {
            // Cancelling stops ticks that would otherwise write into this destroyed page's
            // TextView.
            mPaymentTimer.cancel();
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each of these four lifecycle overrides reports the activity's class name to the NBS
        // agent before calling super.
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
