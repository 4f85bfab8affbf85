/*
 * Shows a drop-down menu for choosing the search category (teacher, course or organization),
 * anchored under a given view. Each of the three items reports its text and its child index in its
 * parent to the OnSearchMenuItemSelectListener, then closes the popup. The constructor preselects
 * one item from type by simulating a click, which already calls the listener once. The animation
 * getters build translate animations for callers to run on the layout from getLlPpwMenuAnimLayout;
 * the dismiss animation closes the popup when it ends.
 */
package com.mirero.ffeducation.module.main.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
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

@NBSInstrumented
public class FFSearchMenuPopup extends PopupWindow implements View.OnClickListener{
    private Activity mActivity;
    private View mMenuView;
    /**
     * Item to preselect at construction: 0 teacher, 1 course, 2 organization; any other value
     * preselects nothing.
     */
    private int type;
    /**
     * Reused buffer that receives the anchor's x and y window coordinates on each showPopupMenu
     * call.
     */
    private int[] viewLocation;
    private TranslateAnimation mPopupTranslateAnimation;
    private TranslateAnimation mDissmissTranslateAnimation;
    private OnSearchMenuItemSelectListener mSearchMenuItemSelectListener;

    TextView mTvSearchMenuTeacher;
    TextView mTvSearchMenuCourse;
    TextView mTvSearchMenuOrg;
    LinearLayout mLlPpwMenuAnimLayout;
    AutoRelativeLayout       mRlPpwClickToDismiss;

    public FFSearchMenuPopup(Activity context, int type, OnSearchMenuItemSelectListener searchMenuItemSelectListener) {
        super(context);
        this.mActivity = context;
        // type and the listener must be set before initView runs, because its simulated click
        // reads type and calls the listener.
        this.type = type;
        this.mSearchMenuItemSelectListener = searchMenuItemSelectListener;
        viewLocation = new int[2];
        mMenuView = LayoutInflater.from(context).inflate(R.layout.popupwindow_search_menu,null);
        initView(mMenuView);

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets a non-null background, which PopupWindow uses together with focusable and
        // outside-touchable to close on outside touches and back.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimaFadeForBottomMenu);
    }
    private void initView(View menuView) {
        mTvSearchMenuCourse = (TextView) menuView.findViewById(R.id.tv_search_menu_course);
        mTvSearchMenuCourse.setOnClickListener(this);
        mTvSearchMenuOrg = (TextView) menuView.findViewById(R.id.tv_search_menu_org);
        mTvSearchMenuOrg.setOnClickListener(this);
        mTvSearchMenuTeacher = (TextView) menuView.findViewById(R.id.tv_search_menu_teacher);
        mTvSearchMenuTeacher.setOnClickListener(this);
        // performClick runs onClick right away, so the listener fires and dismiss is called during
        // construction, before the popup is ever shown.
        switch (type) {
            case 0:
                mTvSearchMenuTeacher.performClick();
                break;
            case 1:
                mTvSearchMenuCourse.performClick();
                break;
            case 2:
                mTvSearchMenuOrg.performClick();
                break;
        }
    }
    /**
     * Places the popup's top-left a quarter of the anchor's width in from its left edge, just
     * under its bottom. An anchor at 100,200 sized 400 by 80 gives 200,280, so it needs a measured
     * size first.
     */
    public void showPopupMenu(View view) {
        //获取view的坐标
        view.getLocationInWindow(viewLocation);
        super.showAtLocation(view, Gravity.TOP | Gravity.LEFT, viewLocation[0] + view.getMeasuredWidth()/4, viewLocation[1]+view.getMeasuredHeight());
    }
    /**
     * Each call builds a new 200 ms slide from fromYDelta to 0 and replaces the stored one;
     * fill-after keeps the end position once it finishes.
     */
    public TranslateAnimation getPopupTranslateAnimation(float fromYDelta) {
        mPopupTranslateAnimation = new TranslateAnimation(0, 0, fromYDelta, 0);
        mPopupTranslateAnimation.setDuration(200);
        mPopupTranslateAnimation.setFillEnabled(true);
        mPopupTranslateAnimation.setFillAfter(true);
        return mPopupTranslateAnimation;
    }
    /**
     * Builds a new 600 ms slide that replaces the stored one. Its end callback dismisses the
     * popup, so the popup closes only after the slide has run.
     */
    public TranslateAnimation getDissmissTranslateAnimation(float fromYDelta, float toYDelta) {
        mDissmissTranslateAnimation = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
        mDissmissTranslateAnimation.setDuration(600);
        mDissmissTranslateAnimation.setFillEnabled(true);
        mDissmissTranslateAnimation.setFillAfter(true);
        mDissmissTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return mDissmissTranslateAnimation;
    }
    /**
     * Looked up from the inflated menu on every call, not cached.
     */
    public View getLlPpwMenuAnimLayout() {
        return mMenuView.findViewById(R.id.ll_ppw_menu_anim_layout);
    }

    /**
     * 菜单item选择事件的接口
     */
    public interface OnSearchMenuItemSelectListener{
        /**
         * Gets the chosen item's displayed text and its index among its parent's children.
         */
        void onSelectChanged(String title,int pos);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each check calls onClickEventExit before throwing, so every trace enter stays paired
        // with an exit.
        if (!(v instanceof TextView)){
            IllegalStateException e = new IllegalStateException(v.getId() + " should be a TextView");
            NBSEventTraceEngine.onClickEventExit();
            throw e;
        }
        if (!(v.getParent() instanceof ViewGroup)){
            IllegalStateException e = new IllegalStateException(v.getId() + " should be included in a view which is instance of ViewGroup");
            NBSEventTraceEngine.onClickEventExit();
            throw e;
        }
        // pos is the item's index among its parent's children, so it follows the layout order and
        // not the type numbers used in initView.
        mSearchMenuItemSelectListener.onSelectChanged(((TextView)v).getText().toString(),((ViewGroup) v.getParent()).indexOfChild(v));
        dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
