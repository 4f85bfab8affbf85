/*
 * Callbacks for home search results: one success method per result type (teacher, course,
 * organization) and one shared failure method with a code and message.
 */
package com.mirero.ffeducation.module.main.activity;

import com.mirero.ffeducation.http.bean.seach.FFEsCourseBean;
import com.mirero.ffeducation.http.bean.seach.FFEsOrgBean;
import com.mirero.ffeducation.http.bean.seach.FFEsTeacherBean;

public interface FFIHomeSearchActivity {

    void onSearchTeacherSuccess(FFEsTeacherBean esModel);

    void onSearchCourseSuccess(FFEsCourseBean esModel);

    void onSearchOrgSuccess(FFEsOrgBean esModel);

    void onSearchFailed(int code, String error);
}
