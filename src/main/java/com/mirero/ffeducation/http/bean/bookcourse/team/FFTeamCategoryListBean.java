/*
 * Holds organization category tabs as a LinkedList of value/key pairs; besides being read from
 * data, entries can be built in code with the ListBean constructor.
 */
package com.mirero.ffeducation.http.bean.bookcourse.team;

import java.util.LinkedList;

/**
 * 机构分类（tab）
 */
public class FFTeamCategoryListBean {

    /**
     * Typed as LinkedList, so callers can use end operations such as addFirst; it reads null when
     * the data omits it.
     */
    private LinkedList<ListBean> list;

    public LinkedList<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String itemValue;
        private String itemKey;

        public ListBean(String itemValue, String itemKey) {
            this.itemValue = itemValue;
            this.itemKey = itemKey;
        }

        public String getItemValue() {
            return itemValue;
        }

        public String getItemKey() {
            return itemKey;
        }
    }
}
