/*
 * Callback pair for a team item list request: success delivers an FFTeamListBean, failure only a
 * message.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamListBean;

public interface FFITeamItemFragment {

    /**
     * 聘请老师列表
     * @param ffTeamItem
     */
    void getTeamItemListOnSuccess(FFTeamListBean ffTeamItem);

    /**
     * 聘请老师列表
     */
    void getTeamItemListFailed(String msg);
}
