/*
 * Declares an outer class and a nested static class, both empty and holding no data.
 */
package com.mirero.ffeducation.http.bean.bookcourse.book;

public class FFBookSubjectChildBean {

    public static class FFBookSubjectContentBean{
    }
}
