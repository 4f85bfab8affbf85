package com.mirero.ffeducation.module.bookcourse.activity.order;

import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderPayResultBean;

/**
 * 支付结果
 */

public interface FFIPayResultActivity {

    //获取支付结果成功
    public void onGetPayResultSuccess(FFOrderPayResultBean bean);

    //获取支付结果失败
    public void onGetPayResultFailed(int status,String msg);

}
