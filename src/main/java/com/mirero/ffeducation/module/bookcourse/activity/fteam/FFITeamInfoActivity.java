/*
 * Callback contract for the team info screen, with a success method and a failure method for each
 * of four requests: team courses, team info, the door list and promotion info. It also has the
 * comment list pair inherited from FFICommentListActivity. Every failure method here passes only a
 * message, with no code.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamDoorListBean;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamInfoBean;
import com.mirero.ffeducation.http.bean.home.FFHomePromoteBean;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFICommentListActivity;

public interface FFITeamInfoActivity extends FFICommentListActivity{
    /**
     * 聘请老师课程信息
     * @param ffTeamBook
     */
    void getTeamBookListOnSuccess(FFBookBean ffTeamBook);

    /**
     * 聘请老师课程信息
     */
    void getTeamBookListFailed(String msg);


    /**
     * 团队信息,
     * @param ffTeamInfoBean
     */
    void getTeamInfoOnSuccess(FFTeamInfoBean ffTeamInfoBean);

    /**
     * 团队信息
     */
    void getTeamInfoFailed(String msg);


    /**
     *审核师资信息，
     * @param ffTeamDoorListBean
     */
    void getTeamDoorListOnSuccess(FFTeamDoorListBean ffTeamDoorListBean);

    /**
     * 审核师资信息,
     */
    void getTeamDoorListFailed(String msg);

    /**
     *获取推广信息
     * @param ffHomePromoteBean
     */
    void getPromoteOnSuccess(FFHomePromoteBean ffHomePromoteBean);

    /**
     * 获取推广信息
     */
    void getPromoteFailed(String msg);

    @Override
    void getCommentListOnSuccess(FFCommentBean ffCommentBean);

    @Override
    void getCommentListFailed(String msg);
}
