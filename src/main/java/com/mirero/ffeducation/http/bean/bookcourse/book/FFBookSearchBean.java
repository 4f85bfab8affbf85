/*
 * Models one page of course search results: an image prefix and a PageBeanBean with the total,
 * page number, row count and course entries. ListBean is also the element type of a teacher's
 * course list in FFTeachBean, so changes here affect both. Fields are getter-only and read as null
 * or 0 when the data omits them.
 */
package com.mirero.ffeducation.http.bean.bookcourse.book;

import java.util.List;

/**
 * 课程搜索列表（老师列表中的课程也用此结构）
 */
public class FFBookSearchBean {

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

            /**
             * courseNumber is an int here but a String in FFBookBean entries, so ids need
             * converting to move between the two.
             */
            private int courseNumber;
            private String imageNames;
            private String courseName;
            /**
             * Start and end times are kept as unparsed Strings; FFBookBean uses longs for fields
             * of the same names.
             */
            private String startTime;
            private String endTime;
            private int viewCount;
            private String categoryName;
            private int courseType;
            private int courseCount;
            /**
             * lowestPrice is an int and finalPrice is a String, and nothing here relates one to
             * the other.
             */
            private int lowestPrice;
            private String finalPrice;
            /**
             * registered_quantity and total_quantity keep snake_case names so each matches its key
             * exactly; alreadyBuy and maxApplyNumber are separate counts, and no relation among
             * the four is enforced here.
             */
            private int registered_quantity;
            private int total_quantity;
            private int alreadyBuy;
            private int maxApplyNumber;

            public int getCourseNumber() {
                return courseNumber;
            }

            public String getImageNames() {
                return imageNames;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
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

            public int getLowestPrice() {
                return lowestPrice;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public int getRegistered_quantity() {
                return registered_quantity;
            }

            public int getTotal_quantity() {
                return total_quantity;
            }

            public int getAlreadyBuy() {
                return alreadyBuy;
            }

            public int getMaxApplyNumber() {
                return maxApplyNumber;
            }
        }
    }
}
