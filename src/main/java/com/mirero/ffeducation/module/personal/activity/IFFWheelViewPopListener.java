/*
 * Callback through which a wheel pop-up returns a chosen sex with its number, or an address.
 */
package com.mirero.ffeducation.module.personal.activity;

import com.mirero.ffeducation.http.bean.personal.FFCustomerBaseInfoBean;

public interface  IFFWheelViewPopListener{
    void getSexSelect(String sex,int number);
    void getAreaSelect(FFCustomerBaseInfoBean.Address companyAddress);
}
