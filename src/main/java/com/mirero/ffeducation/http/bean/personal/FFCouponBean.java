/*
 * Models one page of the user's coupons: the total, page number, row count and entries with a
 * number, title, discount, two status codes and a usage end time. Unlike the claim list, these
 * entries have no setters, so their state cannot change once loaded.
 */
package com.mirero.ffeducation.http.bean.personal;

import java.util.List;

/**
 * 我的优惠券
 */
public class FFCouponBean {

    private PageBeanBean pageBean;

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

            private int couponNumber;
            private String title;
            /**
             * discount is a String, so any formatting or arithmetic is left to the caller.
             */
            private String discount;
            /**
             * 0/1 可使用, 2 已使用, 3 不可用
             */
            private int status;
            /**
             * 2 已过期
             */
            private int useStatus;
            /**
             * usageEndTime is a long stored without conversion, and expiry is not derived from it
             * here.
             */
            private long usageEndTime;

            public int getCouponNumber() {
                return couponNumber;
            }

            public String getTitle() {
                return title;
            }

            public String getDiscount() {
                return discount;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Nothing here combines status and useStatus, so a caller deciding whether a coupon is
             * usable has to check both codes.
             */
            public int getUseStatus() {
                return useStatus;
            }

            public long getUsageEndTime() {
                return usageEndTime;
            }
        }
    }
}
