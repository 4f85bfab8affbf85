/*
 * Fetches app-wide data for the main screen: the online app config and the red-dot flags for
 * activity messages, system messages, coupons and order tabs. Each method builds an IApiService
 * with the current access token, queues one request, and reports the outcome to the
 * FFIMainActivity given to the constructor. Most replies are reduced with JsonUtils.toObject to
 * the value under a named key before being passed on. The app config and coupon replies go through
 * as raw strings. Failures pass only the message to the red-dot hooks, while the app-config hook
 * also gets the status code.
 */
package com.mirero.ffeducation.module.main.model;

import android.content.Context;
import android.util.Log;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.activity.FFIMainActivity;

import java.util.Map;

public class FFMainModel {
    private final String TAG = "FFMainModel";
    /**
     * The target of every callback in this class, set once in the constructor.
     */
    private FFIMainActivity mMainActivity;

    public FFMainModel(FFIMainActivity mainActivity){
        this.mMainActivity = mainActivity;
    }

    /**
     * Takes no request parameters. The config body is logged and handed over unparsed, so the
     * activity does its own parsing.
     */
    public void getAppConfig(final Context context){
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getOnlineAppConfig()
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        Log.e(TAG, s);

                        mMainActivity.onGetAppConfigSuccess(s);

                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mMainActivity.onGetAppConfigFailed(status, msg);
                    }
                });
    }


    /**
     * 获取活动消息红点
     * @param context
     */
    public void getActivityMsgRed(final Context context) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getActivityMsgRed()
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        // Only the value under the key "isShowReddot" reaches the activity; the
                        // rest of the body appears only in the log line that follows.
                        mMainActivity.onSucRedActivity(JsonUtils.toObject(s,"isShowReddot"));
                        FLog.i("activity onSuccess="+s);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        // The status code is dropped here; the activity receives just the message.
                        mMainActivity.onFailedRedActivity(msg);
                        FLog.i("activity onFail  "+msg);
                    }
                });
    }

    /**
     * 获取系统消息红点
     * @param context
     */
    public void getSystemMsgRed(final Context context) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getSystemMsgRed()
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        // This uses the same key as the activity-message dot, but the value goes
                        // to the system hook.
                        mMainActivity.onSucRedSystem(JsonUtils.toObject(s,"isShowReddot"));
                        FLog.i("system onSuccess="+s);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mMainActivity.onFailedRedSystem(msg);
                        FLog.i("system onFail  "+msg);
                    }
                });
    }

    /**
     * 获取优惠红点
     * @param map 请求参数
     * @param context
     */
    public void getCouponRed(Map map, final Context context) {
        // The parameter order is map then context, the reverse of getHeadLines in the home model.
        // The map is forwarded to getCouponRed unchanged.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getCouponRed(map)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        FLog.i("getCouponRed onSuccess="+s);
                        // Unlike the other dots, the coupon reply is passed whole, so the activity
                        // must find the flag itself.
                        mMainActivity.onSucRedCoupon(s);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mMainActivity.onFailedCoupon(msg);
                        FLog.i(" order status="+status+"/nmsg="+msg);
                    }
                });
    }
    /**
     * 获取订单Tab红点
     * @param context
     * @param map
     */
    public void getOrderTabRed(Map map,final Context context) {
        // A single request returns three flags for the order tabs.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getOrderTabRed(map)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        FLog.i("onSuccess="+s);
                        // The three values are taken from the same body in a fixed order, unpaid,
                        // done and comment, and onSucTabRed receives them in that order.
                        mMainActivity.onSucTabRed(
                                JsonUtils.toObject(s,"showUnpayReddot"),
                                JsonUtils.toObject(s,"showDoneReddot"),
                                JsonUtils.toObject(s,"showCommentReddot"));
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        FLog.i("status="+status+" msg="+msg);
                        mMainActivity.onFailedTabRed(msg);
                    }
                });
    }

}
