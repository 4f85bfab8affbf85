/*
 * Models one page of organizations: an image prefix and a PageBeanBean with the total, page
 * number, row count and entries. Each entry holds a number, full name, image name, short intro and
 * business scopes. FFTeamCollectBean extends this class unchanged, so edits here change that type
 * too. Fields are getter-only and read as null or 0 when absent.
 */
package com.mirero.ffeducation.http.bean.bookcourse.team;

import java.util.List;

/**
 * 机构列表
 */
public class FFTeamListBean {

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

            private int organizationNumber;
            /**
             * Keeps the snake_case name full_name so it matches that key exactly; renaming it to
             * fullName would leave it null.
             */
            private String full_name;
            private String imageName;
            private String shortIntro;
            private String bizScopes;

            public int getOrganizationNumber() {
                return organizationNumber;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getImageName() {
                return imageName;
            }

            public String getShortIntro() {
                return shortIntro;
            }

            public String getBizScopes() {
                return bizScopes;
            }
        }
    }
}
