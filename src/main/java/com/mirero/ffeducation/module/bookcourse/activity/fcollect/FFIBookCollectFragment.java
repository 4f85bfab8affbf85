/*
 * Callbacks through which the book collection list request reports its parsed result or a failure
 * message.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fcollect;

import com.mirero.ffeducation.http.bean.bookcourse.collect.FFBookCollectBean;

/**
 * 功能描述：
 * 收藏接口
 */
public interface FFIBookCollectFragment {

    void getListOnSuccess(FFBookCollectBean ffBookCollectBeen);

    void getListFailed(String msg);
}
