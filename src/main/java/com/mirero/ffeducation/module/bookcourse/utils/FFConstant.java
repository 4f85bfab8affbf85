/*
 * Shared string keys for the book-course module, plus one mutable static count. FFBuyMax is the
 * setting key that FFUtilsBookCourse.getBuyLessMax looks up in the cached app config.
 */
package com.mirero.ffeducation.module.bookcourse.utils;

public class FFConstant {
    public static final String FFBookInfo="courseNum";
    public static final String FFTeachInfo="customerNumber";
    public static final String FFTeamInfo="organizationNumber";
    public static final String FFTeamBookList="outletNumber";
    public  static  final String FFTeamBookList_name="teamName";
    public  static  final String FFTeachBookList="teachName";
    public  static  final String FFOrderRefund="originalOrderNumber";//退款
    public  static  final String FFComment_type="type";
    public  static  final String FFComment_total="commentTotal";
    public  static  final String FFComment_typeNumber="typeNumber";
    /**
     * getBuyLessMax compares this against each FFAppConfigBean setting key and uses the first
     * match.
     */
    public  static  final String FFBuyMax="allowBuyLessMaxLimit";
    public static  int SCANMORE=3;

}
