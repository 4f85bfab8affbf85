/*
 * Base for the app's activities. It locks every screen to portrait before the parent onCreate
 * runs, and reports each resume and pause to JPush and Umeng analytics before handing on to the
 * parent. The initTitle overloads inflate the titlebar layout and insert it at the top of the
 * activity's content. They fill the left image, centre text and right image or text from their
 * arguments and keep each view in a protected field for subclasses. initTitle expects the content
 * view to be set already, because it adds the bar inside the content's first child.
 */
package com.mirero.ffeducation.module;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ff.framework.helper.FLog;
import com.ff.framework.ui.FBaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;

/**
 * 封装activity的基本实现
 */
public abstract class FFBaseActivity extends FBaseActivity {

    /**
     * Holds the android.R.id.content container; each initTitle call sets it, and it stays null
     * until one runs.
     */
    protected ViewGroup rootView;
    /**
     * Each initTitle call inflates and inserts a new bar and stores the latest one here.
     */
    protected ViewGroup titleView;
    protected ImageView mTitleLeftIV;
    protected TextView mTitleCenterTV;
    protected ImageView mTitleRightIV;
    protected TextView mTitleRightTV;
    protected TextView mTitleCenterDownTV;
    protected TextView mTitleCenterTopTV;
    /**
     * These are public so other classes can set and reach them; this class never assigns them.
     */
    public FFEmptyView emptyView;
    public FFErrorView errorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置所有的activity强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes 0 as the right text, so the right text view is left as the layout has it and the
     * right image is not hidden.
     */
    public void initTitle(int leftImgResId, int centerTextResId, int rightImgResId) {
        initTitle(leftImgResId, centerTextResId, rightImgResId, 0);
    }

    /**
     * 重新初始化title，只能适配部分情况，如果不满足，可以覆盖本方法，重写title
     *
     * @param leftImgResId
     * @param centerTextResId
     * @param rightImgResId
     * @param rightTextResId
     */
    public void initTitle(int leftImgResId, int centerTextResId, int rightImgResId, int rightTextResId) {

        // If the content container can't be found, the method returns and leaves all title fields
        // unchanged.
        rootView = (ViewGroup) findViewById(android.R.id.content);
        FLog.i("getStatusBarHeight==" + getStatusBarHeight());
        if (rootView == null)
            return;

        // The bar is inflated with no parent, so its layout params are built below: full width,
        // and the title_height_dp dimension in pixels, truncated to int.
        titleView = (ViewGroup) getLayoutInflater().inflate(R.layout.titlebar, null);
        // The bar is added at index 0 of the content's first child, so it sits above the
        // activity's own layout; that child must exist and be a ViewGroup.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.title_height_dp));
        ((ViewGroup) rootView.getChildAt(0)).addView(titleView, 0, layoutParams);

        // Each part keeps its layout default visibility unless its argument is a positive resource
        // id; 0 leaves it untouched.
        mTitleLeftIV = (ImageView) findViewById(R.id.titleLeftIV);
        if (leftImgResId > 0) {
            mTitleLeftIV.setImageResource(leftImgResId);
            mTitleLeftIV.setVisibility(View.VISIBLE);
        }
        mTitleCenterTV = (TextView) findViewById(R.id.titleCenterTV);
        if (centerTextResId > 0) {
            mTitleCenterTV.setText(centerTextResId);
            mTitleCenterTV.setVisibility(View.VISIBLE);
        }
        mTitleRightIV = (ImageView) findViewById(R.id.titleRightIV);
        if (rightImgResId > 0) {
            mTitleRightIV.setImageResource(rightImgResId);
            mTitleRightIV.setVisibility(View.VISIBLE);
        }
        mTitleRightTV = (TextView) findViewById(R.id.titleRightTV);
        if (rightTextResId > 0) {
            mTitleRightTV.setText(rightTextResId);
            mTitleRightTV.setVisibility(View.VISIBLE);
            // Only one right-side item is shown: when right text is given, the right image is
            // hidden even if an image id was also passed.
            mTitleRightIV.setVisibility(View.GONE);//只能有一个
        }
    }

    /**
     * Works like the resource-id version but takes drawables and strings; a null argument leaves
     * that part untouched.
     */
    public void initTitle(Drawable leftImg, String centerText, Drawable rightImg, String rightText) {

        rootView = (ViewGroup) findViewById(android.R.id.content);
        if (rootView == null)
            return;

        titleView = (ViewGroup) getLayoutInflater().inflate(R.layout.titlebar, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.title_height_dp));
        ((ViewGroup) rootView.getChildAt(0)).addView(titleView, 0, layoutParams);

        mTitleLeftIV = (ImageView) findViewById(R.id.titleLeftIV);
        if (leftImg != null) {
            mTitleLeftIV.setImageDrawable(leftImg);
            mTitleLeftIV.setVisibility(View.VISIBLE);
        }
        mTitleCenterTV = (TextView) findViewById(R.id.titleCenterTV);
        if (centerText != null) {
            mTitleCenterTV.setText(centerText);
            mTitleCenterTV.setVisibility(View.VISIBLE);
        }
        mTitleRightIV = (ImageView) findViewById(R.id.titleRightIV);
        if (rightImg != null) {
            mTitleRightIV.setImageDrawable(rightImg);
            mTitleRightIV.setVisibility(View.VISIBLE);
        }
        mTitleRightTV = (TextView) findViewById(R.id.titleRightTV);
        if (rightText != null) {
            mTitleRightTV.setText(rightText);
            mTitleRightTV.setVisibility(View.VISIBLE);
            mTitleRightIV.setVisibility(View.GONE);//只能有一个
        }
    }

    /**
     * Sets up only the left image and centre text; the right-side fields keep whatever an earlier
     * call left in them.
     */
    public void initTitle(int leftImgResId, String centerText) {
        rootView = (ViewGroup) findViewById(android.R.id.content);
        if (rootView == null)
            return;
        titleView = (ViewGroup) getLayoutInflater().inflate(R.layout.titlebar, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.title_height_dp));
        ((ViewGroup) rootView.getChildAt(0)).addView(titleView, 0, layoutParams);

        mTitleLeftIV = (ImageView) findViewById(R.id.titleLeftIV);
        if (leftImgResId > 0) {
            mTitleLeftIV.setImageResource(leftImgResId);
            mTitleLeftIV.setVisibility(View.VISIBLE);
        }
        mTitleCenterTV = (TextView) findViewById(R.id.titleCenterTV);
        if (centerText != null) {
            mTitleCenterTV.setText(centerText);
            mTitleCenterTV.setVisibility(View.VISIBLE);
        }
    }

    //获取状态栏高度
    public int getStatusBarHeight() {

        int result = 0;

        // The platform dimen is looked up by name at runtime; getIdentifier returns 0 when it is
        // absent, and the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //隐藏软键盘
    protected void hideSoftInput() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        View focusView = getCurrentFocus();
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if (focusView == null)
            return;
        imm.hideSoftInputFromWindow(focusView
                .getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        // Push and analytics are notified before super.onResume; the class name is logged so the
        // log shows which screen resumed.
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
        FLog.d("this is " + getClass().getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pairs with the onResume calls, so each resume reported to the push and analytics SDKs is
        // closed by a pause.
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
