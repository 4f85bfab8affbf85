/*
 * Loads every subject for the screen behind FFIBookSubjectActivity. getSubjectList opens the
 * loading dialog and requests the subjects. It reads the allSubject array from the response into
 * AllSubjectBean items and passes that list back, or passes the error message on failure, then
 * closes the dialog.
 */
package com.mirero.ffeducation.module.bookcourse.module.fbook;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.ff.framework.ui.FBaseActivity;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookAllSubjectBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFIBookSubjectActivity;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.List;

public class FFBookSubjectModule extends FFBaseModule {

    private FFIBookSubjectActivity ffIBookSubjectActivity;

    public FFBookSubjectModule(FFIBookSubjectActivity ffIBookSubjectActivity, Context context) {
        super();
        this.ffIBookSubjectActivity = ffIBookSubjectActivity;
        this.context = context;
    }

    /**
     * 科目列表数据
     */
    public void getSubjectList() {
        // Shown before the request is queued, so the dialog stays up for the request's whole span
        // until onAfter closes it.
        showDialogToFFBase();
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getAllSubject().enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String dataJson) {
                //科目筛选器数据
                FLog.e("FFBookSubjectModule getSubjectList onSuccess", dataJson);
                // Only the allSubject field is read; anything else in the response is ignored.
                List<FFBookAllSubjectBean.AllSubjectBean> listBean = JsonUtils.getList(JsonUtils.toObject(dataJson, "allSubject"), FFBookAllSubjectBean.AllSubjectBean.class);

                //回调回去
                ffIBookSubjectActivity.getSubjectListOnSuccess(listBean);
            }

            @Override
            protected void onFail(int code, String codeMsg) {
                super.onFail(code, codeMsg);
                FLog.e("FFBookSubjectModule getSubjectList onFail", codeMsg + code);
                ffIBookSubjectActivity.getSubjectListFailed(codeMsg);
            }

            // Closes the dialog by casting the context directly, the same call
            // dismissDialogToFFBase makes, so it also needs an FBaseActivity.
            @Override
            protected void onAfter() {
                ((FBaseActivity) context).dismissLoadingDialog();
            }
        });
    }
}
