/*
 * Glide transformation that keeps the bitmap's size and clips it to a rectangle in which only the
 * chosen corners are rounded, all with one radius. The corner type names a side (or all). Each
 * side turns on the two corners it touches, and each corner becomes an x/y radius pair in the
 * array Path.addRoundRect expects.
 */
package com.ff.framework.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 只把指定的角裁成圆角
 */
public class FGlideRoundCornersTransform extends BitmapTransformation {

    /**
     * Each side value rounds the two corners on that side; ALL rounds all four.
     */
    public enum CornerType {ALL, TOP, BOTTOM, LEFT, RIGHT}

    private final float mRadius;
    private final CornerType mCornerType;

    public FGlideRoundCornersTransform(Context context, int radius, CornerType cornerType) {
        super(context);
        mRadius = radius;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: TOP sets only top, so top-left and top-right get the radius and the bottom
        // corners stay square; LEFT rounds top-left and bottom-left.
        boolean top = mCornerType == CornerType.ALL || mCornerType == CornerType.TOP;
        boolean bottom = mCornerType == CornerType.ALL || mCornerType == CornerType.BOTTOM;
        boolean left = mCornerType == CornerType.ALL || mCornerType == CornerType.LEFT;
        boolean right = mCornerType == CornerType.ALL || mCornerType == CornerType.RIGHT;
        // radii run top-left, top-right, bottom-right, bottom-left
        float[] radii = new float[8];
        setCorner(radii, 0, top || left);
        setCorner(radii, 1, top || right);
        setCorner(radii, 2, bottom || right);
        setCorner(radii, 3, bottom || left);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        // Only the inside of the rounded path receives image pixels; the shader maps the bitmap
        // one-to-one because the path covers its full size.
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private void setCorner(float[] radii, int corner, boolean round) {
        // Corner n takes indices 2n (x radius) and 2n + 1 (y radius); equal values keep each
        // rounded corner circular.
        radii[corner * 2] = round ? mRadius : 0;
        radii[corner * 2 + 1] = round ? mRadius : 0;
    }

    @Override
    public String getId() {
        // Radius and corner type are both in the key, so differently clipped copies are cached
        // apart.
        return getClass().getName() + mRadius + mCornerType;
    }
}
