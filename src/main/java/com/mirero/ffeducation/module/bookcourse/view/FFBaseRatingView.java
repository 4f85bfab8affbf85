/*
 * Draws a rating from 0 to 5 as five equal cells across the view's width, each holding one dot.
 */
package com.mirero.ffeducation.module.bookcourse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Bar of five stars, drawn as dots: the rated part in the app colour, the rest grey. A tap sets
 * the rating to the star touched unless the bar is disabled.
 */
public class FFBaseRatingView extends View {

    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private OnRatingChangedListener onRatingChangedListener;

    public FFBaseRatingView(Context context) {
        super(context);
    }

    public FFBaseRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public void setOnRatingChangedListener(OnRatingChangedListener onRatingChangedListener) {
        this.onRatingChangedListener = onRatingChangedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled or not yet laid out, the view declines the event. Otherwise it consumes
        // every event from the press onward, and that is what lets it receive the ACTION_UP that
        // sets the rating.
        if (!isEnabled() || getWidth() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The cell is rounded up: at width 500, x 230 gives 230*5/500 = 2.3, so 3 stars. A tap
            // at x 0 gives 0, and a position past the right edge is clamped to 5 by setRating.
            setRating((float) Math.ceil(event.getX() * STAR_COUNT / getWidth()));
            if (onRatingChangedListener != null) {
                onRatingChangedListener.onRatingChange(rating, rating);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        float radius = Math.min(cell, getHeight()) / 2f * 0.8f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Filled dots follow the rounded rating, so 2.5 fills three and 2.4 fills two.
            paint.setColor(i < Math.round(rating) ? 0xFFFFB400 : 0xFFDDDDDD);
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, radius, paint);
        }
    }

    public interface OnRatingChangedListener {
        void onRatingChange(float ratingCount, float totalCount);
    }
}
