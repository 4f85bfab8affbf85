/*
 * Holds per-environment base addresses for API calls, app-update downloads and share pages, plus
 * the receiver tags used at push registration. Every field is public, static and non-final, so any
 * code can reassign one at runtime, and the change is seen by all later readers.
 */
package com.ff.framework.https;

/**
 * 请求地址接口类
 * 开发到生产过程，这里的每个地址都需要根据环境进行替换
 */
public class BaseApi {

    /**
     * Each API base ends with a slash, so relative endpoint paths can be appended straight after
     * it.
     */
    public static String API_BASE_DEVELOP_URL = "http://10.209.96.189:9080/education-cclient/educlient/";
    public static String API_BASE_TEST_URL = "http://api.test.edu-platform.example/educlient/v1/";
    public static String API_BASE_SIT_URL  = "http://api.sit.edu-platform.example/educlient/v1/";
    public static String API_BASE_PRD_URL  = "https://api.edu-platform.example/educlient/v1/";

    /**app 更新 */
    public static String APP_UPDATE_DEVELOP_URL = "http://eudclient.sit.edu-platform.example/public/download/education-android-official.apk";

    public static String APP_UPDATE_SITE_URL = "http://eudclient.test.edu-platform.example/public/download/education-android-official.apk";

    /**
     * 分享
     */
    public static String SHARE_BASE_SIT_URL = "http://edubuy.sit.edu-platform.example/";

    public static String SHARE_BASE_TEST_URL = "http://edubuy.test.edu-platform.example/";

    public static String SHARE_BASE_PRD_URL  = "https://edubuy.edu-platform.example/";



   // 注册的时候使用极光推送用户的标识 测试环境是用  androidDebug 生产环境是用 release
   public static String JPUSH_RECEIVER_SIT  = "androidDebug";
   /**
    * The debug tag goes with the non-production environments and the release tag with production.
    */
   public static String JPUSH_RECEIVER_PRD  = "release";


}
