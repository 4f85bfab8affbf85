/* Stand-in for ShareSDK (cn.sharesdk, old 2.x API), which no registry serves: a share hands its parameters to the listener, no social network is reached. */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
