/*
 * Turns Retrofit string responses into onSuccess or onFail calls for subclasses. On HTTP 200 it
 * parses the body as a JSON envelope with status, data and message fields. If the last five
 * characters of status are "20001", the raw data string goes to onSuccess; any other outcome goes
 * to onFail with one of the code constants. onAfter runs after each delivered result. Nothing is
 * delivered when the context is null or is a finishing FBaseActivity.
 */
package com.ff.framework.https;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ff.framework.FC;
import com.ff.framework.helper.FLog;
import com.ff.framework.ui.FBaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public abstract class BaseCallback implements Callback<String> {




    //最后返回的状态码信息
    private static final int CRASH_WHEN_ON_DATA_SUCCESS = 1;
    private static final int SYSTEM_REQUEST_ERROR       = 0;
    /**
     * Only this code is visible to subclasses, so onFail can tell an empty data field apart from
     * the other failures.
     */
    protected static final int DATA_RESULT_NULL         = 2;
    private static final int SERVER_RESPONSE_ERROR      = 3;

    /**
     * Used here only as a liveness check before results are delivered; a null context suppresses
     * every callback.
     */
    protected Context mContext;


    public BaseCallback(Context context){
        this.mContext = context;
    }


    @Override
    public void onResponse(Call call, Response response){
        int httpcode = response.raw().code();
        FLog.e(response.toString());
        if(httpcode == FC.fHttp.F_HTTP_RESPONSE_SUCCESS){
            // The screen is gone, so the call is cancelled and neither onFail, onSuccess nor
            // onAfter runs.
            if(null == mContext || (mContext instanceof FBaseActivity && ((FBaseActivity)mContext).isFinishing())){
                call.cancel();
                return;
            }
            FLog.i(response.body().toString());
            FLog.e("responseBody",response.body().toString());
            JSONObject responseBody;
            try {
                responseBody = NBSJSONObjectInstrumentation.init(response.body().toString());
                String apiCode = responseBody.getString("status");
                // Status needs at least five characters; for example "100020001" gives "20001" and
                // succeeds, while "200" falls to the busy branch with code 0.
                if(apiCode.length()>4){ //取状态码的末五位判断
                    String currentStatus = apiCode.substring(apiCode.length() - 5, apiCode.length());
                    if(currentStatus.equals("20001")){ //请求成功
                        // Under Android's org.json, a JSON null data field reads back as the text
                        // "null", so it counts as empty and ends in onFail with DATA_RESULT_NULL.
                        if(!TextUtils.isEmpty(responseBody.getString("data")) && !responseBody.getString("data").equals("null")){
                            onSuccess(responseBody.getString("data"));
                        }else {
                            onFail(DATA_RESULT_NULL, "数据返回为空！");
                        }
                    }else {//返回错误对应里面的信息
                        //这里是返回服务端的错误信息
                        onFail(SERVER_RESPONSE_ERROR, responseBody.getString("message"));
                    }
                }else { //系统正忙
                    onFail(SYSTEM_REQUEST_ERROR, "系统服务繁忙，请稍后再试！");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing status, data or message key ends up here and reports code 1 with the
                // parser's message.
                onFail(CRASH_WHEN_ON_DATA_SUCCESS, e.getMessage());
            }
            // Runs after success, every onFail branch and parse errors alike.
            onAfter();
            call.cancel();
        } else if(null != mContext && !(mContext instanceof FBaseActivity && ((FBaseActivity)mContext).isFinishing())){ //非200的HTTP状态
            onFail(SYSTEM_REQUEST_ERROR, "服务器网络异常");
            onAfter();
        }

    }


    @Override
    public void onFailure(Call call, Throwable t){
        // The throwable's message may be null, so an empty string is logged instead.
        Log.e("OnFailure ++",t.getMessage() == null ? "":t.getMessage());
        if(null != mContext && !(mContext instanceof FBaseActivity && ((FBaseActivity)mContext).isFinishing())){
            call.cancel();
            onFail(SYSTEM_REQUEST_ERROR, "哎呀，网络错误，请重新尝试!");
            onAfter();
        }

    }

    /**
     * No-op by default; subclasses override it for work that must follow any delivered result.
     */
    protected void onAfter(){};

    /**
     * @param msg  请求到的失败信息
     */
    protected abstract void onFail(int code,String msg);


    /**
     * @param jsonStr json字串，需要其他客户端解析
     */
    protected abstract void onSuccess(String jsonStr);


}
