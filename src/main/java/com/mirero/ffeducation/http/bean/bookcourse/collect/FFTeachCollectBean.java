package com.mirero.ffeducation.http.bean.bookcourse.collect;

import com.mirero.ffeducation.http.bean.bookcourse.FFTeachBean;

/**
 * 收藏的老师，与列表同结构
 */
public class FFTeachCollectBean extends FFTeachBean {
}
