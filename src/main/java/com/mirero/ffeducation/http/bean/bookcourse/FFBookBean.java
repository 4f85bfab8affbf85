/*
 * Models one page of a course list: an image prefix and a PageBeanBean holding the total, page
 * number, row count and course entries. Every field has only a getter, so anything the data leaves
 * out reads as null or 0. The field names are the keys a name-based mapper such as Gson reads,
 * including the snake_case one_final_price, so renaming a field changes which key fills it.
 */
package com.mirero.ffeducation.http.bean.bookcourse;

import java.util.List;

/**
 * 课程列表
 */
public class FFBookBean {

    private String imagePrefix;
    private PageBeanBean pageBean;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public static class PageBeanBean {

        /**
         * total, pageNum and rowNum are kept as given; nothing here checks that the list size
         * agrees with rowNum.
         */
        private int total;
        private int pageNum;
        private int rowNum;
        /**
         * Null when the data has no list, so callers must check before iterating.
         */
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

            private String courseNumber;
            private String imageNames;
            private String courseName;
            /**
             * Start and end times are longs here, whereas FFBookSearchBean entries hold them as
             * Strings, so the two entry types are not interchangeable.
             */
            private long startTime;
            private long endTime;
            private int viewCount;
            private String categoryName;
            private int courseType;
            private int courseCount;
            private String finalPrice;
            private String one_final_price;

            public String getCourseNumber() {
                return courseNumber;
            }

            public String getImageNames() {
                return imageNames;
            }

            public String getCourseName() {
                return courseName;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getViewCount() {
                return viewCount;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getCourseType() {
                return courseType;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public String getOne_final_price() {
                return one_final_price;
            }
        }
    }
}
