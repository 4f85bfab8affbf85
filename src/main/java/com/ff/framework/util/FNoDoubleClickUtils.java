/*
 * Reports a click as too fast when it comes within 500 ms of the previous call; every call,
 * rejected or not, restarts that window.
 */
package com.ff.framework.util;

public class FNoDoubleClickUtils {

    private static long sLastClickTime = 0;
    private static final int SPACE_TIME = 500;

    /**
     * Setting the time to 0 lets the next call pass.
     */
    public static void initLastClickTime() {
        sLastClickTime = 0;
    }

    /**
     * 判断点击过快
     */
    public static synchronized boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        boolean flag = true;
        if ((time - sLastClickTime) > SPACE_TIME) {
            flag = false;
        }
        sLastClickTime = time;
        return flag;
    }
}
