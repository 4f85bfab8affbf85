/*
 * Holds the home course-ball list: an image prefix and entries with a category name, icon image
 * name, category number and level. The field names are snake_case so they match the source keys,
 * and every field is getter-only.
 */
package com.mirero.ffeducation.http.bean.home;

import java.util.List;

/**
 * 首页课程球
 */
public class FFCourseBalls {

    private String imagePrefix;
    /**
     * Null when the key is absent.
     */
    private List<CourseBallsListBean> courseBallsList;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public List<CourseBallsListBean> getCourseBallsList() {
        return courseBallsList;
    }

    public static class CourseBallsListBean {

        private String category_name;
        private String icon_image_name;
        private int category_number;
        private int level;

        public String getCategory_name() {
            return category_name;
        }

        public String getIcon_image_name() {
            return icon_image_name;
        }

        public int getCategory_number() {
            return category_number;
        }

        public int getLevel() {
            return level;
        }
    }
}
