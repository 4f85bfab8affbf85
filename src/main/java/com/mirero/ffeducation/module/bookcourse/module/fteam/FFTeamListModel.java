/*
 * Loads team categories for a fragment behind a loading dialog. getTeamList opens the dialog
 * through FFBaseModule and queues the parameterless getTeamList request with the current access
 * token. It then hands either an FFTeamCategoryListBean or the error code and message to the
 * fragment. onAfter closes the dialog.
 */
package com.mirero.ffeducation.module.bookcourse.module.fteam;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamCategoryListBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFITeamFragment;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

public class FFTeamListModel extends FFBaseModule {

    private static final String TAG = "FFTeamListModel";
    private FFITeamFragment mTeamFragment;

    public FFTeamListModel(FFITeamFragment teamFragment, Context context) {
        this.mTeamFragment = teamFragment;
        this.context = context;
    }



    public void getTeamList() {

        // The dialog is opened before enqueueing so that it is visible while the request is in
        // flight; the matching dismiss is in onAfter below.
        showDialogToFFBase();

        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getTeamList()
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String s) {
                        // Unlike the failure path, success is not logged here, so the raw reply
                        // will not appear in the logs.
                        mTeamFragment.getTeamListOnSuccess(JsonUtils.object(s, FFTeamCategoryListBean.class));
                    }
                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        // Only the message is logged under the class tag; the error code goes to
                        // the fragment but not to the log.
                        FLog.e(TAG+" getTeamList", msg);
                        mTeamFragment.getTeamListFailed(errCode, msg);
                    }

                    @Override
                    protected void onAfter() {

                        dismissDialogToFFBase();

                    }
                });
    }
}
