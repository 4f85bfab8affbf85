package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamCategoryListBean;

/**
 * description : 团队分类列表接口
 */

public interface FFITeamFragment {

    /**
     * 获取公益团队列表
     *
     */
    void getTeamListOnSuccess(FFTeamCategoryListBean ffTeamListBean);

    /**
     * 获取公益团队列表
     * @param msg
     */
    void getTeamListFailed(int code,String msg);
}
