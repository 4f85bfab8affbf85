/*
 * Groups shared constants: the HTTP status code that response handling treats as success, and a
 * shared-preferences key for the client version.
 */
package com.ff.framework;

public final class FC {
    /**
     * http请求静态变量
     */
    public static final class fHttp {

        public static final int F_HTTP_RESPONSE_SUCCESS = 200;

    }

    /**
     * sharedpreferences常量定义
     */
    public static final class fSharedPreference {

        /**客户端版本*/
        public static final String F_CLIENT_VERSION = "f_client_version";

    }
}
