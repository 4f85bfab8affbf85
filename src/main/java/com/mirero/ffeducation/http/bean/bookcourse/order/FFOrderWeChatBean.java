/*
 * Wraps the WeChat payment parameters in a nested PayParamsBean whose fields are all getter-only
 * Strings.
 */
package com.mirero.ffeducation.http.bean.bookcourse.order;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数
 */
public class FFOrderWeChatBean {

    private PayParamsBean payParams;

    public PayParamsBean getPayParams() {
        return payParams;
    }

    public static class PayParamsBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp stays a String, so it is passed on exactly as received.
         */
        private String timestamp;
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
