package com.mirero.ffeducation.http.bean.bookcourse.collect;

import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;

/**
 * 收藏的课程，与列表同结构
 */
public class FFBookCollectBean extends FFBookBean {
}
