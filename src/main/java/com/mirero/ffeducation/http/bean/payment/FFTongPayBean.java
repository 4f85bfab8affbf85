/*
 * Holds payment parameters as five getter-only Strings: appId, merchantCode, merchantId,
 * outTradeNo and billOrderNo. None of them is checked for null here.
 */
package com.mirero.ffeducation.http.bean.payment;

/**
 * 飞凡通支付参数（payParams）
 */
public class FFTongPayBean {

    private String appId;
    private String merchantCode;
    private String merchantId;
    private String outTradeNo;
    private String billOrderNo;

    public String getAppId() {
        return appId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getBillOrderNo() {
        return billOrderNo;
    }
}
