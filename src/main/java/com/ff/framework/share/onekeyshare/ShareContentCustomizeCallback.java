/*
 * Callback that receives a ShareSDK platform together with its share parameters, which an
 * implementation may change.
 */
package com.ff.framework.share.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
