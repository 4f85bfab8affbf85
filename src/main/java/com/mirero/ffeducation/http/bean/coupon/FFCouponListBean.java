/*
 * Models one page of the claimable-coupon list: the total, page number, row count and coupon
 * entries. Each entry's sign holds its claim state and is the only field with a setter, so the
 * state can be changed in place after loading while every other field keeps its loaded value.
 */
package com.mirero.ffeducation.http.bean.coupon;

import java.util.List;

/**
 * 领券中心列表
 */
public class FFCouponListBean {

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
            /**
             * 0 可领取, 1 已领取, 2 已领光
             */
            private int sign;
            private String discount;
            /**
             * Usage start and end times are longs, and nothing here converts their units.
             */
            private long usageStartTime;
            private long usageEndTime;
            private String description;

            public int getCouponNumber() {
                return couponNumber;
            }

            public int getSign() {
                return sign;
            }

            /**
             * Changes the claim state locally, for example from 0 to 1 once a coupon is claimed;
             * the value is not checked against the listed codes.
             */
            public void setSign(int sign) {
                this.sign = sign;
            }

            public String getDiscount() {
                return discount;
            }

            public long getUsageStartTime() {
                return usageStartTime;
            }

            public long getUsageEndTime() {
                return usageEndTime;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
