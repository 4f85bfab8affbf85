/*
 * Pairs a row view with a per-id cache of its children and stores itself in the row's tag. That
 * way, a recycled row hands back the same holder and cache instead of being searched again. get
 * either inflates a new row or reads the holder back from the tag.
 */
package com.ff.framework.commonadapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项视图的缓存，保存在convertView的tag中
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(View convertView) {
        mConvertView = convertView;
        // get relies on this tag: every recycled convertView passed to it must have been created
        // here.
        convertView.setTag(this);
    }

    public static ViewHolder get(View convertView, ViewGroup parent, int layoutResId) {
        if (convertView == null) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        }
        return (ViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getMConvertView() {
        return mConvertView;
    }
}
