/*
 * Groups an image prefix with a list of entries; each entry, in the nested class, carries its own
 * text, image, link and counter fields. Both top-level fields start non-null: the prefix is a
 * String object and the list is an empty, mutable ArrayList. Callers can therefore iterate or add
 * to a fresh instance without a null check, until a setter stores null.
 */
package com.mirero.ffeducation.http.bean.home;

import java.util.ArrayList;
import java.util.List;

public class FFHeadLines {
    private String imagePrefix = new String();
    /**
     * The getter returns this same list object rather than a copy, so additions made through it
     * change the bean's contents.
     */
    private List<LearningHeadlieListBean> learningHeadlieList = new ArrayList<>();
    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public List<LearningHeadlieListBean> getLearningHeadlieList() {
        return learningHeadlieList;
    }

    /**
     * Replaces the list reference outright and does not merge with the previous list. Passing null
     * makes later getLearningHeadlieList calls return null.
     */
    public void setLearningHeadlieList(List<LearningHeadlieListBean> learningHeadlieList) {
        this.learningHeadlieList = learningHeadlieList;
    }

    /**
     * Field names keep their underscores, and each getter and setter pairs with exactly one field
     * of the same name. The ints read as 0 and the Strings as null until set.
     */
    public static class LearningHeadlieListBean {
        private String intro;
        private String label_names;
        /** 标题 */
        private String title;
        /** 图片路径 */
        private String image_name;
        /** 链接地址 */
        private String link_url;
        /** 地址编号 */
        private int region_number;
        /** 浏览次数 */
        private int view_count;
        /** 链接类型 */
        private int link_type;
        /** 头条编号 */
        private int headline_number;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getLabel_names() {
            return label_names;
        }

        public void setLabel_names(String label_names) {
            this.label_names = label_names;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage_name() {
            return image_name;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public int getRegion_number() {
            return region_number;
        }

        public void setRegion_number(int region_number) {
            this.region_number = region_number;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }

        public int getLink_type() {
            return link_type;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public int getHeadline_number() {
            return headline_number;
        }

        public void setHeadline_number(int headline_number) {
            this.headline_number = headline_number;
        }
    }
}
