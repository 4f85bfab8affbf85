/*
 * Loads the user's profile for the personal fragment and sends the coupon red update through
 * updateCouponRed. getPersonalInfo parses the response with JsonUtils.getJsonBean and hands the
 * bean to onSuccessInfo. updataCouponRed only logs the response body and signals onSucCouponRed.
 * Both report failures to the fragment interface set in the constructor, passing only the message.
 */
package com.mirero.ffeducation.module.personal.model;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.personal.FFPersonalInfoBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.activity.FFIPersonalFragment;

import java.util.Map;

public class FFPersonalInfoModel {
    private FFIPersonalFragment mFFIPersonalFragment;

    public FFPersonalInfoModel(FFIPersonalFragment mffperson) {
        mFFIPersonalFragment = mffperson;
    }

    public void getPersonalInfo(Map map, Context context) {

        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getPersonalInfo(map)
                .enqueue(new BaseCallback(context) {

                    @Override
                    protected void onSuccess(String response) {

                        FFPersonalInfoBean mbean = JsonUtils.getJsonBean(response, FFPersonalInfoBean.class);
                        // The nick name is read and discarded; this line only dereferences mbean
                        // and its customer base info, so a null at either throws here and
                        // onSuccessInfo is never called.
                        mbean.getCustomerBaseInfo().getNickName();

                        mFFIPersonalFragment.onSuccessInfo(mbean);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        // The fragment is told before the status is logged; the status goes only
                        // to the log.
                        mFFIPersonalFragment.onFailedInfo(msg);
                        FLog.i("status=" + status + "/nmsg=" + msg);
                    }
                });

    }

    public void updataCouponRed(Map map, Context context) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .updateCouponRed(map)
                .enqueue(new BaseCallback(context) {

                    @Override
                    protected void onSuccess(String response) {
                        // The response body is not parsed; the fragment gets only the signal.
                        mFFIPersonalFragment.onSucCouponRed();
                        FLog.i("updataCouponRed " + response);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mFFIPersonalFragment.onFailCouponRed(msg);
                        FLog.i("updataCouponRed status=" + status + " msg=" + msg);
                    }
                });
    }

}
