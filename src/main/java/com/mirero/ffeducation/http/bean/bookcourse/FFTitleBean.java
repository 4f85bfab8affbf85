/*
 * A category or title item that sorts by position and inherits its other state from
 * FFBaseSelectedBean; the two-argument constructor sets the inherited isShow field directly.
 */
package com.mirero.ffeducation.http.bean.bookcourse;

/**
 * 筛选项/标题项
 */
public class FFTitleBean extends FFBaseSelectedBean implements Comparable<FFTitleBean> {

    private String categoryName;
    private int position;
    private int categoryNumber;
    private int level;

    public FFTitleBean() {
    }

    public FFTitleBean(String categoryName) {
        this.categoryName = categoryName;
    }

    public FFTitleBean(String categoryName, boolean isShow) {
        this.categoryName = categoryName;
        this.isShow = isShow;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCategoryNumber() {
        return categoryNumber;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public int compareTo(FFTitleBean another) {
        // Sorts in ascending position order: positions 2 and 5 give 2 - 5 = -3, so the item at 2
        // comes first, and equal positions compare as 0.
        return position - another.position;
    }
}
