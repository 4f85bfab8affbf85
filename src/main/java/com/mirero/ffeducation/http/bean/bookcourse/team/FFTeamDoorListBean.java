/*
 * Models one page of organization store entries: an image prefix and a PageBeanBean with the
 * total, page number, row count and entries. Each entry holds an organization number, full name,
 * image name and address. Fields are getter-only, so absent data reads as null or 0.
 */
package com.mirero.ffeducation.http.bean.bookcourse.team;

import java.util.List;

/**
 * 机构门店列表
 */
public class FFTeamDoorListBean {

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
             * Named fullName here but full_name in FFTeamListBean entries; each name matches its
             * own key, so the two entry types cannot be read with one mapping.
             */
            private String fullName;
            private String imageName;
            private String address;

            public int getOrganizationNumber() {
                return organizationNumber;
            }

            public String getFullName() {
                return fullName;
            }

            public String getImageName() {
                return imageName;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
