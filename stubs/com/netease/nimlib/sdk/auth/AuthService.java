/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: in memory, no IM server. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
