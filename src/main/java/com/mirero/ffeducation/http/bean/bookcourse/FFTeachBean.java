/*
 * Models one page of teacher entries: an image prefix and a PageBeanBean with the total, page
 * number, row count and the list. Each ListBean carries a teacher's profile fields and a
 * courseList whose element type is FFBookSearchBean's course entry, so a change to that class
 * changes how nested courses are read here. Fields are getter-only, and missing data reads as null
 * or 0.
 */
package com.mirero.ffeducation.http.bean.bookcourse;

import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookSearchBean;

import java.util.List;

/**
 * 老师列表
 */
public class FFTeachBean {

    private String imagePrefix;
    private PageBeanBean pageBean;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public static class PageBeanBean {

        private int total;
        private int pageNum;
        private int rowNum;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getRowNum() {
            return rowNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int customerNumber;
            private String realName;
            private int sexType;
            private String image;
            /**
             * level is a float, so a fractional value such as 4.5 is kept rather than truncated.
             */
            private float level;
            private int teachingAge;
            private String courseCategory;
            /**
             * courseCategory and courseCategoryNames are separate raw strings; nothing here splits
             * them or checks one against the other.
             */
            private String courseCategoryNames;
            private String teachingPhase;
            /**
             * Shares FFBookSearchBean.PageBeanBean.ListBean, whose startTime and endTime are
             * Strings, not the longs that FFBookBean entries use.
             */
            private List<FFBookSearchBean.PageBeanBean.ListBean> courseList;

            public int getCustomerNumber() {
                return customerNumber;
            }

            public String getRealName() {
                return realName;
            }

            public int getSexType() {
                return sexType;
            }

            public String getImage() {
                return image;
            }

            public float getLevel() {
                return level;
            }

            public int getTeachingAge() {
                return teachingAge;
            }

            public String getCourseCategory() {
                return courseCategory;
            }

            public String getCourseCategoryNames() {
                return courseCategoryNames;
            }

            public String getTeachingPhase() {
                return teachingPhase;
            }

            public List<FFBookSearchBean.PageBeanBean.ListBean> getCourseList() {
                return courseList;
            }
        }
    }
}
