/*
 * Callback contract for the activity-message screen. onSuccess receives the loaded message beans,
 * and onFailed receives a failure text.
 */
package com.mirero.ffeducation.module.message.activity;

import com.mirero.ffeducation.http.bean.personal.FFActivityMsgBean;

import java.util.List;

public interface FFIActivityMsgActivity {
    void onSuccess(List<FFActivityMsgBean> bean);

    void onFailed(String str);

}
