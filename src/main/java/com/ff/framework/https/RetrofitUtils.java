/*
 * Builds a new Retrofit instance per call. Its OkHttpClient comes from newBuilder on one shared
 * client, so pool and settings are shared, and adds an interceptor that sets the access token
 * header when a token is given. Responses convert to plain strings through the scalars converter,
 * and one shared Gson is offered for parsing them.
 */
package com.ff.framework.https;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求入口：基于BaseApi.API_BASE_PRD_URL的Retrofit，回调在主线程，登录令牌放在accessToken请求头中
 */
public class RetrofitUtils {

    public static final String MEDIA_TYPE_JSON = "application/json; charset=utf-8";

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    public static Retrofit getInstance(Context context, final String accessToken) {
        OkHttpClient client = CLIENT.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                // A null or empty token sends no header, so the same method serves requests made
                // while logged out.
                if (!TextUtils.isEmpty(accessToken)) {
                    request.header("accessToken", accessToken);
                }
                return chain.proceed(request.build());
            }
        }).build();
        // Callbacks are posted to the main Looper's Handler, so enqueue callbacks can update views
        // directly.
        return new Retrofit.Builder()
                .baseUrl(BaseApi.API_BASE_PRD_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static Gson getGson() {
        return GSON;
    }
}
