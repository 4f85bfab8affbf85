/*
 * Loads the user's saved teams and the wish list for the collection screen. The team list reports
 * to the fragment interface; the wish list reports through the shared collect-info interface,
 * where success is signalled only by an empty reply. Both methods enqueue a request and return at
 * once, and the interfaces are called later from the callbacks.
 */
package com.mirero.ffeducation.module.bookcourse.module.fcollect;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.ff.framework.ui.FBaseActivity;
import com.mirero.ffeducation.http.bean.bookcourse.collect.FFTeamCollectBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.fcollect.FFITeamCollectFragment;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

/**
 * 收藏_团队
 */
public class FFTeamCollectModule extends FFBaseModule {

    /**
     * Receives the parsed team list or the failure message from getListTeamCollect.
     */
    private FFITeamCollectFragment ffiTeamCollectFragment;
    /**
     * Shared collect-info view, used only for wish-list outcomes.
     */
    private FFICollectInfo ffiCollectInfo;

    public FFTeamCollectModule(FFITeamCollectFragment ffiTeamCollectFragment, FFICollectInfo ffiCollectInfo,
                               Context mContext) {
        this.ffiTeamCollectFragment=ffiTeamCollectFragment;
        this.ffiCollectInfo=ffiCollectInfo;
        this.context=mContext;
    }

    /**
     * The map is passed to getTeamCollectList as given; the token is read fresh for each call.
     */
    public void getListTeamCollect(Map<String,String> map){
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getTeamCollectList(map).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String result) {
                FLog.e("FFTeamCollectModule getListTeamCollect onSuccess", result);
                // The reply is parsed into FFTeamCollectBean and delivered without a null check.
                FFTeamCollectBean ffTeamCollectBeen = JsonUtils.object(result, FFTeamCollectBean.class);

                ffiTeamCollectFragment.getListOnSuccess(ffTeamCollectBeen);
            }

            @Override
            protected void onFail(int code, String msg) {
                // Base handling first, then the fragment, which gets the message but not the code.
                super.onFail(code, msg);
                FLog.e("FFTeamCollectModule getListTeamCollect onFail", msg + code);

                ffiTeamCollectFragment.getListFailed(msg);
            }
        });
    }

    /**
     * Matches the other collect modules: a non-empty success is only logged, and the view learns
     * of success through isSuccessDataNull.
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
                // Runs the shared failure handling before deciding whether the view should see an
                // error.
                super.onFail(code, msg);
                FLog.e("FFBookInfoModule getWish onFail", msg + code);

                // An empty success reply also arrives here, after isSuccessDataNull has run.
                if (code != DATA_RESULT_NULL) {
                    ffiCollectInfo.getWishListFailed(msg);
                }
            }

            @Override
            protected void isSuccessDataNull() {
                // Reports success with no payload when the reply carries no data.
                ffiCollectInfo.getWishListOnSuccess();
            }

            // Requires context to be an FBaseActivity; any other Context makes the cast throw.
            @Override
            protected void onAfter() {
                ((FBaseActivity) context).dismissLoadingDialog(); //干掉那个转圈的等待动画
            }
        });
    }
}
