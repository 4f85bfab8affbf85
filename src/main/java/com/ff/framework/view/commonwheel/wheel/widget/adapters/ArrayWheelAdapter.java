/*
 * Turns each array element into a centred TextView through String.valueOf, and gives blank
 * TextViews for rows outside the array.
 */
package com.ff.framework.view.commonwheel.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数组数据的滚轮适配器，每项一个TextView
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private static final int TEXT_SIZE_SP = 18;
    private static final int ITEM_PADDING_DP = 8;

    private final Context mContext;
    private final T[] mItems;
    private final DataSetObservable mObservable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A TextView passed as convertView is reused; anything else, including null, gets a
        // freshly styled one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : newTextView();
        // index must be within 0..length-1; WheelView asks only for such indices and calls
        // getEmptyItem otherwise.
        textView.setText(String.valueOf(mItems[index]));
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : newTextView();
        // A reused view is cleared so earlier text does not linger in padding rows.
        textView.setText("");
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    private TextView newTextView() {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        // The size is in sp so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        // Converts 8 dp to px with the screen density, e.g. 16 px at density 2; the cast drops
        // fractions.
        int padding = (int) (ITEM_PADDING_DP * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }
}
