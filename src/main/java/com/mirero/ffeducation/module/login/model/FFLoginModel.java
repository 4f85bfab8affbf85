/*
 * Sends login and verification-code requests through the shared Retrofit client and reports each
 * outcome back to the login screen it was built with. Both calls build the client with the stored
 * access token, enqueue asynchronously, and answer through the screen's matching success or
 * failure method. On a successful login, the IM account and token are stored only when both are
 * non-empty, and the customer ID only when non-empty, before the screen receives the token ID.
 */
package com.mirero.ffeducation.module.login.model;

import android.content.Context;
import android.text.TextUtils;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFILoginActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.message.view.NimCache;

import java.util.Map;

public class FFLoginModel {
    /**
     * Screen that receives every callback; it is set once in the constructor and never checked for
     * null.
     */
    private FFILoginActivity mFFILoginActivity;

    public FFLoginModel(FFILoginActivity loginActivity){
        this.mFFILoginActivity = loginActivity;
    }

    /**
     * The map is passed unchanged as the login parameters, and the result arrives later through
     * the callback rather than as a return value.
     */
    public void login(Map map, Context context){
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class)
            .login(map).enqueue(new BaseCallback(context) {
                @Override
                protected void onSuccess(String response) {
                    String tokedid = JsonUtils.toObject(response, "tokenId");
                    String customerid = JsonUtils.toObject(response, "customerId");
                    String imtoken = JsonUtils.toObject(response, "nimToken");
                    String imaccid = JsonUtils.toObject(response, "nimAccid");
                    // Both IM values must be present; if either is missing, none of the three IM
                    // setters runs.
                    if (!TextUtils.isEmpty(imtoken) && !TextUtils.isEmpty(imaccid)) {
                        FFLoginManager.setNimAccid(imaccid);
                        FFLoginManager.setNimToken(imtoken);
                        NimCache.setAccount(imaccid);
                    }

                    if (!TextUtils.isEmpty(customerid)) {
                        FFLoginManager.saveCustomerID(customerid);
                    }
                    // Runs whatever tokenId holds, including when the key was absent from the
                    // response.
                    mFFILoginActivity.onLoginSuccess(tokedid);
                    FLog.i("login tokenid received");
                    FLog.i("im_accid " + imaccid);
                }

                @Override
                protected void onFail(int status, String msg) {
                    FLog.i("status="+status+"1msg="+msg);
                    mFFILoginActivity.onLoginFail(msg);
                }
            });
    }

    /**
     * The response body is ignored, so the screen only learns of success, or of failure along with
     * the server message.
     */
    public void getCodeForLogin(Map map, Context context){
        RetrofitUtils.getInstance(context,FFLoginManager.getAccessToken()).create(IApiService.class)
                .getCode(map).enqueue(new BaseCallback(context) {
            @Override
            protected void onSuccess(String response) {
                mFFILoginActivity.onGetCodeSuccess();
            }

            @Override
            protected void onFail(int status, String msg) {
                mFFILoginActivity.onGetCodeFail(msg);
                FLog.i("status="+status+" 3msg="+msg);
            }
        });
    }
}
