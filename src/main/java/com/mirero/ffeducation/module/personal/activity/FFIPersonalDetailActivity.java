/*
 * Three success and failure callback pairs: loading personal details, updating personal info, and
 * uploading an avatar. The load returns an FFPersonalInfoBean and the upload returns an
 * FFileUploadInfoBean; every failure carries a return code and a message.
 */
package com.mirero.ffeducation.module.personal.activity;

import com.mirero.ffeducation.http.bean.personal.FFPersonalInfoBean;
import com.mirero.ffeducation.http.bean.personal.FFileUploadInfoBean;

public interface FFIPersonalDetailActivity {
    void onGetPersonalDetailSuccess(FFPersonalInfoBean personalInfoBean);

    void onGetPersonalDetailFailed(int retcode, String msg);

    void onUpdatePersonalInfoSuccess();

    void onUpdatePersonalInfoFailed(int retcode, String msg);

    void onUploadUserAvatarSuccess(FFileUploadInfoBean bean);

    void onUploadUserAvatarFailed(int retcode, String msg);
}
