/*
 * Callbacks for a comment-list request: the parsed comment page on success, a message on failure.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;

public interface FFICommentListActivity {
    void getCommentListOnSuccess(FFCommentBean ffCommentBean);
    void getCommentListFailed(String msg);

}
