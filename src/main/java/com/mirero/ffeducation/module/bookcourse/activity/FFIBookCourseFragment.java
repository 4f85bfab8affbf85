/*
 * Empty interface that FFBookCourseFragment implements; it declares no methods.
 */
package com.mirero.ffeducation.module.bookcourse.activity;

public interface FFIBookCourseFragment {
}
