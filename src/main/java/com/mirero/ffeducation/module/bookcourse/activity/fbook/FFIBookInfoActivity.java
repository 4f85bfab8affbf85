/*
 * Callbacks reporting a book's detail data or its order count, each paired with a failure message
 * callback.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;

public interface FFIBookInfoActivity {
    void getBookInfoOnSuccess(FFBookInfoBean ffBookInfoBean);

    void getBookInfoFailed(String msg);

    void getOrderCountOnSuccess(String orderCount);

    void getOrderCountFailed(String msg);
}
