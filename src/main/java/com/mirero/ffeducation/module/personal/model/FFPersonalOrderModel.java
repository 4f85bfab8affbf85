/*
 * Issues three order requests through the framework's Retrofit client, each authenticated with the
 * current access token, and reports every outcome to the FFIPersonalOrderAcitivity given to the
 * constructor. getOrder parses pageBean.list into FFPersonalOrderBean items and stores the
 * response's imagePrefix in a static field that getImageUrl returns, so that value is whatever the
 * most recent successful getOrder wrote, across all instances. getOrderTabRed forwards three
 * red-dot flags; updateOrderTabRed also reports success when the server fails with status code 2.
 * All calls are asynchronous, so callbacks arrive after each method has returned.
 */
package com.mirero.ffeducation.module.personal.model;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.personal.FFPersonalOrderBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.activity.FFIPersonalOrderAcitivity;

import java.util.List;
import java.util.Map;

public class FFPersonalOrderModel {
    private FFIPersonalOrderAcitivity mFFIPersonalOrderAcitivity;
    /**
     * Static, so it is shared by every instance; it stays null until some getOrder call succeeds.
     */
    private static String imgUrl;

    public FFPersonalOrderModel(FFIPersonalOrderAcitivity mff) {
        mFFIPersonalOrderAcitivity = mff;
    }

    /**
     * map is passed unchanged as the request parameters, and mContext goes to both the client
     * factory and the callback.
     */
    public void getOrder(Map map, final Context mContext) {
        RetrofitUtils.getInstance(mContext, FFLoginManager.getAccessToken()).create(IApiService.class).getorder(map)
                .enqueue(new BaseCallback(mContext) {
            @Override
            protected void onSuccess(String status) {
                // Two-level extraction: the pageBean object is pulled out as a string, then its
                // list field, which the next lines parse into beans.
                String list = JsonUtils.toObject(JsonUtils.toObject(status, "pageBean"), "list");
                // Written before the view callback runs, so the activity can already read
                // getImageUrl while it handles the list.
                imgUrl = JsonUtils.toObject(status, "imagePrefix");
                List<FFPersonalOrderBean> mlist = JsonUtils.getList(list, FFPersonalOrderBean.class);
                mFFIPersonalOrderAcitivity.onSuccess(mlist);
                FLog.i("getOrder status=" + status);
            }

            @Override
            protected void onFail(int statusCode, String error) {
                FLog.i("getOrder status=" + statusCode + " msg=" + error);
                mFFIPersonalOrderAcitivity.onFailed(error);
            }
        });
    }

    public void getOrderTabRed(Map map, final Context mContext) {
        RetrofitUtils.getInstance(mContext, FFLoginManager.getAccessToken()).create(IApiService.class)
                .getOrderTabRed(map).enqueue(new BaseCallback(mContext) {
            @Override
            protected void onSuccess(String status) {
                FLog.i("getOrderTabRed onSuccess=" + status);
                // The flags reach onSucTabRed in unpaid, done, comment order as strings taken
                // straight from the JSON, with no conversion.
                mFFIPersonalOrderAcitivity.onSucTabRed(JsonUtils.toObject(status, "showUnpayReddot"),
                        JsonUtils.toObject(status, "showDoneReddot"),
                        JsonUtils.toObject(status, "showCommentReddot"));
            }

            @Override
            protected void onFail(int statusCode, String error) {
                FLog.i("getOrderTabRed status=" + statusCode + " msg=" + error);
                mFFIPersonalOrderAcitivity.onFailedTabRed(error);
            }
        });
    }

    public void updateOrderTabRed(Map map, final Context mContext) {
        // Uses FFBaseCallbackModule instead of BaseCallback, unlike the other two requests.
        RetrofitUtils.getInstance(mContext, FFLoginManager.getAccessToken()).create(IApiService.class)
                .updateOrderRed(map).enqueue(new FFBaseCallbackModule(mContext) {
            @Override
            protected void onSuccess(String status) {
                FLog.i("updateOrderTabRed onSuccess=" + status);
                mFFIPersonalOrderAcitivity.onSucUpdateTabRed();
            }

            @Override
            protected void onFail(int statusCode, String error) {
                FLog.i(" updateOrderTabRed status=" + statusCode + " msg=" + error);
                // Status code 2 goes to the success callback, so the view treats it as a completed
                // update; every other failure code goes to onFailedUpdateTabRed.
                if (statusCode == 2) {
                    mFFIPersonalOrderAcitivity.onSucUpdateTabRed();
                } else {
                    mFFIPersonalOrderAcitivity.onFailedUpdateTabRed(error);
                }
            }
        });
    }


    /**
     * Returns null until a getOrder call has succeeded.
     */
    public static String getImageUrl() {
        return imgUrl;
    }

}
