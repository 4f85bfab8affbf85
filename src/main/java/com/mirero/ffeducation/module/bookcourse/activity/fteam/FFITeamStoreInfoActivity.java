/*
 * Callbacks for the team screen reached from a store, with one success and one failure method per
 * request: comments, collect, teachers and courses. Every failure passes a code and a message;
 * onCollectSuccess carries no data, and the teacher success receives an FFTeamInfoBean.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamInfoBean;

/**
 * description : 从门店过来的信息信息
 */

public interface FFITeamStoreInfoActivity {

    /*评论列表*/
    void onGetCommentSuccess(FFCommentBean commentBean);
    void onGetCommentFailed(int code,String msg);

    /*收藏*/
    void onCollectSuccess();
    void onCollectFailed(int code,String msg);

    /*老师列表*/
    void onGetTeamDoorSuccess(FFTeamInfoBean teamDoorBean);
    void onGetTeamDoorFailed(int code,String msg);

    /*课程列表*/
    void onGetTsCourseSuccess(FFBookBean bookBean);
    void onGetTsCourseFailed(int code,String msg);
}
