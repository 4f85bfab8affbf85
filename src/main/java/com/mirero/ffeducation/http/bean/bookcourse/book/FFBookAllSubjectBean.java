/*
 * Models a three-level subject tree: the root list holds AllSubjectBean items, each with
 * ChildCourseCategoryBean children, and each child holds ChildChildCourseCategoryBean leaves. The
 * top and leaf levels extend FFBaseSelectedBean and the middle level does not, so only those two
 * levels carry what that base class adds. All fields are getter-only, and missing data reads as
 * null or 0.
 */
package com.mirero.ffeducation.http.bean.bookcourse.book;

import com.mirero.ffeducation.http.bean.bookcourse.FFBaseSelectedBean;

import java.util.List;

/**
 * 全部科目（三级）
 */
public class FFBookAllSubjectBean {

    private List<AllSubjectBean> allSubject;

    public List<AllSubjectBean> getAllSubject() {
        return allSubject;
    }

    public static class AllSubjectBean extends FFBaseSelectedBean {

        private int categoryNumber;
        private String categoryName;
        private int level;
        /**
         * The first two levels use the same key, childCourseCategoryBean; only the declared
         * element type decides which level is read next.
         */
        private List<ChildCourseCategoryBean> childCourseCategoryBean;

        public int getCategoryNumber() {
            return categoryNumber;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getLevel() {
            return level;
        }

        public List<ChildCourseCategoryBean> getChildCourseCategoryBean() {
            return childCourseCategoryBean;
        }
    }

    public static class ChildCourseCategoryBean {

        private int categoryNumber;
        private String categoryName;
        private int level;
        private List<ChildChildCourseCategoryBean> childCourseCategoryBean;

        public int getCategoryNumber() {
            return categoryNumber;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getLevel() {
            return level;
        }

        public List<ChildChildCourseCategoryBean> getChildCourseCategoryBean() {
            return childCourseCategoryBean;
        }
    }

    /**
     * The leaf level has no children field, so any deeper nesting in the data is ignored.
     */
    public static class ChildChildCourseCategoryBean extends FFBaseSelectedBean {

        private int categoryNumber;
        private String categoryName;
        private int level;

        public int getCategoryNumber() {
            return categoryNumber;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getLevel() {
            return level;
        }
    }
}
