/*
 * Callbacks through which a book search screen receives either a search result or filter options,
 * each with a failure message variant.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookSearchBean;

public interface FFIBookFragment {
    void getBookListOnSuccess(FFBookSearchBean ffBookBean);
    void getBookListFailed(String msg);
    void getFilterOnSuccess(FFBookFilter ffTeachFilter);
    void getFilterFailed(String msg);
}
