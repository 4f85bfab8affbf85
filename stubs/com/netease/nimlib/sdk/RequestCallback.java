/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: in memory, no IM server. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
