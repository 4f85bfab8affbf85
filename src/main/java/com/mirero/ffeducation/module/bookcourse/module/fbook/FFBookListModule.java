/*
 * Fetches a list of books for the screen behind FFIBookListActivity and hands it back. On success
 * the whole data string is parsed into one FFBookBean; on failure the error message is forwarded
 * instead.
 */
package com.mirero.ffeducation.module.bookcourse.module.fbook;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFIBookListActivity;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

public class FFBookListModule extends FFBaseModule {
    private FFIBookListActivity ffIBookListActivity;

    public FFBookListModule(FFIBookListActivity ffIBookListActivity, Context context) {
        super();
        this.ffIBookListActivity = ffIBookListActivity;
        this.context = context;
    }

    /**
     * 列表
     */
    public void getTeachBookList(Map paramsMap) {
        // Neither shows nor dismisses the loading dialog, since onAfter is not overridden. The
        // token comes from FFLoginManager when the request is built.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getTeachBookList(paramsMap).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String dataJson) {
                FLog.e("FFBookListModule getTeachBookList onSuccess", dataJson);
                FFBookBean ffBookBean = JsonUtils.object(dataJson, FFBookBean.class);
                //回调回去
                ffIBookListActivity.getBookListOnSuccess(ffBookBean);
            }

            @Override
            protected void onFail(int code, String codeMsg) {
                super.onFail(code, codeMsg);
                FLog.e("FFBookListModule getTeachBookList onFail", codeMsg + code);
                // super.onFail runs first, so whatever the base callback does on failure happens
                // before the activity is told.
                ffIBookListActivity.getBookListFailed(codeMsg);
            }
        });
    }
}
