package com.mirero.ffeducation.module.bookcourse.activity.order;

import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderAddressBean;

/**
 * 预约确认接口
 */

public interface FFIOrderBookActivity {

    //得到预约流水号成功
    public void getOrderNumberOnSuccess(String num);

    //得到预约流水号失败
    public void getOrderNumberFailed(String msg);

    //获取班级地址成功
    public void getClassAddressesOnSuccess(FFOrderAddressBean data);

    //获取班级地址失败
    public void getClassAddressesFailed(String msg);
}
