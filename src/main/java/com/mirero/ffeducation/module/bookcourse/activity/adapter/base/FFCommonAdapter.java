/*
 * Handles the BaseAdapter work for a single row layout. getView gets an FFCommonViewHolder,
 * reusing one from the recycled row's tag when there is one, and passes the holder and that row's
 * item to the subclass's convert. mDatas refers to the caller's list, so changes the caller makes
 * to that list appear after notifyDataSetChanged.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over one item layout; subclasses fill a row in convert.
 */
public abstract class FFCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mItemLayoutId;

    public FFCommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows; getItem does not check for null, so it is only safe for
        // positions below this count.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay with their items when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FFCommonViewHolder holder = FFCommonViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        // convert must set every view in the row, because a recycled row still holds the previous
        // item's values.
        convert(holder, getItem(position), parent);
        return holder.getConvertView();
    }

    public abstract void convert(FFCommonViewHolder viewHolder, T item, ViewGroup parent);
}
