/* Stand-in for ShareSDK (cn.sharesdk, old 2.x API), which no registry serves: a share hands its parameters to the listener, no social network is reached. */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/** QQ zone, through the QQ app. */
public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super("com.tencent.mobileqq");
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
