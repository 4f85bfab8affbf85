/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no map tiles, no map service. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /** Nothing to start: there is no map engine here. */
    public static void initialize(Context context) {
    }
}
