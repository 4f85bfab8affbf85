package com.ff.framework;

/**
 * ffan plan common module
 * 蓝图可能有用的一些参数设置如下
 */
public final class FConfig {
    /**FLOG_DEBUG is FLog module's switch
     * true open log and false close*/
    public static boolean FLOG_DEBUG= true;

    /**FLOG_DEBUG level is filter of FLog module
     * help to filter out unwanted log from LOGCAT
     * you can set one of these values followed
     * VERBOSE = 1, DEBUG = 2, INFO = 3, WARN = 4, ERROR = 5, ASSERT = 6;*/
    public static int FLOG_DEBUG_LEVEL = 2;
    /**FLOG_OUT_TO_FILE is the switch of FLog module in out log to a file*/
    public static boolean FLOG_OUT_TO_FILE = false;
    /**FLOG_OUT_TO_FILE_LEVEL is the level filter of FLog module in out log to a file*/
    public static int FLOG_OUT_TO_FILE_LEVEL = 5;
    
    /**CRASH_CATCH is the switch of exception handler
     * true APP will record crash information to a file*/
    public static boolean CRASH_CATCH = false;

    /**STRICT_MODE is the switch StrictMode policy*/
    public static boolean STRICT_MODE = false;

    /**check the memory leak,if true init LeakCanary in the APP module*/
    public static boolean LEAK_CANARY = false;

}
