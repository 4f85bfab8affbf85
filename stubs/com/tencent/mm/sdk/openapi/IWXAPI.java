/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: billing, so WeChat is not installed and every request is refused (unpaid). */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(BaseReq req);
}
