/*
 * Models one page of comments: an image prefix plus the total, page number, row count and a list
 * of FFTeachCommentBean entries, all getter-only, so absent data reads as null or 0.
 */
package com.mirero.ffeducation.http.bean.bookcourse;

import com.mirero.ffeducation.http.bean.bookcourse.teach.FFTeachCommentBean;

import java.util.List;

/**
 * 评论列表
 */
public class FFCommentBean {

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
        /**
         * Entries reuse FFTeachCommentBean, and the list reads null when the data omits it.
         */
        private List<FFTeachCommentBean> list;

        public int getTotal() {
            return total;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getRowNum() {
            return rowNum;
        }

        public List<FFTeachCommentBean> getList() {
            return list;
        }
    }
}
