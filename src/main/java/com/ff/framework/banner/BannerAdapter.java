/*
 * Supplies Banner with items from a caller-owned list and binds each item to a page image and a
 * caption; count and lookup are package-private, for Banner's use.
 */
package com.ff.framework.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Banner的数据适配器，持有调用方的列表（调用方可原地修改后通知Banner）
 */
public abstract class BannerAdapter<T> {

    private final List<T> mDatas;

    public BannerAdapter(List<T> datas) {
        mDatas = datas;
    }

    protected abstract void bindImage(ImageView imageView, T t);

    protected abstract void bindTips(TextView tv, T t);

    int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    T getItem(int position) {
        return mDatas.get(position);
    }
}
