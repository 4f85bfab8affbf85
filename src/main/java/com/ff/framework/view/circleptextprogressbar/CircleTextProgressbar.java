/*
 * Draws a progress ring around the TextView text and advances it on a timer. start() resets
 * mProgress to 0 or to mMaxProgress, reports that value and posts mProgressRunnable. The runnable
 * moves one step, reports and redraws through onStep, and reposts itself until the value reaches
 * either end. onDraw turns mProgress/mMaxProgress into the arc sweep.
 */
package com.ff.framework.view.circleptextprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆形进度条文字控件：start()后在timeMillis内走完progress步，每步回调一次进度。
 * COUNT从0数到progress，COUNT_BACK从progress数到0
 */
public class CircleTextProgressbar extends TextView {

    public enum ProgressType {COUNT, COUNT_BACK}

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    /**
     * Total run time in ms; each step waits mTimeMillis / mMaxProgress, e.g. 3000 / 100 = 30 ms.
     */
    private long mTimeMillis = 3000;
    /**
     * Kept at least 1 so the delay and sweep divisions never divide by zero.
     */
    private int mMaxProgress = 100;
    private int mProgress;
    private ProgressType mProgressType = ProgressType.COUNT;
    private int mOutLineColor = Color.LTGRAY;
    private int mInCircleColor = Color.TRANSPARENT;
    private int mProgressColor = Color.BLUE;
    private int mProgressLineWidth = 8;
    private int mListenerWhat;
    private OnCountdownProgressListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            mProgress += mProgressType == ProgressType.COUNT ? 1 : -1;
            onStep();
            // Reposts only while strictly between 0 and mMaxProgress, so COUNT stops after
            // reporting mMaxProgress and COUNT_BACK stops after reporting 0.
            if (mProgress > 0 && mProgress < mMaxProgress) {
                postDelayed(this, mTimeMillis / mMaxProgress);
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeMillis(long timeMillis) {
        mTimeMillis = timeMillis;
    }

    /** 总步数 */
    public void setProgress(int progress) {
        mMaxProgress = Math.max(1, progress);
    }

    public void setProgressType(ProgressType progressType) {
        mProgressType = progressType;
    }

    public void setOutLineColor(int outLineColor) {
        mOutLineColor = outLineColor;
        invalidate();
    }

    public void setInCircleColor(int inCircleColor) {
        mInCircleColor = inCircleColor;
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        mProgressLineWidth = progressLineWidth;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
        invalidate();
    }

    /**
     * what is passed back unchanged in every onProgress call, so one listener can tell several
     * bars apart.
     */
    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        mListenerWhat = what;
        mListener = listener;
    }

    /** 从头开始计数 */
    public void start() {
        // Cancels any pending step first, so calling start() twice never leaves two timers each
        // adding steps.
        stop();
        mProgress = mProgressType == ProgressType.COUNT ? 0 : mMaxProgress;
        onStep();
        postDelayed(mProgressRunnable, mTimeMillis / mMaxProgress);
    }

    public void stop() {
        removeCallbacks(mProgressRunnable);
    }

    private void onStep() {
        if (mListener != null) {
            mListener.onProgress(mListenerWhat, mProgress);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Pulls the radius in by the stroke width so the ring's stroke stays inside the view
        // bounds.
        float radius = size / 2 - mProgressLineWidth;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mInCircleColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mProgressLineWidth);
        mPaint.setColor(mOutLineColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(mProgressColor);
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The sweep starts at -90 degrees (twelve o'clock) and runs clockwise; e.g. 25 of 100
        // steps gives 90 degrees.
        canvas.drawArc(mArcRect, -90, 360f * mProgress / mMaxProgress, false, mPaint);
        // super.onDraw runs last so the TextView's text is painted over the circles.
        super.onDraw(canvas);
    }
}
