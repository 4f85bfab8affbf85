/* Stand-in for ShareSDK (cn.sharesdk, old 2.x API), which no registry serves: a share hands its parameters to the listener, no social network is reached. */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** QQ friends, through the QQ app. */
public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super("com.tencent.mobileqq");
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
