/*
 * Fetches order details, changes an order's status and withdraws a refund request, reporting each
 * result to FFIOrderInfoActivity. Every method opens the inherited progress dialog before
 * enqueueing and closes it in onAfter. The two state-changing calls also show a toast on success
 * before notifying the activity. Because requests are asynchronous, a caller that fires two of
 * them at once gets two dialog show calls and two dismiss calls.
 */
package com.mirero.ffeducation.module.bookcourse.module.forder;

import android.content.Context;
import android.widget.Toast;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderInfoBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderInfoActivity;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

public class FFOrderInfoModule extends FFBaseModule {

    /**
     * Single view target for all three methods' success and failure callbacks.
     */
    private FFIOrderInfoActivity ffIOrderInfoActivity;
    public FFOrderInfoModule(FFIOrderInfoActivity ffIOrderInfoActivity, Context context) {
        this.ffIOrderInfoActivity=ffIOrderInfoActivity;
        this.context=context;
    }

    /**
     * Read-only request; the map goes to getOrderInfo unchanged.
     */
    public void getOrderInfo(Map<String, String> map) {
        showDialogToFFBase();//开启进度条

        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getOrderInfo(map).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String result) {
                FLog.e("FFOrderInfoModule getOrderInfo onSuccess", result);
                // The reply is parsed into FFOrderInfoBean and forwarded without a null check.
                FFOrderInfoBean orderInfoBean = JsonUtils.object(result, FFOrderInfoBean.class);

                ffIOrderInfoActivity.getOrderInfoOnSuccess(orderInfoBean);
            }

            @Override
            protected void onFail(int code, String msg) {
                // Base failure handling runs first; the activity receives only the message.
                super.onFail(code, msg);
                FLog.e("FFOrderInfoModule getOrderInfo onFail", msg + code);

                ffIOrderInfoActivity.getOrderInfoFailed(msg);
            }

            @Override
            protected void onAfter() {
                // Overridden without super.onAfter, unlike FFOrderBookModule, so this module only
                // closes the dialog here.
                dismissDialogToFFBase();//关闭进度条
            }
        });
    }

    /**
     * The success toast states that the order was cancelled, so this status change is the cancel
     * path. The activity receives the order number from the reply.
     */
    public void updateOrderStatus(Map<String, String> map) {
        showDialogToFFBase();//开启进度条

        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .upDateOrderStatus(map).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String result) {
                FLog.e("FFOrderInfoModule updateOrderStatus onSuccess", result);

                // The toast appears before the order number is read, so it shows even if that
                // value turns out null.
                Toast.makeText(context, "订单取消成功", Toast.LENGTH_SHORT).show();
                // Reads the "orderNumber" key through JsonUtils.toObject; that string is all the
                // activity receives.
                String orderNumber = JsonUtils.toObject(result, "orderNumber");

                ffIOrderInfoActivity.getOrderStatusOnSuccess(orderNumber);
            }

            @Override
            protected void onFail(int code, String msg) {
                super.onFail(code, msg);
                FLog.e("FFOrderInfoModule updateOrderStatus onFail", msg + code);

                // On failure no toast is shown here; only the base handler and the activity react.
                ffIOrderInfoActivity.getOrderStatusFailed(msg);
            }

            @Override
            protected void onAfter() {
                // The dialog is closed without calling the base onAfter.
                dismissDialogToFFBase();//关闭进度条
            }
        });
    }


    /**
     * Withdraws a pending refund request using the fields in the map.
     */
    public void cancelRefundApply(Map<String, String> map) {
        showDialogToFFBase();//开启进度条

        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .cancelRefundApply(map).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String result) {
                FLog.e("FFOrderInfoModule cancelRefundApply onSuccess", result);

                // Long toast saying the refund cancellation succeeded; updateOrderStatus uses a
                // short one. The reply body is not parsed.
                Toast.makeText(context, "取消退款成功", Toast.LENGTH_LONG).show();

                // The activity is told with no payload, only that the call succeeded.
                ffIOrderInfoActivity.cancelRefundApplyOnSuccess();
            }

            @Override
            protected void onFail(int code, String msg) {
                super.onFail(code, msg);
                FLog.e("FFOrderInfoModule cancelRefundApply onFail", msg + code);

                // Failure reaches the activity as the message alone.
                ffIOrderInfoActivity.cancelRefundApplyFailed(msg);
            }

            @Override
            protected void onAfter() {
                // Closes the dialog opened at the top of cancelRefundApply.
                dismissDialogToFFBase();//关闭进度条
            }
        });
    }
}
