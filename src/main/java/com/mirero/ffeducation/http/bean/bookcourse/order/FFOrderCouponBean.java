/*
 * A Serializable holder for the inputs used when choosing a coupon: organization, city, remaining
 * course count and total price as Strings, plus one boolean. Implementing Serializable lets it
 * travel where Java serialization is needed. No serialVersionUID is declared, so the runtime
 * derives one from the class shape.
 */
package com.mirero.ffeducation.http.bean.bookcourse.order;

import java.io.Serializable;

/**
 * 选择优惠劵数据
 */

public class FFOrderCouponBean implements Serializable {

    private String organizationNumber;// 机构编号
    private String cityNumber;// 城市
    private String courseNum;// 剩余课程节数
    private String totalPrice;// 总价

    /**
     * falg is the only primitive field, so it can never read null. It would default to false even
     * without the explicit initializer.
     */
    private boolean falg = false;

    public boolean isFalg() {
        return falg;
    }

    public void setFalg(boolean falg) {
        this.falg = falg;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public String getCityNumber() {
        return cityNumber;
    }

    public void setCityNumber(String cityNumber) {
        this.cityNumber = cityNumber;
    }

    public String getOrganizationNumber() {
        return organizationNumber;
    }

    public void setOrganizationNumber(String organizationNumber) {
        this.organizationNumber = organizationNumber;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
