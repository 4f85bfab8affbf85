/*
 * Callback pair for a team's course list request: success delivers an FFBookBean, failure only a
 * message.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;

public interface FFITeamBookItemFragment {

    /**
     * 聘请老师课程信息
     * @param ffTeamBook
     */
    void getTeamBookListOnSuccess(FFBookBean ffTeamBook);

    /**
     * 聘请老师课程信息
     */
    void getTeamBookListFailed(String msg);
}
