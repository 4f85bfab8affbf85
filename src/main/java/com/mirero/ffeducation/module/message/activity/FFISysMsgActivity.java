/*
 * Callback contract for the system-message screen. onSuccess delivers the loaded beans, and
 * onFailed delivers a failure text.
 */
package com.mirero.ffeducation.module.message.activity;

import com.mirero.ffeducation.http.bean.personal.FFSystemMsgBean;

import java.util.List;

public interface FFISysMsgActivity {
    void onSuccess(List<FFSystemMsgBean> bean);
    void onFailed(String str);

}
