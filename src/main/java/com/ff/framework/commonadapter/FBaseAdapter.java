/*
 * Generic BaseAdapter for ListView and GridView in which every row uses one layout. getView
 * obtains a row ViewHolder, recycled through the row's tag, and lets the subclass fill it for the
 * position. The list is held by reference and may be null, which gives an empty adapter.
 */
package com.ff.framework.commonadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView通用适配器：子类只需在fillData中填充一项数据
 */
public abstract class FBaseAdapter<T> extends BaseAdapter {

    protected List<T> mListData;
    private final int mLayoutResId;

    public FBaseAdapter(List<T> listData, int layoutResId) {
        mListData = listData;
        mLayoutResId = layoutResId;
    }

    protected abstract void fillData(ViewHolder viewHolder, int position);

    /** 替换数据并刷新 */
    public void notifyDataSetChanged(List<T> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, mLayoutResId);
        fillData(viewHolder, position);
        return viewHolder.getMConvertView();
    }
}
