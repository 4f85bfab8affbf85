/*
 * Wraps one page of course search hits together with the search words. imagePrefix is shared by
 * every hit, pageBean carries the paging numbers and the hit list, and words holds the query word
 * and its tokens. The nested static types follow the nesting of the response and have only
 * getters.
 */
package com.mirero.ffeducation.http.bean.seach;

import java.util.List;

/**
 * Course search result (sousuo/scourses); startTime/endTime are ISO text.
 */
public class FFEsCourseBean {
    private String imagePrefix;
    private PageBeanBean pageBean;
    private WordsBean words;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public WordsBean getWords() {
        return words;
    }

    /**
     * The query as a whole (word) and the tokens it was split into. This class has the same shape
     * as FFEsTeacherBean.WordsBean but is a separate type, so one cannot be used in place of the
     * other.
     */
    public static class WordsBean {
        private String word;
        private List<String> tokens;

        public String getWord() {
            return word;
        }

        public List<String> getTokens() {
            return tokens;
        }
    }

    /**
     * total is kept apart from list, so the number of hits reported need not equal list.size() for
     * this page.
     */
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

            private int courseNumber;
            private String courseName;
            private String categoryName;
            /**
             * A bare image name or names; the detail screen joins a prefix and image names in the
             * same way, so build the full path from imagePrefix plus this value.
             */
            private String imageNames;
            private int courseType;
            /**
             * The price is text, not a number; the detail screen parses a similar price with
             * Double.parseDouble before it does any arithmetic.
             */
            private String finalPrice;
            private int viewCount;
            /**
             * The detail screen passes numeric start and end times through timeStamp2Date, but
             * these are strings and need a different conversion.
             */
            private String startTime;
            private String endTime;

            public int getCourseNumber() {
                return courseNumber;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getImageNames() {
                return imageNames;
            }

            public int getCourseType() {
                return courseType;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public int getViewCount() {
                return viewCount;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
