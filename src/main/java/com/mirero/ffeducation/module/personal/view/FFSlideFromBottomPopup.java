/*
 * A bottom menu to capture a photo or pick one from the album for an avatar, plus a cancel entry.
 * On API 23 and above, onClick checks the runtime permissions first. It opens the camera or album
 * through FFEasyCamera only when all are granted; otherwise it asks the activity for them, with
 * request code 100 for capture and 101 for album, and opens nothing on that click. Callers can
 * build slide-in and slide-out animations and apply them to the view returned by
 * getLlPpwMenuAnimLayout. When the slide-out animation ends, it dismisses the popup.
 */
package com.mirero.ffeducation.module.personal.view;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

@NBSInstrumented
public class FFSlideFromBottomPopup extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private View mMenuView;
    /**
     * Each getter replaces these with a fresh animation, so they always refer to the most recently
     * built one.
     */
    private TranslateAnimation mPopupTranslateAnimation;
    private TranslateAnimation mDissmissTranslateAnimation;
    /**
     * Rebuilt on every capture click, so permissions found missing on an earlier click don't carry
     * over.
     */
    private ArrayList<String> requestPermissions;

    TextView mTvPpwMenuCapture;
    TextView mTvPpwMenuAlbum;
    TextView mTvPpwMenuCancel;

    LinearLayout mLlPpwMenuAnimLayout;
    AutoRelativeLayout mRlPpwClickToDismiss;

    public FFSlideFromBottomPopup(Activity context) {
        super(context);

        this.mActivity = context;

        mMenuView = LayoutInflater.from(context).inflate(R.layout.popupwindow_pick_avatar_menu, null);

        initView(mMenuView);

        this.setContentView(mMenuView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setBackgroundDrawable(new ColorDrawable());

        this.setFocusable(true);

        this.setOutsideTouchable(true);

        this.setAnimationStyle(R.style.PopupAnimaFadeForBottomMenu);
    }

    private void initView(View view) {

        mTvPpwMenuCapture = (TextView) view.findViewById(R.id.tv_ppw_menu_capture);
        mTvPpwMenuCapture.setOnClickListener(this);

        mTvPpwMenuAlbum = (TextView) view.findViewById(R.id.tv_ppw_menu_album);
        mTvPpwMenuAlbum.setOnClickListener(this);

        mTvPpwMenuCancel = (TextView) view.findViewById(R.id.tv_ppw_menu_cancel);
        mTvPpwMenuCancel.setOnClickListener(this);
    }

    /**
     * Only delegates to PopupWindow.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

    }

    /**
     * fromYDelta is an offset in pixels; for example, 400 makes the view start 400 px lower and
     * rise to its place in 200 ms. Fill-after keeps it at the end position.
     */
    public TranslateAnimation getPopupTranslateAnimation(float fromYDelta) {

        mPopupTranslateAnimation = new TranslateAnimation(0.0f, 0.0f, fromYDelta, 0.0f);//往上
        mPopupTranslateAnimation.setDuration(200);
        mPopupTranslateAnimation.setFillEnabled(true);
        mPopupTranslateAnimation.setFillAfter(true);

        return mPopupTranslateAnimation;
    }

    /**
     * Runs for 600 ms from fromYDelta to toYDelta, and dismisses the popup in onAnimationEnd, so
     * dismissal waits for the animation.
     */
    public TranslateAnimation getDissmissTranslateAnimation(float fromYDelta, float toYDelta) {

        mDissmissTranslateAnimation = new TranslateAnimation(0.0f, 0.0f, fromYDelta, toYDelta);
        mDissmissTranslateAnimation.setDuration(600);
        mDissmissTranslateAnimation.setFillEnabled(true);
        mDissmissTranslateAnimation.setFillAfter(true);

        mDissmissTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FFSlideFromBottomPopup.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //do nothing
            }
        });

        return mDissmissTranslateAnimation;

    }

    /**
     * Looks the layout up again on each call instead of caching it.
     */
    public View getLlPpwMenuAnimLayout() {

        return mMenuView.findViewById(R.id.ll_ppw_menu_anim_layout);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_ppw_menu_capture:
                // Runtime permission checks exist only from API 23; below that, permissions were
                // granted at install, so the camera opens directly.
                if (Build.VERSION.SDK_INT >= 23) {

                    requestPermissions = new ArrayList<>();
                    if (!(ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                        requestPermissions.add(Manifest.permission.CAMERA);
                    }
                    if (!(ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    // Example: if neither permission is granted, both are added, a two-element
                    // array is requested with code 100, and the camera stays closed.
                    if (requestPermissions.size() == 0) {
                        FFEasyCamera.from(mActivity).openCamera();
                    } else {
                        Log.e("ming.zhao", "request permission");
                        String permissions[] = new String[requestPermissions.size()];
                        for (int i = 0; i < requestPermissions.size(); i++) {
                            permissions[i] = requestPermissions.get(i);
                        }
                        ActivityCompat.requestPermissions(mActivity, permissions, 100);
                    }
                } else {
                    FFEasyCamera.from(mActivity).openCamera();
                }
                break;
            case R.id.tv_ppw_menu_album:
                if (Build.VERSION.SDK_INT >= 23) {

                    // The album needs only storage access, so this path checks one permission and
                    // uses request code 101.
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {

                        FFEasyCamera.from(mActivity).openAlbum();
                    } else {
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                    }
                } else {
                    FFEasyCamera.from(mActivity).openAlbum();
                }
                break;
            case R.id.tv_ppw_menu_cancel:
                // Dismisses at once, without the slide-out animation.
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
