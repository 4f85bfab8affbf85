/*
 * Models a nested organization search result: a top-level image prefix, a PageBeanBean page of
 * ListBean rows, and a WordsBean holding a word and its token list. The nesting uses static inner
 * classes, so each can be created without an outer instance. Every class is a plain holder whose
 * getters return the stored references, including the lists, so changes made through a returned
 * list show in the bean.
 */
package com.mirero.ffeducation.http.bean.seach;

import java.util.List;

public class FFEsOrgBean {
    /**
     * Kept apart from the image-name fields in ListBean; no method here joins the prefix to them.
     */
    private String imagePrefix;
    private PageBeanBean pageBean;
    private WordsBean words;

    public WordsBean getWords() {
        return words;
    }

    public void setWords(WordsBean words) {
        this.words = words;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBeanBean pageBean) {
        this.pageBean = pageBean;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    /**
     * Static holder for one word string and its token strings; tokens is null until setTokens
     * runs, so check it before iterating.
     */
    public static class WordsBean {
        private String word;
        private List<String> tokens;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public List<String> getTokens() {
            return tokens;
        }

        public void setTokens(List<String> tokens) {
            this.tokens = tokens;
        }
    }

    /**
     * Paging wrapper with three int counters and the row list; nothing checks that the list size
     * matches rowNum or that pageNum stays within total.
     */
    public static class PageBeanBean {

        private int total;
        private int pageNum;
        private int rowNum;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getRowNum() {
            return rowNum;
        }

        public void setRowNum(int rowNum) {
            this.rowNum = rowNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference itself, so later edits to that list are visible
         * through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One organization row. Its field names mix snake_case and camelCase, and the accessor
         * names copy each field name verbatim (getFull_name, getShortName), so anything that maps
         * properties by name sees these exact spellings.
         */
        public static class ListBean {

            private int organizationNumber;
            private String full_name;
            private int parent_id;
            private int level_type;
            private String head_office_full_name;
            private String logo_image_name;
            private String imageName;
            /**
             * Held as a String, not a number, so any comparison or parsing of it is left to the
             * caller.
             */
            private String effective_time;
            private String shortName;
            private int customer_number;
            private String shortIntro;
            /**
             * A single String, not a list; splitting it, if needed, is up to the caller.
             */
            private String bizScopes;

            public int getOrganizationNumber() {
                return organizationNumber;
            }

            public void setOrganizationNumber(int organizationNumber) {
                this.organizationNumber = organizationNumber;
            }

            public String getFull_name() {
                return full_name;
            }

            public void setFull_name(String full_name) {
                this.full_name = full_name;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public int getLevel_type() {
                return level_type;
            }

            public void setLevel_type(int level_type) {
                this.level_type = level_type;
            }

            public String getHead_office_full_name() {
                return head_office_full_name;
            }

            public void setHead_office_full_name(String head_office_full_name) {
                this.head_office_full_name = head_office_full_name;
            }

            public String getLogo_image_name() {
                return logo_image_name;
            }

            public void setLogo_image_name(String logo_image_name) {
                this.logo_image_name = logo_image_name;
            }

            public String getImageName() {
                return imageName;
            }

            public void setImageName(String imageName) {
                this.imageName = imageName;
            }

            public String getEffective_time() {
                return effective_time;
            }

            public void setEffective_time(String effective_time) {
                this.effective_time = effective_time;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public int getCustomer_number() {
                return customer_number;
            }

            public void setCustomer_number(int customer_number) {
                this.customer_number = customer_number;
            }

            public String getShortIntro() {
                return shortIntro;
            }

            public void setShortIntro(String shortIntro) {
                this.shortIntro = shortIntro;
            }

            public String getBizScopes() {
                return bizScopes;
            }

            public void setBizScopes(String bizScopes) {
                this.bizScopes = bizScopes;
            }
        }
    }
}
