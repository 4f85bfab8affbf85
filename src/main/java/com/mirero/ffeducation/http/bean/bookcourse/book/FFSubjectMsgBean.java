/*
 * A plain holder that pairs three category beans, each a nested type of FFBookAllSubjectBean, with
 * a classTag string. The setters store the references they are given, so this holder and whoever
 * built it share the same category objects. Nothing checks that the three levels or the tag agree
 * with each other.
 */
package com.mirero.ffeducation.http.bean.bookcourse.book;

/**
 * 学科信息
 */

public class FFSubjectMsgBean {

    private FFBookAllSubjectBean.ChildChildCourseCategoryBean childChildCourseCategoryBean;// 品类信息
    /**
     * Any field that is never set stays null, so a caller reading one of the three getters must
     * check for null before using it.
     */
    private FFBookAllSubjectBean.ChildCourseCategoryBean childCourseCategoryBean;
    private FFBookAllSubjectBean.AllSubjectBean courseCategoryBean;

    /**
     * classTag is free text. Neither the getter nor the setter limits it to the three values
     * named, and null is accepted.
     */
    private String classTag;// 0,1,2 当前通用数据在那个集合

    public String getClassTag() {
        return classTag;
    }

    public void setClassTag(String classTag) {
        this.classTag = classTag;
    }

    public FFBookAllSubjectBean.ChildChildCourseCategoryBean getChildChildCourseCategoryBean() {
        return childChildCourseCategoryBean;
    }

    public void setChildChildCourseCategoryBean(FFBookAllSubjectBean.ChildChildCourseCategoryBean childChildCourseCategoryBean) {
        this.childChildCourseCategoryBean = childChildCourseCategoryBean;
    }

    public FFBookAllSubjectBean.ChildCourseCategoryBean getChildCourseCategoryBean() {
        return childCourseCategoryBean;
    }

    public void setChildCourseCategoryBean(FFBookAllSubjectBean.ChildCourseCategoryBean childCourseCategoryBean) {
        this.childCourseCategoryBean = childCourseCategoryBean;
    }

    public FFBookAllSubjectBean.AllSubjectBean getCourseCategoryBean() {
        return courseCategoryBean;
    }

    public void setCourseCategoryBean(FFBookAllSubjectBean.AllSubjectBean courseCategoryBean) {
        this.courseCategoryBean = courseCategoryBean;
    }
}
