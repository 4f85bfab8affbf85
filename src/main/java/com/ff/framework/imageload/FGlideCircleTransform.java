/*
 * Glide transformation that crops the centre square of a bitmap and draws it as a circle,
 * optionally with two concentric stroke rings of equal width. getId folds all three settings into
 * the cache key, so the same image with different borders is cached separately.
 */
package com.ff.framework.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆形裁剪，可选两圈描边（内圈borderColor，外圈overlayColor）
 */
public class FGlideCircleTransform extends BitmapTransformation {

    private final int mBorderColor;
    private final int mOverlayColor;
    private final float mBorderWidth;

    public FGlideCircleTransform(Context context) {
        this(context, 0, 0, 0);
    }

    public FGlideCircleTransform(Context context, int borderColor, int overlayColor, float borderWidth) {
        super(context);
        mBorderColor = borderColor;
        mOverlayColor = overlayColor;
        mBorderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 200x120 bitmap gives size 120, x = 40, y = 0, so the middle 120x120 square is
        // used. outWidth and outHeight are ignored, and the result has the square's size.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        // Reuses a bitmap of this size from Glide's pool when one is free, otherwise allocates
        // one.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints the square's pixels at their own coordinates, so the centred
        // circle of radius size / 2 keeps only the inscribed disc.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (mBorderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(mBorderWidth);
            border.setColor(mOverlayColor);
            // A stroke is centred on its path. Radius r - w/2 puts the outer ring flush with the
            // edge, and r - 3w/2 puts the inner ring just inside it. With w = 4 and size 120, the
            // radii are 58 and 54.
            canvas.drawCircle(r, r, r - mBorderWidth / 2, border);
            border.setColor(mBorderColor);
            canvas.drawCircle(r, r, r - mBorderWidth * 3 / 2, border);
        }
        return result;
    }

    @Override
    public String getId() {
        // Includes all three settings so that different borders never share a cache entry.
        return getClass().getName() + mBorderColor + "_" + mOverlayColor + "_" + mBorderWidth;
    }
}
