/*
 * Two success and failure callback pairs: one returns an FFPersonalInfoBean, the other an invite
 * count as a string. Each failure carries a code and a message.
 */
package com.mirero.ffeducation.module.personal.activity;

import com.mirero.ffeducation.http.bean.personal.FFPersonalInfoBean;

public interface FFIShareAppActivity {
    void onGetPersonalInfoSuccess(FFPersonalInfoBean personalInfoBean);

    void onGetPersonalInfoFailed(int retcode, String msg);

    void onGetInviteCountSuccess(String count);

    void onGetInviteCountFailed(int retcode, String msg);
}
