/*
 * Portrait adapter; with four columns, 10 platforms need (10 + 3) / 4 = 3 rows.
 */
package com.ff.framework.share.onekeyshare.themes.classic.port;

import com.ff.framework.share.onekeyshare.themes.classic.PlatformPage;
import com.ff.framework.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 竖屏：每行4个平台 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

    public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> cells) {
        super(page, cells, 4);
    }
}
