/* Stand-in for ShareSDK (cn.sharesdk, old 2.x API), which no registry serves: a share hands its parameters to the listener, no social network is reached. */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/** WeChat moments, through the WeChat app. */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super("com.tencent.mm");
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
