/*
 * Loads the user's saved teachers and the wish list for the collection screen, using one
 * asynchronous Retrofit call per method. The teacher list reports to the fragment interface, and
 * the wish list reports to the shared collect-info interface. The constructor must receive both
 * interfaces and the context before any method is called, because the callbacks use all three when
 * the reply arrives.
 */
package com.mirero.ffeducation.module.bookcourse.module.fcollect;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.ff.framework.ui.FBaseActivity;
import com.mirero.ffeducation.http.bean.bookcourse.collect.FFTeachCollectBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.fcollect.FFITeachCollectFragment;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

/**
 * 收藏_师资
 */
public class FFTeachCollectModule extends FFBaseModule {

    /**
     * Target of list results; a null here fails only when a reply arrives, not at construction.
     */
    private FFITeachCollectFragment ffITeachCollectFragment;
    private FFICollectInfo ffiCollectInfo;

    /**
     * Stores the inherited context; getWish later casts it to FBaseActivity, so an activity
     * context is expected.
     */
    public FFTeachCollectModule(FFITeachCollectFragment iTeachCollectFragment, FFICollectInfo ffiCollectInfo,
                                Context mContext) {
        this.ffITeachCollectFragment=iTeachCollectFragment;
        this.ffiCollectInfo=ffiCollectInfo;
        this.context=mContext;
    }

    public void getListTeachCollect(Map<String,String> map){
        // Logging the map first means a null map throws here, before any request is sent.
        FLog.e(map.toString());
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getTeachCollectList(map).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String result) {
                FLog.e("FFTeachCollectModule getListTeachCollect onSuccess", result);
                // The entire reply is parsed into FFTeachCollectBean and forwarded without
                // checking for null.
                FFTeachCollectBean teachCollectBeen = JsonUtils.object(result, FFTeachCollectBean.class);

                ffITeachCollectFragment.getListOnSuccess(teachCollectBeen);
            }

            @Override
            protected void onFail(int code, String msg) {
                // Base handling runs before the fragment is told; only the message string reaches
                // the fragment.
                super.onFail(code, msg);
                FLog.e("FFTeachCollectModule getListTeachCollect onFail", msg + code);

                ffITeachCollectFragment.getListFailed(msg);
            }
        });
    }

    /**
     * Uses the same getWishList endpoint and handling as the book and team modules. A non-empty
     * reply is logged and nothing else.
     */
    public void getWish(Map<String, String> map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getWishList(map).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String result) {
                FLog.e("FFBookInfoModule getWish onSuccess", result);
            }

            @Override
            protected void onFail(int code, String msg) {
                // Every failure, including the empty-data case, passes through the base handler
                // and the log before the DATA_RESULT_NULL check.
                super.onFail(code, msg);
                FLog.e("FFBookInfoModule getWish onFail", msg + code);

                // An empty success reply also arrives here, after isSuccessDataNull has run.
                if (code != DATA_RESULT_NULL) {
                    ffiCollectInfo.getWishListFailed(msg);
                }
            }

            @Override
            protected void isSuccessDataNull() {
                // An empty successful reply is reported as success, and no list content is passed.
                ffiCollectInfo.getWishListOnSuccess();
            }

            // Closes the loading dialog through the activity cast and does not call the base
            // onAfter.
            @Override
            protected void onAfter() {
                ((FBaseActivity) context).dismissLoadingDialog(); //干掉那个转圈的等待动画
            }
        });
    }

}
