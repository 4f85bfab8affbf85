/*
 * Singleton wrapper over Glide that loads a URL into an ImageView in four shapes: plain, circular,
 * circular with two border rings, and rectangular with chosen rounded corners. Overloads without a
 * Context use the ImageView's own Context. Overloads that take a placeholder show it while loading
 * and again if loading fails.
 */
package com.ff.framework.imageload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class FImageLoader {

    private static final FImageLoader INSTANCE = new FImageLoader();
    /** 头像描边宽度(px) */
    private static final int BORDER_WIDTH = 4;

    public static FImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        // One resource serves as both placeholder and error image.
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(String url, ImageView imageView) {
        // Glide.with on the view's Context ties the request to that Context's lifecycle.
        loadImage(imageView.getContext(), url, imageView);
    }

    public void loadCircleImage(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes)
                .transform(new FGlideCircleTransform(context)).into(imageView);
    }

    public void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new FGlideCircleTransform(context)).into(imageView);
    }

    public void loadCircleImage(String url, ImageView imageView) {
        loadCircleImage(imageView.getContext(), url, imageView);
    }

    /** 圆形头像，内圈borderColorRes、外圈overlayColorRes描边 */
    public void loadCircleWithBorderOverlayImage(Context context, int placeholderRes, String url, ImageView imageView, int borderColorRes, int overlayColorRes) {
        // Colour resources are resolved to ARGB values here because the transform takes colours,
        // not ids; BORDER_WIDTH is used in pixels for both rings.
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes)
                .transform(new FGlideCircleTransform(context, context.getResources().getColor(borderColorRes),
                        context.getResources().getColor(overlayColorRes), BORDER_WIDTH))
                .into(imageView);
    }

    /**
     * The placeholder is a Drawable here rather than a resource id, and also shows on error;
     * radius is in pixels.
     */
    public void loadRoundCornersImage(Context context, String url, Drawable placeholder, ImageView imageView, int radius, FGlideRoundCornersTransform.CornerType cornerType) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new FGlideRoundCornersTransform(context, radius, cornerType)).into(imageView);
    }
}
