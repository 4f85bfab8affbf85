/*
 * Item decoration for single-direction lists: it reserves a fixed-size gap after every child, then
 * paints the divider drawable into that gap. The size is taken from the drawable once, in the
 * constructor, and both methods use it, so the painted area matches the reserved space.
 */
package com.ff.framework.adapter.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：纵向列表画在每项下方，横向列表画在每项右侧
 */
public class FRecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;
    private final int mSize;

    public FRecycleViewDivider(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = context.getResources().getDrawable(drawableId);
        // Height of the drawable for vertical lists, width otherwise. A drawable with no intrinsic
        // size reports -1 or 0 and still gets 1 px.
        int size = orientation == LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        mSize = size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The gap is added below every item, the last one included.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the currently attached children are drawn. Bounds follow each child's edges, so the
        // divider moves with its item while scrolling.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize);
            } else {
                mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom());
            }
            mDivider.draw(c);
        }
    }
}
