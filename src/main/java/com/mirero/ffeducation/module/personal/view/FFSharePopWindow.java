/*
 * A bottom popup that shares a title, text, image, URL and bitmap to one of four targets. The
 * constructor stores the content, supplies a default download URL, inflates and configures the
 * window, and then calls initView. initView looks up each option and the close icon and registers
 * the popup as their click listener. onClick passes the stored fields to the matching method of
 * the SharecContentBase singleton, or dismisses the popup for the close icon.
 */
package com.mirero.ffeducation.module.personal.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.ff.framework.https.BaseApi;
import com.ff.framework.share.onekeyshare.SharecContentBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

@NBSInstrumented
public class FFSharePopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * These fields are also assigned directly with findViewById in initView, so the popup does not
     * rely on a bind call.
     */
    @Bind(R.id.layout_weixin_friend)
    AutoLinearLayout layoutWeixinFriend;
    @Bind(R.id.layout_weixin)
    AutoLinearLayout layoutWeixin;
    @Bind(R.id.layout_qq_zone)
    AutoLinearLayout layoutQqZone;
    @Bind(R.id.layout_qq)
    AutoLinearLayout layoutQq;
    ImageView imgShareClose;
    private View mShareView;
    private Context mContext;
    private String share_title;
    private String share_text;
    private String share_image;
    private String share_url;
    private Bitmap share_bitmap;
    public FFSharePopWindow(Activity context, String title, String text, String image, String url,Bitmap bitmap) {
        super(context);
        this.mContext = context;
        share_title = title;
        share_text = text;
        share_image = image;
        // A null URL is replaced with the share base URL plus the app install page path.
        if (url != null) {
            share_url = url;
        } else {
            share_url = BaseApi.SHARE_BASE_PRD_URL + "public/download/shareInstallApp.html";
        }
        share_bitmap = bitmap;
        mShareView = LayoutInflater.from(context).inflate(R.layout.popupwindow_share, null);

        this.setContentView(mShareView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // PopupWindow needs a background drawable for outside touches and the back key to dismiss
        // it on older platform versions.
        this.setBackgroundDrawable(new ColorDrawable());

        // Being focusable lets the popup take key events such as back, and together with
        // outside-touchable a tap outside it closes it.
        this.setFocusable(true);

        this.setOutsideTouchable(true);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setAnimationStyle(R.style.PopupAnimaFadeForBottomMenu);

        initView(mShareView);
    }

    /**
     * Must run after the content view is inflated; each findViewById result is dereferenced at
     * once, so a missing id throws NullPointerException.
     */
    private void initView(View view) {
        imgShareClose = (ImageView) view.findViewById(R.id.img_share_close);
        imgShareClose.setOnClickListener(this);
        layoutWeixinFriend = (AutoLinearLayout) view.findViewById(R.id.layout_weixin_friend);
        layoutWeixinFriend.setOnClickListener(this);
        layoutWeixin = (AutoLinearLayout) view.findViewById(R.id.layout_weixin);
        layoutWeixin.setOnClickListener(this);
        layoutQqZone = (AutoLinearLayout) view.findViewById(R.id.layout_qq_zone);
        layoutQqZone.setOnClickListener(this);
        layoutQq = (AutoLinearLayout) view.findViewById(R.id.layout_qq);
        layoutQq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Ids not listed here, such as a tap on the popup's background, fall through and only the
        // tracing calls run.
        switch (v.getId()) {
            case R.id.layout_weixin_friend:
                SharecContentBase.getInstance().share_CircleFriend(mContext, share_title, share_text, share_image, share_url,share_bitmap);
                break;
            case R.id.layout_weixin:
                SharecContentBase.getInstance().share_WxFriend(mContext, share_title, share_text, share_image, share_url,share_bitmap);
                break;
            case R.id.layout_qq_zone:
                SharecContentBase.getInstance().share_Qzone(mContext, share_title, share_text, share_image, share_url,share_bitmap);
                break;
            case R.id.layout_qq:
                SharecContentBase.getInstance().share_QQFriend(mContext, share_title, share_text, share_image, share_url,share_bitmap);
                break;
            case R.id.img_share_close:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
