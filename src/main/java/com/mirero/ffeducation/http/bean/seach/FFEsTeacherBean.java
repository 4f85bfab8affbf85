/*
 * Wraps one page of teacher search hits together with the search words: the image prefix shared by
 * the hits, the paging numbers with the hit list, and the query word with its tokens. It mirrors
 * FFEsCourseBean, but every nested type is its own class, so the two beans cannot share nested
 * objects.
 */
package com.mirero.ffeducation.http.bean.seach;

import java.util.List;

/**
 * Teacher search result (sousuo/steachers).
 */
public class FFEsTeacherBean {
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
     * total is kept apart from list, so the number of hits reported need not equal the size of
     * this page's list.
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

            /**
             * Identifies the teacher; the detail screen opens FFTeachInfoActivity with a teacher's
             * customerNumber under FFConstant.FFTeachInfo.
             */
            private int customerNumber;
            private String realName;
            private String image;
            /**
             * On the detail screen, sexType 2 shows the woman icon, 0 hides the icon, and any
             * other value shows the man icon.
             */
            private int sexType;
            private String level;
            /**
             * Whole years; the detail screen shows 0 as "1年" and any other value as it is.
             */
            private int teachingAge;
            /**
             * A single string here, while the course detail feeds a teacher's category data to a
             * tag list adapter.
             */
            private String courseCategory;
            private String teachingPhase;

            public int getCustomerNumber() {
                return customerNumber;
            }

            public String getRealName() {
                return realName;
            }

            public String getImage() {
                return image;
            }

            public int getSexType() {
                return sexType;
            }

            public String getLevel() {
                return level;
            }

            public int getTeachingAge() {
                return teachingAge;
            }

            public String getCourseCategory() {
                return courseCategory;
            }

            public String getTeachingPhase() {
                return teachingPhase;
            }
        }
    }
}
