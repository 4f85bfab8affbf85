/*
 * Handles two kinds of broadcast. A notification tap opens FFMainActivity on its personal page and
 * stops there. Any other intent has its extra JSON read for a type field; a known type rewrites
 * the shared bean on the app's FFJPushControl, saves the read flag for system or activity
 * messages, and posts the bean on FFEventBus.eventBusForInfo.
 */
package com.mirero.ffeducation.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirero.ffeducation.MyApp;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送接收器：收到推送时按附加字段 type(system/activity/coupon/order) 记下未读状态并通知各页面刷新小红点，
 * 点开通知时打开“我的”页
 */
public class FFJPushReceiver extends BroadcastReceiver {

    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent main = new Intent(context, FFMainActivity.class);
            main.putExtra(FFMainActivity.ACTION_JUMP, FFMainActivity.INTENT_ACTION_JUMP_PERSONAL);
            // NEW_TASK is needed because a receiver's context is not an Activity; CLEAR_TOP brings
            // an existing FFMainActivity forward and clears the activities above it.
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(main);
            return;
        }
        String type;
        try {
            // String.valueOf turns a missing extra into the text "null", which JSONObject rejects
            // with a JSONException, so the method returns with no state changed; if type is
            // absent, optString gives "", which falls to the default case.
            type = new JSONObject(String.valueOf(intent.getStringExtra(EXTRA_EXTRA))).optString("type");
        } catch (JSONException e) {
            return;
        }
        FFJPushControl control = MyApp.getAppContext().ffjPushControl;
        // The screens read the bean "first match wins": it carries this push's kind alone.
        control.ffPushNotifyStatusBean.setjPushSysStatus(true);
        control.ffPushNotifyStatusBean.setjPushActivityStatus(true);
        control.ffPushNotifyStatusBean.setJPushCoupon(false);
        control.ffPushNotifyStatusBean.setJPushOrder(false);
        // A String switch compares with equals, so the match is case-sensitive; type cannot be
        // null here because optString never returns null.
        switch (type) {
            case "system":
                control.ffPushNotifyStatusBean.setjPushSysStatus(false);
                // System and activity pushes also save the unread flag, so it lasts after a
                // restart; coupon and order flags live only in the bean.
                control.setNotifySysStatus(false);
                break;
            case "activity":
                control.ffPushNotifyStatusBean.setjPushActivityStatus(false);
                control.setNotifyActivityStatus(false);
                break;
            case "coupon":
                control.ffPushNotifyStatusBean.setJPushCoupon(true);
                break;
            case "order":
                control.ffPushNotifyStatusBean.setJPushOrder(true);
                break;
            default:
                // An unknown type posts nothing, and the bean keeps the reset values written
                // above.
                return;
        }
        // The same bean object is posted every time, so subscribers that keep it will also see
        // later changes made by this receiver.
        FFEventBus.eventBusForInfo.post(control.ffPushNotifyStatusBean);
    }
}
