/*
 * Callbacks FFBookListActivity implements to receive one page of books or a failure message.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;

public interface FFIBookListActivity {
    void getBookListOnSuccess(FFBookBean ffTeachListBean);

    void getBookListFailed(String msg);
}
