/*
 * Result callbacks for fetching invite records: an FFInviteFellowBean on success, or a return code
 * and message on failure.
 */
package com.mirero.ffeducation.module.personal.activity;

import com.mirero.ffeducation.http.bean.personal.FFInviteFellowBean;

public interface FFIInviteFellowActivity {
    void onGetInviteFellowSuccess(FFInviteFellowBean inviteFellowBean);

    void onGetInviteFellowFailed(int retcode, String msg);
}
