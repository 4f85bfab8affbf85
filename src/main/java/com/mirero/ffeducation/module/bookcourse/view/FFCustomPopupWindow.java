/*
 * Base for popups that list items of any type in a vertical RecyclerView, each row inflated from a
 * layout the caller names. Subclasses draw every row in setListElement. A row tap passes that
 * row's model and position to the current PopupListOnItemClick and then closes the popup. A
 * release below pop_layout's bottom also closes it.
 */
package com.mirero.ffeducation.module.bookcourse.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ff.framework.adapter.recycler.FOnRVItemClickListener;
import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.ff.framework.adapter.recycler.decoration.FRecycleViewDivider;
import com.mirero.ffeducation.R;

import java.util.List;

/**
 * 通用的弹出列表
 */

public abstract class FFCustomPopupWindow<T> extends FFBasePopupWindow {
    /**
     * The list passed in; the adapter is filled from it, and row taps read the model from it by
     * the tapped position.
     */
    private List<T> mData;
    public FRecyclerViewAdapter<T> adapter;
    private RecyclerView listview;
    private PopupListOnItemClick<T> popupListOnItemClick;

    public void setPopupListOnItemClick(PopupListOnItemClick<T> popupListOnItemClick) {
        this.popupListOnItemClick = popupListOnItemClick;
    }

    public PopupListOnItemClick<T> getPopupListOnItemClick() {
        return popupListOnItemClick;
    }


    /**
     * layoutid is the row layout each item is inflated from; popupListOnItemClick may be null here
     * and set later.
     */
    public FFCustomPopupWindow(Activity context, List<T> mData, int layoutid, final PopupListOnItemClick<T> popupListOnItemClick) {
        super(context);
        this.mData = mData;
        this.context = context;
        this.popupListOnItemClick = popupListOnItemClick;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mMenuView is final because the touch listener below reads pop_layout's bottom from it. A
        // tap below that edge, outside the list, dismisses, and every touch is consumed.
        final View mMenuView = inflater.inflate(R.layout.popupwindow_up_list, null);
        listview = (RecyclerView) mMenuView.findViewById(R.id.listview);

        // 设置弹出窗体的View
        this.setTouchable(true);
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        // 设置内容View可获取焦点
        this.getContentView().setFocusable(true);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pupop_anim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.color_transparent_80));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.pop_layout).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Rows stack vertically with a gray divider between them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listview.setLayoutManager(layoutManager);
        listview.addItemDecoration(new FRecycleViewDivider(context, LinearLayoutManager.VERTICAL, R.drawable.divide_v_gray_color));
        // Each bound row is handed to setListElement with its model; the position is not passed
        // on.
        adapter = new FRecyclerViewAdapter<T>(listview, layoutid) {
            @Override
            protected void fillData(FViewHolderHelper viewholderhelper, int position, T model) {
                setListElement(viewholderhelper, model);
            }
        };

        // The data goes in before the adapter is attached to the list, so the first layout already
        // has the rows.
        adapter.setData(mData);
        listview.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // This reads the field, so a listener set later through setPopupListOnItemClick is
                // used here. With a null listener the popup stays open and only logs.
                PopupListOnItemClick<T> listener = FFCustomPopupWindow.this.popupListOnItemClick;
                if (listener != null) {
                    listener.onItemClick(mData.get(position), position);
                    FFCustomPopupWindow.this.dismiss();
                } else {
                    Log.e(getClass().getName(), "this item listener is null");
                }
            }
        });
    }


    /**
     * Implemented by subclasses to fill one row's views from its model; called each time a row is
     * bound.
     */
    public abstract void setListElement(FViewHolderHelper viewholderhelper, T model);

    /**
     * Receives the tapped model and its position; the popup dismisses itself right after this
     * returns.
     */
    public interface PopupListOnItemClick<T> {
        void onItemClick(T model, int postion);
    }

}
