/*
 * Callbacks for loading filter options and the teacher list, each with a result on success or a
 * message on failure.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import com.mirero.ffeducation.http.bean.bookcourse.FFTeachBean;

public interface FFITeachFragment {

    void getFilterOnSuccess(FFTeachFilter ffTeachFilter);

    void getFilterFailed(String msg);

    void getTeachListOnSuccess(FFTeachBean ffTeachBean);

    void getTeachListFailed(String msg);

}
