/*
 * Loads city-region dictionaries and the online app config, and saves address changes to the
 * profile, for an address-management screen. Each method creates a Retrofit service with the
 * current access token and enqueues one call. It then forwards the raw response string, or the
 * status and message, to the matching method of the activity interface held from the constructor.
 * Nothing orders the calls among themselves, so several may be in flight at once and their
 * callbacks arrive in whatever order the responses do.
 */
package com.mirero.ffeducation.module.personal.model;

import android.content.Context;
import android.util.Log;

import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.activity.FFICommonAddressActivity;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 管理收获地址
 */
@NBSInstrumented
public class FFCommonAddressModel {

    private static final String TAG = "FFCommonAddressModel";
    /**
     * Only target of every callback here; set once and never replaced.
     */
    private FFICommonAddressActivity mCommonAddressActivity;

    public FFCommonAddressModel(FFICommonAddressActivity commonAddressActivity) {
        this.mCommonAddressActivity = commonAddressActivity;
    }

    /**
     * Requests the full dictionary with no parameters; the response string is passed on unparsed,
     * leaving parsing to the activity.
     */
    public void getAllCityRegionDictionary(Context context) {
        IApiService service = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class);
        service.getAllCityRegionDictionary()
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String response) {
                        mCommonAddressActivity.onGetCommonAddressSuccess(response);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mCommonAddressActivity.onGetCommonAddressFailed(status, msg);
                    }
                });
    }

    /**
     * Uses the same success and failure callbacks as getAllCityRegionDictionary, so when both are
     * pending the activity cannot tell from the callback which request answered; params go to the
     * service unchanged.
     */
    public void getRegionByCityNum(Context context, Map<String, String> params) {
        IApiService service = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class);
        service.getRegionByCityNum(params)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String response) {
                        mCommonAddressActivity.onGetCommonAddressSuccess(response);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mCommonAddressActivity.onGetCommonAddressFailed(status, msg);
                    }
                });
    }

    /**
     * The config has its own callback pair, separate from the dictionary results, and is also
     * delivered as a raw string.
     */
    public void getOnlineConfig(Context context) {
        IApiService service = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class);
        service.getOnlineAppConfig()
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String response) {
                        mCommonAddressActivity.onGetOnlineConfigSuccess(response);
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mCommonAddressActivity.onGetOnlineConfigFailed(status,msg);
                    }
                });
    }

    public void updatePersonalInfo(Context context, Map map) {
        Gson gson = RetrofitUtils.getGson();
        // As in the other models, the map becomes a JSON body through the instrumentation wrapper,
        // since gson is declared Gson and so passes the instanceof test whenever it is non-null.
        String body = (!(gson instanceof Gson) ? gson.toJson(map) : NBSGsonInstrumentation.toJson((Gson) gson, map)).toString();
        MediaType type = MediaType.parse(RetrofitUtils.MEDIA_TYPE_JSON);
        RequestBody requestBody = RequestBody.create(type, body);

        IApiService service = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class);
        service.updatePersonalInfo(requestBody)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String response) {
                        Log.e(TAG, response);
                        // Success sends no data back, only the signal; the response is just logged
                        // under TAG.
                        mCommonAddressActivity.onUpdateCustomerAddressSuccess();
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        Log.e(TAG, "status = " + status + "\n" + msg);
                        mCommonAddressActivity.onUpdateCustomerAddressFailed(status, msg);
                    }
                });
    }
}
