/*
 * Landscape variant of the classic platform page. onCreate requests landscape orientation before
 * running the base setup, and newAdapter supplies a landscape-specific adapter for the given list.
 */
package com.ff.framework.share.onekeyshare.themes.classic.land;

import com.ff.framework.share.onekeyshare.OnekeyShareThemeImpl;
import com.ff.framework.share.onekeyshare.themes.classic.PlatformPage;
import com.ff.framework.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl themeImpl) {
		super(themeImpl);
	}

	public void onCreate() {
		requestLandscapeOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> list) {
		return new PlatformPageAdapterLand(this, list);
	}
	
}
