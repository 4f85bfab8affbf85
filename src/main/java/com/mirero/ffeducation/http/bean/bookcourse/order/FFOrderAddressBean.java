/*
 * Carries the data for an order that has an address step. The outer object groups the order
 * details, the largest coupon and an address, along with text flags for inventory, coupon display
 * and coupon refresh, an image prefix and an order total. Each nested static class is a plain
 * holder whose getters return exactly what the setters stored. No method computes, checks or
 * converts anything. Prices and codes are kept as String throughout, except the coupon's number
 * and discount, which are int and double.
 */
package com.mirero.ffeducation.http.bean.bookcourse.order;

/**
 * 添加地址
 */

public class FFOrderAddressBean {

    /**
     * Nothing here joins imagePrefix to OrderInfoBean.image, so any combining of the two is left
     * to callers.
     */
    private String imagePrefix;
    private String updateSign;// 判断优惠券刷新
    private OrderInfoBean orderInfo; // 订单信息
    private MaxCouponInfoBean maxCouponInfo;// 最大优惠劵信息
    private AddressInfoBean addressInfo;// 地址信息
    /**
     * inventorySign is a String, so its 0/1 values must be compared as text, e.g.
     * "1".equals(getInventorySign()). That form also gives false on null instead of throwing.
     */
    private String inventorySign;// 库存不足0，库存充足1
    private String inventoryMessage;// 库存提示信息
    /**
     * Like inventorySign, couponSelSign holds digits as text. The setter does no checking, so a
     * value other than "1" or "2", or null, is stored unchanged.
     */
    private String couponSelSign;// 优惠劵展示类型 2剩余优惠劵，1优惠劵信息
    /**
     * orderAmount is a String and is not parsed here. Turning it into a number, and handling an
     * empty or malformed value, happens in the caller.
     */
    private String orderAmount; // 订单总金额

    public String getCouponSelSign() {
        return couponSelSign;
    }

    public void setCouponSelSign(String couponSelSign) {
        this.couponSelSign = couponSelSign;
    }

    public String getInventorySign() {
        return inventorySign;
    }

    public void setInventorySign(String inventorySign) {
        this.inventorySign = inventorySign;
    }

    public String getInventoryMessage() {
        return inventoryMessage;
    }

    public void setInventoryMessage(String inventoryMessage) {
        this.inventoryMessage = inventoryMessage;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public String getUpdateSign() {
        return updateSign;
    }

    public void setUpdateSign(String updateSign) {
        this.updateSign = updateSign;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public MaxCouponInfoBean getMaxCouponInfo() {
        return maxCouponInfo;
    }

    public void setMaxCouponInfo(MaxCouponInfoBean maxCouponInfo) {
        this.maxCouponInfo = maxCouponInfo;
    }

    public AddressInfoBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfoBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * Nested holder for the course and buyer details of one order. Because it is static, it needs
     * no outer instance and can be built on its own.
     */
    public static class OrderInfoBean {

        private String courseCategory;// 品类信息
        private String organizationNumber; // 机构编号
        private String startLevel;// 开课等级
        private String courseCount;// 课程节数
        private String courseType;// 课程类型
        private String teachingAge;// 适龄教学
        private String image;// 图片
        private String courseName;// 课程名字
        /**
         * The format of startTime and endTime is not fixed by this class. Any String, null
         * included, is stored as given.
         */
        private String startTime; // 开始时间
        private String endTime;   // 结束时间
        private String courseNumber;
        private String customerNumber;  // 用户编号

        private String realName;// 用户真实姓名
        /**
         * The three prices are independent Strings. finalPrice is not derived here from totalPrice
         * or from MaxCouponInfoBean.discount, so a caller that needs them to agree must compare
         * them itself.
         */
        private String unitPrice;// 课程单价
        private String totalPrice;// 总课程价格
        private String finalPrice;// 总价（优惠劵后的价格）

        public String getCourseCategory() {
            return courseCategory;
        }

        public void setCourseCategory(String courseCategory) {
            this.courseCategory = courseCategory;
        }

        public String getStartLevel() {
            return startLevel;
        }

        public void setStartLevel(String startLevel) {
            this.startLevel = startLevel;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getOrganizationNumber() {
            return organizationNumber;
        }

        public void setOrganizationNumber(String organizationNumber) {
            this.organizationNumber = organizationNumber;
        }

        public String getCourseNumber() {
            return courseNumber;
        }

        public void setCourseNumber(String courseNumber) {
            this.courseNumber = courseNumber;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public void setCustomerNumber(String customerNumber) {
            this.customerNumber = customerNumber;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getTeachingAge() {
            return teachingAge;
        }

        public void setTeachingAge(String teachingAge) {
            this.teachingAge = teachingAge;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }
    }

    /**
     * Holds a single coupon. Unlike the String fields around it, its number and discount are
     * primitives, so an unset coupon reads as 0 and 0.0 rather than null.
     */
    public static class MaxCouponInfoBean {

        private String title;// 优惠劵名字

        private int couponNumber;// 优惠劵编号

        /**
         * discount is a double, so arithmetic on it can show binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004. Rounding before display is up to the caller.
         */
        private double discount;// 优惠劵

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCouponNumber() {
            return couponNumber;
        }

        public void setCouponNumber(int couponNumber) {
            this.couponNumber = couponNumber;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }
    }


    /**
     * Address holder that keeps the address text, a pre-split display string and three region
     * codes as separate Strings. Nothing ties the codes to the text.
     */
    public static class AddressInfoBean {

        /**
         * stree keeps its spelling in the accessors too, so callers use getStree and setStree.
         */
        private String stree;// 真实的地址

        private String regionSpliceName;// 切割好的地址

        /**
         * The province, county and city codes are independent fields. Setting one neither clears
         * nor checks the others.
         */
        private String provinceNumber; // 省编号
        private String countyNumber;// 区域编号
        private String cityNumber;// 城市编号

        public String getProvinceNumber() {
            return provinceNumber;
        }

        public void setProvinceNumber(String provinceNumber) {
            this.provinceNumber = provinceNumber;
        }

        public String getCountyNumber() {
            return countyNumber;
        }

        public void setCountyNumber(String countyNumber) {
            this.countyNumber = countyNumber;
        }

        public String getStree() {
            return stree;
        }

        public void setStree(String stree) {
            this.stree = stree;
        }

        public String getCityNumber() {
            return cityNumber;
        }

        public void setCityNumber(String cityNumber) {
            this.cityNumber = cityNumber;
        }

        public String getRegionSpliceName() {
            return regionSpliceName;
        }

        public void setRegionSpliceName(String regionSpliceName) {
            this.regionSpliceName = regionSpliceName;
        }
    }
}
