/*
 * Nested holder classes of fixed constants: a photo-selection cap, and the key names for values
 * stored in SharedPreferences.
 */
package com.mirero.ffeducation;

public class C {
    public static final class post {

        /**
         * The cap on how many photos can be selected for a post.
         */
        public static final int MAX_PHOTO_SELECT = 9;

    }

    /***
     * SharedPreferences
     */
    public static final class sharedPreference {

        /**
         * 是不是第一次启动app
         */
        public static final String FIRST_LAUNCH_APP = "first_launch_app";
        /**
         * 顾客ID
         */
        public static final String CUSTOMER_ID = "customerid";

        /**
         * 接口 accessToken
         */
        public static final String ACCESS_TOKEN = "accessToken";
        public static final String PHONE_NUM = "phone_num";


        public static final String ACCOUT = "accout";

        /**
         * Key strings are used exactly as written, so changing one leaves data saved under the old
         * key unreadable.
         */
        public static final String NIM_ACCOUT = "nimAccid";
        public static final String NIM_TOKEN = "nimToken";

    }
}
