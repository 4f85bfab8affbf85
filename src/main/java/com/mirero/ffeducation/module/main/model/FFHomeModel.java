/*
 * Wraps the home screen's network requests. Each public method reads the current access token,
 * builds an IApiService through RetrofitUtils, and queues one call with a BaseCallback. On success
 * the callback logs the raw response, usually parses it with JsonUtils into a home bean, and
 * passes the result to the matching success method on the FFIHomeFragment given to the
 * constructor. On failure the status code and message go to the matching failure method. The
 * methods share no state except that fragment, so callers may issue them in any order and their
 * replies may arrive in any order.
 */
package com.mirero.ffeducation.module.main.model;

import android.content.Context;
import android.util.Log;

import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.home.FFBannerBean;
import com.mirero.ffeducation.http.bean.home.FFCourseBalls;
import com.mirero.ffeducation.http.bean.home.FFHeadLines;
import com.mirero.ffeducation.http.bean.home.FFHomePromoteBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.activity.FFIHomeFragment;

import java.util.Map;

public class FFHomeModel {
    private static final String TAG = "FFHomeModel";

    /**
     * Receives every parsed result and failure except those of the unread-status request. It is
     * set once in the constructor and used without a null check, so it must not be null.
     */
    private FFIHomeFragment mHomeFragment;

    public FFHomeModel(FFIHomeFragment homeFragment) {
        this.mHomeFragment = homeFragment;
    }


    /**
     * The raw map is passed unchanged to getUnreadMsgStatus. Unlike the other requests, the reply
     * is only logged and a failure is ignored, so nothing reaches the fragment either way.
     */
    public void getUnreadMessageStatus(Map map,final Context context){


        // The token is read again on each call, so a login or logout takes effect on the next
        // request rather than on requests already queued.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getUnreadMsgStatus(map)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s)
                    {

                        Log.e(TAG,"getUnreadMessageStatus -> s = " + s);

                    }

                    @Override
                    protected void onFail(int status ,String msg) {

                    }
                });

    }

    /**
     * 获取首页课程球
     *
     * @param context
     */
    public void getCourseBall(final Context context) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getCourseBall()
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {

                        Log.e(TAG, "getCourseBall -> s = " + s);

                        // JsonUtils turns the whole response body into the bean, and the fragment
                        // receives whatever that call returns.
                        FFCourseBalls balls = JsonUtils.object(s, FFCourseBalls.class);
                        mHomeFragment.onGetCourseBallSuccess(balls);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mHomeFragment.onGetCourseBallFailed(status, msg);
                    }
                });
    }

    /**
     * 获取首页头条数据
     *
     * @param context
     */
    public void getHeadLines(final Context context, Map<String, String> map) {
        // The caller's map goes to getHeadLines unchanged, so the caller must choose the
        // parameters (for example paging) before calling.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getHeadLines(map)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        Log.e(TAG, "getHeadLines -> s = " + s);

                        // The response is parsed only after it has been logged, so the raw body
                        // appears in the log even when parsing yields nothing useful.
                        FFHeadLines headLines = JsonUtils.object(s, FFHeadLines.class);
                        mHomeFragment.onGetHeadLinesSuccess(headLines);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mHomeFragment.onGetHeadLinesFailed(status, msg);
                    }
                });
    }

    /**
     * 获取首页Banner
     *
     * @param context
     */
    public void getHomeBanner(final Context context) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getHomeBanner()
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        Log.e(TAG, "getHomeBanner -> s = " + s);

                        // The banner reply is parsed as a single FFBannerBean, which the fragment
                        // unpacks.
                        FFBannerBean bannerBean = JsonUtils.object(s, FFBannerBean.class);

                        mHomeFragment.onGetHomeBannerSuccess(bannerBean);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mHomeFragment.onGetHomeBannerFailed(status, msg);
                    }
                });
    }

    /**
     * 获取首页找课程和包月课
     *
     * @param context
     */
    public void getHomePromote(final Context context) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getHomePromote()
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        Log.e(TAG, "getHomePromote -> s = " + s);

                        // One reply carries the promoted content, which is parsed into one
                        // FFHomePromoteBean.
                        FFHomePromoteBean homePromoteBean = JsonUtils.object(s, FFHomePromoteBean.class);
                        mHomeFragment.onGetHomePromoteSuccess(homePromoteBean);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mHomeFragment.onGetHomePromoteFailed(status, msg);
                    }
                });
    }

    /**
     * 获取头条的阅读量
     *
     * @param context
     */
    public void getHeadLineReadCount(final Context context, Map<String, String> map) {
        // Takes the same kind of string map as getHeadLines, but the reply is not parsed.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getHeadLineReadCount(map)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        Log.e(TAG, "getHeadLineReadCount -> s = " + s);

                        // The raw response string goes to the fragment, which must pull the count
                        // out itself.
                        mHomeFragment.onGetHeadLineReadCountSuccess(s);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mHomeFragment.onGetHeadLineReadCountFailed(status, msg);
                    }
                });
    }
}
