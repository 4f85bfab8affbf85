/*
 * Draws the image clipped to the largest circle centred in the view, by clipping the canvas before
 * the normal ImageView drawing runs.
 */
package com.mirero.ffeducation.module.personal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：把图片裁成内切圆显示
 */
public class FFCircleImageView extends ImageView {

    private final Path mClipPath = new Path();

    public FFCircleImageView(Context context) {
        super(context);
    }

    public FFCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so size changes take effect; a 200×100 view gets a
        // circle of radius 50 centred at (100, 50).
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip limited to this view's own drawing.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
