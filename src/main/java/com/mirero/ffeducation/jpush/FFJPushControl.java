/*
 * The constructor starts the JPush SDK, after which callers can stop pushes or resume them.
 * Resuming also registers the stored customer ID as the alias, with one tag. The read flags for
 * system and activity messages are kept in FSharedPreference as the text "true" or "false" under
 * two keys. The public ffPushNotifyStatusBean is the copy held in memory that FFJPushReceiver
 * rewrites and posts.
 */
package com.mirero.ffeducation.jpush;

import android.content.Context;

import com.ff.framework.https.BaseApi;
import com.ff.framework.tools.FSharedPreference;
import com.mirero.ffeducation.C;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送控制: 启停推送, 以用户ID为别名, 保存系统/活动消息的已读状态(true 为已读)
 */
public class FFJPushControl {
    private static final String NOTIFY_SYS_STATUS = "notify_sys_status";
    private static final String NOTIFY_ACTIVITY_STATUS = "notify_activity_status";

    public FFPushNotifyStatusBean ffPushNotifyStatusBean = new FFPushNotifyStatusBean();
    private Context mContext;

    public FFJPushControl(Context context) {
        mContext = context;
        JPushInterface.init(context);
    }

    public void stopJPush() {
        JPushInterface.stopPush(mContext);
    }

    public void resumePush() {
        JPushInterface.resumePush(mContext);
        // The customer ID is read at the moment of the call, so resuming after login uses the
        // current ID; with nothing stored, the empty-string default is sent as the alias.
        JPushInterface.setAliasAndTags(mContext, FSharedPreference.getInstance().getString(C.sharedPreference.CUSTOMER_ID, ""),
                Collections.singleton(BaseApi.JPUSH_RECEIVER_PRD), null);
    }

    public boolean getNotifySysStatus() {
        // A missing key gives "true", so with nothing stored the system messages count as read;
        // any stored text other than "true" (ignoring case) parses as false.
        return Boolean.parseBoolean(FSharedPreference.getInstance().getString(NOTIFY_SYS_STATUS, "true"));
    }

    public void setNotifySysStatus(boolean read) {
        FSharedPreference.getInstance().putString(NOTIFY_SYS_STATUS, String.valueOf(read));
    }

    public boolean getNotifyActivityStatus() {
        return Boolean.parseBoolean(FSharedPreference.getInstance().getString(NOTIFY_ACTIVITY_STATUS, "true"));
    }

    public void setNotifyActivityStatus(boolean read) {
        FSharedPreference.getInstance().putString(NOTIFY_ACTIVITY_STATUS, String.valueOf(read));
    }
}
