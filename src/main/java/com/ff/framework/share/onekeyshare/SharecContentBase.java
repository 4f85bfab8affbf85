/*
 * Wraps ShareSDK to send a webpage-type share to QQ, QQ Zone, WeChat friends or WeChat Moments. A
 * lazily created singleton sets itself as the action listener on every platform it shares to, so
 * each outcome arrives at onComplete, onError or onCancel. Each share method first checks that the
 * target app is installed and shows a toast if it is not. It then fetches the platform and fills
 * that platform's own ShareParams type. On the two QQ targets, a bitmap counts only when no image
 * URL is given, and even then the bundled asset logo.png is copied to the SD card and shared by
 * path instead of the bitmap's pixels.
 */
package com.ff.framework.share.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ff.framework.FApplication;
import com.ff.framework.helper.FLog;
import com.ff.framework.util.FAppUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class SharecContentBase implements PlatformActionListener{
	/**
	 * Each of these fields is overwritten with the platform that its share method fetches on every
	 * call.
	 */
	private Platform platform_wxFriend,platform_circle,platform_qzone,platform_shortMessage;
	private static Platform platform_qqFriend;
	public static SharecContentBase sharecContentBase = null;
	
	/**
	 * initSDK runs on every call, before the null check. Because the method is synchronized, two
	 * threads cannot each create an instance.
	 */
	public static synchronized SharecContentBase getInstance() {
		ShareSDK.initSDK(FApplication.getAppContext());
		if (sharecContentBase == null) {
			sharecContentBase = new SharecContentBase();
		}
		return sharecContentBase;
	}

	// 分享到qq
	public void share_QQFriend(Context mContext,String share_title,String share_text, String share_image,
			String share_url,Bitmap share_bitmap) {
		// Returns early with a toast when QQ is not installed, so no platform is fetched and no
		// listener is set.
		if (!FAppUtil.isQqAvilible(mContext)) {
			Toast.makeText(mContext, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
			return;
		}
		Log.e("share_QQFriend", "share_title = "+share_title+"\nshare_text = "+share_text+"\nshare_image = "+
				share_image+"\nshare_url = "+share_url);
		
		platform_qqFriend = ShareSDK.getPlatform(mContext,QQ.NAME);
		
		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(share_title);// 标题
		sp.setTitleUrl(share_url);// 标题的超链接
		sp.setText(share_text);// 文本
		if (share_image!=null) {
			sp.setImageUrl(share_image);// 网络图片的url
		}else if(share_bitmap!=null){
			//本地图片的路径
			try {
				// If the copy throws, the error is printed and no image path is set, but the share
				// still goes ahead with the title, link and text.
				copyBigDataToSD("/sdcard/logo.png", mContext);
				sp.setImagePath("/sdcard/logo.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Set before share() so that this instance's callbacks receive the outcome of this share.
		platform_qqFriend.setPlatformActionListener(this);// 设置分享事件回调监听器
		platform_qqFriend.share(sp); // 执行图文分享
	}

	// 分享到微信朋友
	public void share_WxFriend(Context context, String share_title,
			String share_text, String share_image, String share_url,Bitmap share_bitmap) {
		if (!FAppUtil.isWeixinAvilible(context)) {
			Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
			return;
		}
		
		
		platform_wxFriend = ShareSDK.getPlatform(context,Wechat.NAME);
		
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(share_title);
		sp.setText(share_text);
		// Unlike the QQ path, an image URL and bitmap data can both be set when both are given.
		if (share_image!=null) {
			sp.setImageUrl(share_image);// 网络图片的url
		}
		
		if (share_bitmap!=null) {
			sp.setImageData(share_bitmap);
		}
		sp.setUrl(share_url);
		
		platform_wxFriend.setPlatformActionListener(this);
		platform_wxFriend.share(sp); // 执行图文分享
	}

	// 分享到微信朋友圈
	public void share_CircleFriend(Context context, String share_title,
			String share_text, String share_image, String share_url,Bitmap share_bitmap) {
		if (!FAppUtil.isWeixinAvilible(context)) {
			Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
			return;
		}
		platform_circle = ShareSDK.getPlatform(context,WechatMoments.NAME);
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();

		// Moments parameters get a title, image and link, but share_text is never applied.
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(share_title);
		if (share_image!=null) {
			sp.setImageUrl(share_image);// 网络图片的url
		}
		
		if (share_bitmap!=null) {
			sp.setImageData(share_bitmap);
		}
		sp.setUrl(share_url);	
		
		
		platform_circle.setPlatformActionListener(this);
		
		platform_circle.share(sp); // 执行图文分享
	}

	// 分享到QQ空间
	public void share_Qzone(Context mContext,String share_title,String share_text,
			String share_image, String share_url, Bitmap share_bitmap) {
		if (!FAppUtil.isQqAvilible(mContext)) {
			Toast.makeText(mContext, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
			return;
		}
		
		platform_qzone = ShareSDK.getPlatform(mContext,QZone.NAME);
		
		QZone.ShareParams sp = new QZone.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(share_title);// 标题
		sp.setTitleUrl(share_url); // 标题的超链接
		
		// As in share_QQFriend, the image URL wins. The bitmap branch shares the copied asset
		// file, not the bitmap.
		if (share_image!=null) {
			sp.setImageUrl(share_image);// 网络图片的url
		}else if(share_bitmap!=null){
			//本地图片的路径
			try {
				copyBigDataToSD("/sdcard/logo.png", mContext);
				sp.setImagePath("/sdcard/logo.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
				
		platform_qzone.setPlatformActionListener(this);// 设置分享事件回调监听器
		platform_qzone.share(sp); // 执行图文分享
	}
	
	// 将assets中的logo.png复制到内存卡
	private void copyBigDataToSD(String strOutFileName, Context mContext) throws IOException
	{
		
		// The output file is opened before the asset, so it is created or truncated even if
		// opening the asset fails afterwards.
		OutputStream myOutput = new FileOutputStream(strOutFileName);
		InputStream myInput = null;
		try {
		myInput = mContext.getAssets().open("logo.png");
		byte[] buffer = new byte[1024];    
		int length = myInput.read(buffer);
		// read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
		// bytes actually read, at most 1024.
		while(length > 0)
		{
			myOutput.write(buffer, 0, length);
			length = myInput.read(buffer);
		}

		myOutput.flush();
		} finally {
			// The nested finally closes myOutput even when closing myInput throws.
			try {
				if (myInput != null) {
					myInput.close();
				}
			} finally {
				myOutput.close();
			}
		}

	}
	
	
	/**
	 * All three callbacks only write to the log, so callers of the share methods get no notice of
	 * success, failure or cancellation.
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		FLog.e("ShareLog","onComplete!!!!!!!!!!!!!!!!!!");
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		FLog.e("ShareLog","onError!!!!!!!!!!!!!!!!!!");
	}

	@Override
	public void onCancel(Platform platform, int action) {
		FLog.e("ShareLog","onCancel!!!!!!!!!!!!!!!!!!");
	}
	
}
