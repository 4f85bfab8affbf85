/* Stand-in for ShareSDK (cn.sharesdk, old 2.x API), which no registry serves: a share hands its parameters to the listener, no social network is reached. */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static Context appContext;

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Platform getPlatform(Context context, String name) {
        Platform platform;
        if (QQ.NAME.equals(name)) {
            platform = new QQ();
        } else if (QZone.NAME.equals(name)) {
            platform = new QZone();
        } else if (Wechat.NAME.equals(name)) {
            platform = new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            platform = new WechatMoments();
        } else {
            return null;
        }
        platform.context = context != null ? context : appContext;
        return platform;
    }
}
