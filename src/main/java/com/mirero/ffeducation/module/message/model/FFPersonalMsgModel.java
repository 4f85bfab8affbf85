/*
 * Fetches a summary of the activity and system message channels: the raw isShowReddot value, the
 * latest message's content and a display time, each reported to the personal message view through
 * its own success or failure callback. Both requests read the nested "defaultMessage" JSON the
 * same way. Its createTime, a millisecond timestamp string, is shown as HH:mm when its yyyy/MM/dd
 * form matches today's date on the device clock, and as yyyy/MM/dd otherwise. The static stampTo*
 * helpers do this formatting in the device's default time zone.
 */
package com.mirero.ffeducation.module.message.model;

import android.content.Context;
import android.text.TextUtils;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.message.activity.FFIPersonalMsgActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FFPersonalMsgModel {

    private FFIPersonalMsgActivity mFFIPersonalMsgActivity;

    /**
     * Never assigned or read in this class.
     */
    private static String baseurl;

    public FFPersonalMsgModel(FFIPersonalMsgActivity ffiPersonalMsgActivity) {
        mFFIPersonalMsgActivity = ffiPersonalMsgActivity;
    }

    public void getActivityMsgRed(final Context context) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getActivityMsgRed()
                .enqueue(new BaseCallback(context) {

                    @Override
                    protected void onSuccess(String result) {
                        // defaultMessage is a JSON string itself, so createTime and content are
                        // read from it in a second pass.
                        String defaultmsg = JsonUtils.toObject(result, "defaultMessage");
                        String time2 = FFPersonalMsgModel.stampToDateYear(String.valueOf(System.currentTimeMillis()));//获取当前时间戳

                        String time = JsonUtils.toObject(defaultmsg, "createTime");
                        String timeresult = "";
                        // A message created today at 09:05 shows "09:05", while one from any
                        // earlier day shows its full yyyy/MM/dd date. An empty or "null"
                        // createTime becomes "", which never equals today's date, so the else
                        // branch also yields "".
                        if (time2.equals(FFPersonalMsgModel.stampToDateYear(time))) {
                            timeresult = FFPersonalMsgModel.stampToDateHour(time);
                        } else {
                            timeresult = FFPersonalMsgModel.stampToDateYear(time);
                        }
                        mFFIPersonalMsgActivity.onSucRedActivity(JsonUtils.toObject(result, "isShowReddot"), timeresult, JsonUtils.toObject(defaultmsg, "content"));

                        FLog.i("activity onSuccess=" + result);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mFFIPersonalMsgActivity.onFailedRedActivity(msg);
                        FLog.i("activity onFail  " + msg);
                    }
                });

    }

    /**
     * Same parsing and time rule as getActivityMsgRed, but for the system channel, reporting
     * through onSucRedSystem or onFailedRedSystem.
     */
    public void getSystemMsgRed(final Context context) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getSystemMsgRed()
                .enqueue(new BaseCallback(context) {

                    @Override
                    protected void onSuccess(String result) {
                        String defaultmsg = JsonUtils.toObject(result, "defaultMessage");

                        String time = JsonUtils.toObject(defaultmsg, "createTime");
                        String timeresult = "";
                        String time2 = FFPersonalMsgModel.stampToDateYear(String.valueOf(System.currentTimeMillis()));
                        if (time2.equals(FFPersonalMsgModel.stampToDateYear(time))) {
                            timeresult = FFPersonalMsgModel.stampToDateHour(time);
                        } else {
                            timeresult = FFPersonalMsgModel.stampToDateYear(time);
                        }

                        mFFIPersonalMsgActivity.onSucRedSystem(JsonUtils.toObject(result, "isShowReddot"), timeresult, JsonUtils.toObject(defaultmsg, "content"));
                        FLog.i("system onSuccess=" + result);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mFFIPersonalMsgActivity.onFailedRedSystem(msg);
                        FLog.i("system onFail  " + msg);
                    }
                });

    }
    /**
     * Returns "" for an empty string or the literal text "null". Otherwise s is parsed as epoch
     * milliseconds, and non-numeric text throws NumberFormatException. A new SimpleDateFormat is
     * built on each call, so calls share no formatter state.
     */
    public static String stampToDate(String s) {
        String res;
        if (TextUtils.isEmpty(s) || "null".equals(s)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Date-only form; string equality of two results is how the callbacks test for "same calendar
     * day".
     */
    public static String stampToDateYear(String s) {
        String res;
        if (TextUtils.isEmpty(s) || "null".equals(s)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Hour and minute only, used when the timestamp falls on today's date.
     */
    public static String stampToDateHour(String s) {
        String res;
        if (TextUtils.isEmpty(s) || "null".equals(s)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
