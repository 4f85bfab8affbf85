/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: in memory, no IM server. */
package com.netease.nimlib.sdk.msg;

public interface MsgService {
    int getTotalUnreadCount();
}
