/*
 * Shows one course booking order and the actions its state allows: paying, cancelling, asking for
 * a refund or withdrawing a refund request. Every request goes through FFOrderInfoModule with the
 * order number from the "orderbean" extra and the logged-in customer ID, and the full order is
 * fetched again each time the screen resumes. getOrderInfoOnSuccess caches the reply in mOrderInfo
 * and redraws the progress marks, texts and buttons from it, and the click handlers read only that
 * cached copy. Cancelling the order or the refund request does not redraw anything itself; their
 * success callbacks fetch the order again.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.baidumap.BaiduMapActivity;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderInfoBean;
import com.mirero.ffeducation.http.bean.personal.FFPersonalOrderBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.module.forder.FFOrderInfoModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFConstant;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情：未支付可取消、去支付；已支付可申请退款；退款中可取消退款
 */
@NBSInstrumented
public class FFOrderInfoActivity extends FFBaseActivity implements View.OnClickListener, FFIOrderInfoActivity, TraceFieldInterface {

    @Bind(R.id.iv_store_navigation)
    ImageView mIvStoreNavigation;
    @Bind(R.id.img_pay)
    ImageView img_pay;
    @Bind(R.id.img_finish)
    ImageView img_finish;
    @Bind(R.id.view_divider)
    View view_divider;
    @Bind(R.id.view_divider_right)
    View view_divider_right;
    @Bind(R.id.view_divider_in)
    View view_divider_in;
    @Bind(R.id.tv_buy)
    TextView tv_buy;
    @Bind(R.id.tv_book_money)
    TextView tv_book_money;
    @Bind(R.id.order_status)
    TextView order_status;
    @Bind(R.id.tv_order_title)
    TextView tv_order_title;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_finish)
    TextView tv_finish;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_adder)
    TextView tv_adder;
    @Bind(R.id.tv_adder_title)
    TextView tv_adder_title;
    @Bind(R.id.tv_class)
    TextView tv_class;
    @Bind(R.id.cardview_callus)
    TextView cardview_callus;
    @Bind(R.id.tv_createdAt)
    TextView tv_createdAt;
    @Bind(R.id.tv_ordernum)
    TextView tv_ordernum;
    @Bind(R.id.tv_order_name)
    TextView tv_order_name;
    @Bind(R.id.tv_unit_money)
    TextView tv_unit_money;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.tv_prive)
    TextView tv_prive;
    @Bind(R.id.tv_im)
    TextView tv_im;

    /**
     * List item from the previous screen; only its order number is used, so requests can be built
     * before any details have arrived.
     */
    private FFPersonalOrderBean mOrderBean;
    /**
     * Latest loaded details, or null before the first reply or after a null reply; the dial, chat,
     * map and bottom-button actions do nothing while it is null.
     */
    private FFOrderInfoBean mOrderInfo;
    private FFOrderInfoModule mOrderInfoModule;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_orderinfo;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.icon_back, R.string.order_info_title, 0, R.string.order_cancel);
        // The cancel text stays hidden until getOrderInfoOnSuccess finds an order with status 0
        // and no cancelSign of "1".
        mTitleRightTV.setVisibility(View.GONE);
        mTitleLeftIV.setOnClickListener(this);
        mTitleRightTV.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        cardview_callus.setOnClickListener(this);
        tv_im.setOnClickListener(this);
        mIvStoreNavigation.setOnClickListener(this);
        mOrderBean = (FFPersonalOrderBean) getIntent().getSerializableExtra("orderbean");
        mOrderInfoModule = new FFOrderInfoModule(this, this);
    }

    /**
     * The first load also happens here, since onInit requests nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 从支付、退款页返回时刷新订单状态
        mOrderInfoModule.getOrderInfo(orderParams());
    }

    /**
     * Builds a new mutable map on every call, so a caller can add keys, as the refund withdrawal
     * does, without changing later requests.
     */
    private Map<String, String> orderParams() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", mOrderBean.getOrderNumber() + "");
        map.put("customerNumber", FFLoginManager.getCustomerID());
        return map;
    }

    @Override
    public void getOrderInfoOnSuccess(FFOrderInfoBean entity) {
        // Stored before the null check, so a null reply also clears the cached order, and the
        // click actions that check mOrderInfo stop working until a real reply arrives.
        mOrderInfo = entity;
        if (entity == null) {
            return;
        }
        String[] statusNames = getResources().getStringArray(R.array.order_status);
        int status = entity.getOrderStatus();
        // A status outside the order_status array, for example -1 or a value equal to the array
        // length, shows blank text instead of throwing.
        order_status.setText(status >= 0 && status < statusNames.length ? statusNames[status] : "");
        // The two progress marks are independent: payStatus 1 lights the pay step and its two
        // dividers, and only status 6 lights the finish step, so a paid but unfinished order shows
        // the first step lit and the second grey.
        boolean paid = entity.getPayStatus() == 1;
        boolean finished = status == 6;
        img_pay.setImageResource(paid ? R.mipmap.icon_order_right : R.mipmap.icon_order_right_grey);
        img_finish.setImageResource(finished ? R.mipmap.icon_order_right : R.mipmap.icon_order_right_grey);
        int on = ContextCompat.getColor(this, R.color.color_book_time);
        int off = ContextCompat.getColor(this, R.color.pay_btn_disabled);
        view_divider.setBackgroundColor(paid ? on : off);
        view_divider_in.setBackgroundColor(paid ? on : off);
        view_divider_right.setBackgroundColor(finished ? on : off);
        tv_pay.setTextColor(paid ? on : off);
        tv_finish.setTextColor(finished ? on : off);

        tv_order_title.setText(entity.getTitle());
        tv_name.setText("授课老师：" + entity.getRealName());
        tv_type.setText("上课方式：" + FFUtilsBookCourse.getBookType("" + entity.getOrderType(), this));
        tv_class.setText("授课机构：" + entity.getOrganizationName());
        tv_time.setText("上课时间：" + FFUtilsBookCourse.timeStamp2Date("" + entity.getFromTime()) + "-" + FFUtilsBookCourse.timeStamp2Date("" + entity.getToTime()));
        tv_adder_title.setText("上课地址：");
        tv_adder.setText(entity.getCourseAddress());
        tv_order_name.setText(entity.getTitle());
        tv_unit_money.setText("单价：¥" + FFUtilsBookCourse.getDoubleTwoPoint(entity.getUnitPrice()));
        tv_num.setText("x" + entity.getQuantity());
        tv_total_money.setText("总价：¥" + FFUtilsBookCourse.getDoubleTwoPoint(entity.getExtendedPrice()));
        // The paid amount, orderAmount, appears twice, in the price breakdown and in
        // tv_book_money, while tv_total_money shows extendedPrice instead.
        tv_prive.setText("实付：¥" + FFUtilsBookCourse.getDoubleTwoPoint(entity.getOrderAmount()));
        tv_book_money.setText("¥" + FFUtilsBookCourse.getDoubleTwoPoint(entity.getOrderAmount()));
        tv_ordernum.setText("订单编号：" + entity.getOrderNumber());
        tv_createdAt.setText("下单时间：" + FFUtilsBookCourse.timeStamp2Date("" + entity.getCreatedAt()));

        // 底部按钮：待支付去支付，已支付可申请退款，退款中可取消退款
        mTitleRightTV.setVisibility(status == 0 && !"1".equals(entity.getCancelSign()) ? View.VISIBLE : View.GONE);
        // Made visible first because this method runs again on every refresh: a button hidden for
        // one status must come back when the status changes, for example from 0 to 5, and only the
        // final else hides it.
        tv_buy.setVisibility(View.VISIBLE);
        if (status == 0) {
            tv_buy.setText(R.string.order_to_pay);
        } else if (status == 5 && !"1".equals(entity.getRefundSign())) {
            tv_buy.setText(R.string.order_refund);
        } else if (status == 7 && "1".equals(entity.getRefundCancelSign())) {
            tv_buy.setText(R.string.order_refund_cancel);
        } else {
            tv_buy.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOrderInfoFailed(String msg) {

    }

    /**
     * The returned status text is not used; the whole order is fetched again, so after a cancel
     * the status, marks and buttons all come from the server.
     */
    @Override
    public void getOrderStatusOnSuccess(String orderStatus) {
        mOrderInfoModule.getOrderInfo(orderParams());
    }

    @Override
    public void getOrderStatusFailed(String msg) {

    }

    /**
     * A withdrawn refund request shows up the same way, by reloading the order.
     */
    @Override
    public void cancelRefundApplyOnSuccess() {
        mOrderInfoModule.getOrderInfo(orderParams());
    }

    @Override
    public void cancelRefundApplyFailed(String msg) {

    }

    /**
     * One listener serves the title back and cancel views, the bottom button, the call card and
     * the chat and map icons; the NBS enter and exit calls bracket every branch for tracing.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
            case R.id.titleRightTV: // 取消订单
                // Cancels with the same two parameters used to load the order; the title button is
                // visible only for an unpaid order, so this runs only then.
                mOrderInfoModule.updateOrderStatus(orderParams());
                break;
            case R.id.tv_buy:
                onClickBuy();
                break;
            case R.id.cardview_callus:
                if (mOrderInfo != null) {
                    // ACTION_DIAL opens the dialer with the seller's number filled in and leaves
                    // placing the call to the user.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOrderInfo.getSellerCustomerCellphone())));
                }
                break;
            case R.id.tv_im:
                if (mOrderInfo != null) FFUtilsBookCourse.startChat(this, mOrderInfo.getNIMHelper());
                break;
            case R.id.iv_store_navigation:
                if (mOrderInfo != null) {
                    Intent intent = new Intent(this, BaiduMapActivity.class);
                    intent.putExtra("address", mOrderInfo.getCourseAddress());
                    startActivity(intent);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Acts on the status of the last loaded order, matching the label getOrderInfoOnSuccess gave
     * the button: 0 opens payment, 5 opens the refund form and 7 withdraws the refund request in
     * place. Any other status does nothing, and in those cases the button was hidden.
     */
    private void onClickBuy() {
        if (mOrderInfo == null) {
            return;
        }
        String orderNumber = mOrderInfo.getOrderNumber() + "";
        switch (mOrderInfo.getOrderStatus()) {
            case 0:
                Intent payIntent = new Intent(this, FFOrderPayActivity.class);
                // Both screens get the order number as text: payment under "orderNumber", the
                // refund form under FFConstant.FFOrderRefund.
                payIntent.putExtra("orderNumber", orderNumber);
                startActivity(payIntent);
                break;
            case 5:
                Intent refundIntent = new Intent(this, FFOrderRefundActivity.class);
                refundIntent.putExtra(FFConstant.FFOrderRefund, orderNumber);
                startActivity(refundIntent);
                break;
            case 7:
                Map<String, String> map = orderParams();
                map.put("refundNumber", mOrderInfo.getRefundNumber());
                mOrderInfoModule.cancelRefundApply(map);
                break;
        }
    }

    /**
     * These four lifecycle overrides report each stage to the NBS agent under this class name
     * before the normal Android behaviour runs.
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
