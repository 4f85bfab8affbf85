package com.mirero.ffeducation.http.bean.bookcourse.collect;

import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamListBean;

/**
 * 收藏的机构，与列表同结构
 */
public class FFTeamCollectBean extends FFTeamListBean {
}
