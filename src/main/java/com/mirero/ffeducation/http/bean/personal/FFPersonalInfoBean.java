/*
 * Carries a customer base-info object together with an image prefix string. Its getters and
 * setters store and return each value as given, with no checks, and both fields stay null until
 * they are set.
 */
package com.mirero.ffeducation.http.bean.personal;

public class FFPersonalInfoBean {

    private FFCustomerBaseInfoBean customerBaseInfo;

    private String imagePrefix;

    public FFCustomerBaseInfoBean getCustomerBaseInfo() {
        return customerBaseInfo;
    }

    public void setCustomerBaseInfo(FFCustomerBaseInfoBean customerBaseInfo) {
        this.customerBaseInfo = customerBaseInfo;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }
}
