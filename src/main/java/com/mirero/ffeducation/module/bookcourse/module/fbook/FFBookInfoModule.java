/*
 * Runs three requests for a book detail screen: the book details, a wish-list action and an order
 * count. Results go to FFIBookInfoActivity, except the wish-list outcome, which goes to
 * FFICollectInfo. None of these methods shows the loading dialog, yet each dismisses it when its
 * request ends. The access token is read from FFLoginManager as each request is built.
 */
package com.mirero.ffeducation.module.bookcourse.module.fbook;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFIBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

public class FFBookInfoModule extends FFBaseModule {

    private FFIBookInfoActivity ffIBookInfoActivity;
    /**
     * Receives only the wish-list results.
     */
    private FFICollectInfo ffiCollectInfo;

    public FFBookInfoModule(FFIBookInfoActivity ffIBookInfoActivity, FFICollectInfo ffiCollectInfo, Context context) {
        super();
        this.ffIBookInfoActivity = ffIBookInfoActivity;
        this.ffiCollectInfo = ffiCollectInfo;
        this.context = context;
    }

    /**
     * 教材详情
     */
    public void getBookInfo(Map<String, String> paramsMap) {
        // The map's entries become the parameters of the detail request.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getBookInfo(paramsMap).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String dataJson) {
                FLog.e("FFBookInfoModule getBookInfo onSuccess", dataJson);
                // The whole data string is parsed as one FFBookInfoBean before being handed to the
                // activity.
                FFBookInfoBean ffBookInfoBean = JsonUtils.object(dataJson, FFBookInfoBean.class);
                ffIBookInfoActivity.getBookInfoOnSuccess(ffBookInfoBean);
            }

            @Override
            protected void onFail(int code, String codeMsg) {
                super.onFail(code, codeMsg);
                FLog.e("FFBookInfoModule getBookInfo onFail", codeMsg + code);
                ffIBookInfoActivity.getBookInfoFailed(codeMsg);

            }

            @Override
            protected void onAfter() {
                dismissDialogToFFBase();
            }
        });
    }

    /**
     * 心愿单
     */
    public void getWish(Map<String, String> paramsMap) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getWishList(paramsMap).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String dataJson) {
                // The data is only logged here; the wish-list success callback is made from
                // isSuccessDataNull instead.
                FLog.e("FFBookInfoModule getWish onSuccess", dataJson);
            }

            @Override
            protected void onFail(int code, String codeMsg) {
                super.onFail(code, codeMsg);
                FLog.e("FFBookInfoModule getWish onFail", codeMsg + code);
                ffiCollectInfo.getWishListFailed(codeMsg);
            }

            @Override
            protected void isSuccessDataNull() {
                ffiCollectInfo.getWishListOnSuccess();
            }

            @Override
            protected void onAfter() {
                dismissDialogToFFBase();
            }
        });
    }

    /**
     * 订单数量
     */
    public void getOrderCount(Map<String, Object> paramsMap) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getOrderCount(paramsMap).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String dataJson) {
                FLog.e("FFBookInfoModule getOrderCount onSuccess", dataJson);
                // Only a data string exactly equal to "ok" is passed on. Any other value is logged
                // and dropped, and failures are only logged, so the activity hears nothing in
                // those cases.
                if (dataJson.equals("ok")) {
                    ffIBookInfoActivity.getOrderCountOnSuccess(dataJson);
                }
            }

            @Override
            protected void onFail(int code, String codeMsg) {
                super.onFail(code, codeMsg);
                FLog.e("FFBookInfoModule getOrderCount onFail", codeMsg + code);
            }

            // Left empty, so this case sends no callback to the activity.
            @Override
            protected void isSuccessDataNull() {
            }

            @Override
            protected void onAfter() {
                dismissDialogToFFBase();
            }
        });
    }
}
