/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: billing, so WeChat is not installed and every request is refused (unpaid). */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
