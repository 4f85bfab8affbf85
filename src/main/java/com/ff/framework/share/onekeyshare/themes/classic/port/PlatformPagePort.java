/*
 * Portrait variant of the classic platform page. onCreate requests portrait orientation before
 * running the base setup, and newAdapter supplies a portrait-specific adapter for the given list.
 */
package com.ff.framework.share.onekeyshare.themes.classic.port;

import com.ff.framework.share.onekeyshare.OnekeyShareThemeImpl;
import com.ff.framework.share.onekeyshare.themes.classic.PlatformPage;
import com.ff.framework.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl themeImpl) {
		super(themeImpl);
	}

	public void onCreate() {
		requestPortraitOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> list) {
		return new PlatformPageAdapterPort(this, list);
	}
	
}
