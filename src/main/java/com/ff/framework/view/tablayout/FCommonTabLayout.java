/*
 * Horizontal row of equal-width TextView tabs built from FCustomTabEntity titles. setCurrentTab
 * recolours every tab and invalidates, so onDraw paints a 2 dp bar under the selected tab. Clicks
 * go through setCurrentTab and the optional FOnTabSelectListener.
 */
package com.ff.framework.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ff.framework.R;
import com.ff.framework.view.tablayout.listener.FCustomTabEntity;
import com.ff.framework.view.tablayout.listener.FOnTabSelectListener;

import java.util.ArrayList;

/**
 * 等分宽度的标签栏，选中项文字变色并带下划线
 */
public class FCommonTabLayout extends LinearLayout {

    private int mCurrentTab;
    private FOnTabSelectListener mListener;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;

    public FCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, and without this line the indicator would never be
        // painted.
        setWillNotDraw(false);
        mIndicatorPaint.setColor(getResources().getColor(R.color._ffad00));
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    /** 设置标签数据，再次调用时重建 */
    public void setTabData(ArrayList<FCustomTabEntity> tabEntities) {
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabEntities.get(i).getTabTitle());
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a click only selects; clicking the current tab fires
                    // onTabReselect and leaves the selection as it is.
                    if (mListener == null) {
                        setCurrentTab(position);
                    } else if (position == mCurrentTab) {
                        mListener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the previous index when it still fits; e.g. tab 3 with 2 new tabs becomes 1, and
        // an empty list gives 0.
        setCurrentTab(Math.min(mCurrentTab, Math.max(0, tabEntities.size() - 1)));
    }

    public void setCurrentTab(int currentTab) {
        // Not clamped: an index with no child highlights no text and draws no bar, because
        // getChildAt returns null.
        mCurrentTab = currentTab;
        // The cast requires every child to be a TextView, as setTabData adds them.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == currentTab ? R.color._ffad00 : R.color.f_dialog_text));
        }
        invalidate();
    }

    public void setOnTabSelectListener(FOnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(mCurrentTab);
        if (tab != null) {
            // The bar spans the tab from its left to its right edge, along the bottom
            // mIndicatorHeight pixels.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
