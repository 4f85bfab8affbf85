/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.mirero.ffeducation.http.bean.bookcourse;

public class FFTeamTeachListBean {
}
