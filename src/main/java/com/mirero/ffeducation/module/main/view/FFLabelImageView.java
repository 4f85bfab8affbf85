/*
 * Draws an image and can paint a text label over its top-left corner. The four setters change the
 * text, size or colours and call invalidate, and onDraw paints the label on top of the image when
 * the label is switched on. By default the text is white, 24 px on red, and the label is hidden.
 */
package com.mirero.ffeducation.module.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 左上角带文字标签的 ImageView
 */
public class FFLabelImageView extends ImageView {

    private boolean mLabelVisual;
    private String mLabelText = "";
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FFLabelImageView(Context context) {
        this(context, null);
    }

    public FFLabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(24);
        mBackgroundPaint.setColor(Color.RED);
    }

    public void setLabelVisual(boolean visual) {
        mLabelVisual = visual;
        invalidate();
    }

    public void setLabelText(String text) {
        // A null text is stored as empty, so onDraw can measure it safely.
        mLabelText = text == null ? "" : text;
        invalidate();
    }

    public void setLabelTextSizePx(int px) {
        mTextPaint.setTextSize(px);
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLabelVisual) {
            // The padding follows the text size. At 24 px the padding is 8, so the red box is 16
            // px wider than the text and 24 + 16 = 40 px high.
            float padding = mTextPaint.getTextSize() / 3;
            canvas.drawRect(0, 0, mTextPaint.measureText(mLabelText) + padding * 2, mTextPaint.getTextSize() + padding * 2, mBackgroundPaint);
            // Ascent is negative, so the baseline at padding - ascent places the top of the glyphs
            // at exactly padding from the edge.
            canvas.drawText(mLabelText, padding, padding - mTextPaint.ascent(), mTextPaint);
        }
    }
}
