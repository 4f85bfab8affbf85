/*
 * Loads the user's saved books and the wish list for the collection screen. Each load is an
 * asynchronous Retrofit call built with the access token current at call time. List results go to
 * the fragment interface, and wish-list results go to the shared collect-info interface. Neither
 * method returns anything, so callers learn every outcome only through those two interfaces once
 * the request completes.
 */
package com.mirero.ffeducation.module.bookcourse.module.fcollect;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.ff.framework.ui.FBaseActivity;
import com.mirero.ffeducation.http.bean.bookcourse.collect.FFBookCollectBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.fcollect.FFIBookCollectFragment;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

/**
 * 收藏_图书
 */
public class FFBookCollectModule extends FFBaseModule {

    /**
     * Receives either the parsed book list or the failure message, so it must be non-null before
     * any list reply arrives.
     */
    private FFIBookCollectFragment ffIBookCollectFragment;
    /**
     * Used only by getWish; getListBookCollect never touches it.
     */
    private FFICollectInfo ffiCollectInfo;
    public FFBookCollectModule(FFIBookCollectFragment iBookCollectFragment, FFICollectInfo ffiCollectInfo,
                               Context mContext) {
        this.ffIBookCollectFragment=iBookCollectFragment;
        this.ffiCollectInfo=ffiCollectInfo;
        // context is inherited from FFBaseModule and is used both to build the Retrofit client and
        // to construct each callback.
        this.context=mContext;
    }

    /**
     * The map goes to getBookCollectList unchanged. A new client is requested on every call with
     * FFLoginManager.getAccessToken(), so a token obtained after login is used from the next
     * request on.
     */
    public void getListBookCollect(Map<String,String> map){
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getBookCollectList(map).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String result) {
                FLog.e("FFBookCollectModule getListBookCollect onSuccess", result);
                // The whole reply body is parsed into FFBookCollectBean and handed to the fragment
                // as is, with no null check at this layer.
                FFBookCollectBean bookCollectBeen = JsonUtils.object(result, FFBookCollectBean.class);

                ffIBookCollectFragment.getListOnSuccess(bookCollectBeen);
            }

            @Override
            protected void onFail(int code, String msg) {
                // The base failure handling runs first; the fragment then gets only the message,
                // not the code.
                super.onFail(code, msg);
                FLog.e("FFBookCollectModule getListBookCollect onFail", msg + code);

                ffIBookCollectFragment.getListFailed(msg);
            }

            @Override
            protected void isSuccessDataNull() {
                super.isSuccessDataNull();
            }
        });
    }


    /**
     * A non-empty successful reply is only logged. ffiCollectInfo hears of success solely through
     * isSuccessDataNull, so to the view an empty reply is the success signal.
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
                super.onFail(code, msg);
                FLog.e("FFBookInfoModule getWish onFail", msg + code);

                // An empty success reply also arrives here, after isSuccessDataNull has run.
                if (code != DATA_RESULT_NULL) {
                    ffiCollectInfo.getWishListFailed(msg);
                }
            }

            @Override
            protected void isSuccessDataNull() {
                // This is the only place where getWishListOnSuccess is called, and it takes no
                // data.
                ffiCollectInfo.getWishListOnSuccess();
            }

            // Casts context to FBaseActivity, so the module must be built with such an activity or
            // this throws ClassCastException. The base onAfter is not called here.
            @Override
            protected void onAfter() {
                ((FBaseActivity) context).dismissLoadingDialog(); //干掉那个转圈的等待动画
            }
        });
    }
}
