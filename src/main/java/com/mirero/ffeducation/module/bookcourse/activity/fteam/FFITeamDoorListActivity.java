/*
 * Callback pair for the team door list request: success delivers an FFTeamDoorListBean, failure a
 * numeric code and a message.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamDoorListBean;

/**
 * description : 团队列表接口
 */

public interface FFITeamDoorListActivity {

    void onGetTeamDoorListSuccess(FFTeamDoorListBean ffTeamListBean);

    void onGetTeamDoorListFailed(int code, String msg);
}
