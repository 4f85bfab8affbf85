/*
 * Landscape adapter; with six columns, 13 platforms need (13 + 5) / 6 = 3 rows.
 */
package com.ff.framework.share.onekeyshare.themes.classic.land;

import com.ff.framework.share.onekeyshare.themes.classic.PlatformPage;
import com.ff.framework.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏：每行6个平台 */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

    public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> cells) {
        super(page, cells, 6);
    }
}
