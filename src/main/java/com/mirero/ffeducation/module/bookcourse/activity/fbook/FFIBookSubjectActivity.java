/*
 * Callbacks FFBookSubjectActivity implements to receive the full subject tree or a failure
 * message.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookAllSubjectBean;

import java.util.List;

public interface FFIBookSubjectActivity {
    void getSubjectListOnSuccess(List<FFBookAllSubjectBean.AllSubjectBean> allSubjectBeanList);
    void getSubjectListFailed(String msg);
}
