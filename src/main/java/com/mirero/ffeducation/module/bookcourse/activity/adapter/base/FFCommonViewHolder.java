/*
 * Only get creates a holder, and only when there is no recycled row. It inflates the layout and
 * tags the row view with itself, and later calls get the holder back from that tag. getView caches
 * each findViewById result by id in a SparseArray, so each view is searched for only once per row.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of FFCommonAdapter: keeps the row view and caches the views looked up in it.
 */
public class FFCommonViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    private FFCommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the ListView attaches the returned row itself; passing
        // parent still applies the layout's params.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static FFCommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new FFCommonViewHolder(context, parent, layoutId);
        }
        // The tag is cast without a check, so a convertView not made by this class would throw a
        // ClassCastException.
        return (FFCommonViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A miss is stored as null, and SparseArray.get then returns null again, so a missing
            // id is searched for on every call.
            mViews.put(viewId, view);
        }
        // The type V is inferred at the call site; if the view found is of another type, the
        // ClassCastException appears where the result is used.
        return (V) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }
}
