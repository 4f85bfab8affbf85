/*
 * Extends the comment-list callbacks, restating both of them, and adds success and failure pairs
 * for teacher info and for an evaluate request whose success carries a plain string.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFTeachInfoBean;

public interface FFITeachInfoActivity extends FFICommentListActivity{

    @Override
    void getCommentListOnSuccess(FFCommentBean ffCommentBean);

    @Override
    void getCommentListFailed(String msg);

    void getTeachInfoSuccess(FFTeachInfoBean ffTeachInfoBean);

    void getTeachInfoFailed(String msg);

    void getEvaluateOnSuccess(String ifEvaluate);

    void getEvaluateFailed(String msg);

}
