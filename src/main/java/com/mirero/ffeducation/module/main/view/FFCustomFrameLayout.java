/*
 * A frame layout that passes system window insets down to its children instead of padding itself.
 * fitSystemWindows stores the insets and walks each child. A nested layout of this type passes
 * them on again, a group that fits system windows takes them as padding, and any other group is
 * searched recursively. addView applies the stored insets to children added later.
 */
package com.mirero.ffeducation.module.main.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoFrameLayout;

public class FFCustomFrameLayout extends AutoFrameLayout {

    /**
     * Empty until the first fitSystemWindows call, then the last insets received, which addView
     * applies to new children.
     */
    private Rect insets = new Rect();

    public FFCustomFrameLayout(Context context) {
        super(context);
    }

    public FFCustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FFCustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FFCustomFrameLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Views that are not ViewGroups are skipped, and the search stops at the first group that is
     * this type or fits system windows, so that group's descendants are not visited.
     */
    protected void setChildPadding(View v, Rect insets) {
        Log.d("jane.roe", "setChildPadding");
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            if (vg instanceof FFCustomFrameLayout) {
                ((FFCustomFrameLayout)vg).fitSystemWindows(insets);
            }
            else if (ViewCompat.getFitsSystemWindows(vg)) {
                Log.d("jane.roe", "getFitsSystemWindows");
                vg.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            } else {
                Log.d("jane.roe", "setChildPadding");
                final int z = vg.getChildCount();
                for (int i = 0; i < z; i++) {
                    setChildPadding(vg.getChildAt(i), insets);
                }
            }
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        Log.d("jane.roe", "fitSystemWindows");
        // Kept so views added after this dispatch get the same padding.
        this.insets = insets;

        final int z = getChildCount();
        for (int i = 0; i < z; i++) {
            setChildPadding(getChildAt(i), insets);
        }
        // Returning true marks the insets as consumed, so the framework does not pass them on
        // further.
        return true;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        Log.d("jane.roe", "fitSystemWindows addView");
        super.addView(child, index, params);
        // Runs after super.addView so the child is in place before the insets are applied.
        setChildPadding(child, insets);
    }
}
