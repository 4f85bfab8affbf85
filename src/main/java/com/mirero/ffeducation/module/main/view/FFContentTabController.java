/*
 * Tracks a set of tabs, each a clickable container plus the views that show its selected state,
 * and reports changes to a listener. addTabViewItem makes a container a click target and numbers
 * it in order of addition. A click is matched to a tab by view id and passed to setCurrentTab.
 * That method unselects the old tab's views, calls the listener, selects the new tab's views and
 * records the new tab as current. With a null listener, a default that only logs is used.
 */
package com.mirero.ffeducation.module.main.view;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * FFContentTabController is a general controller class to switch tab
 *
 * It can set the clickable view and set tab's selected item views
 *
 */
@NBSInstrumented
public class FFContentTabController implements View.OnClickListener {
    private static final String TAG = "FFContentTabController";

    private FFOnTabChangeListener mOnTabChangeListener;
    private ArrayList<TabItem> mTabViewItems;
    private TabItem mCurrentTabItem;

    public FFContentTabController(FFOnTabChangeListener listener) {
        if (listener != null) {
            mOnTabChangeListener = listener;
        } else {
            mOnTabChangeListener = new FFSimpleOnTabChangeListener() {
                @Override
                public void onTabSelected(int tab, int lastTab) {
                    Log.d("FFTabController", "onTabSelected position = " + tab);
                }
            };
        }
    }

    /**
     * Returns this so registrations can be chained.
     */
    public FFContentTabController setClickableView(@NonNull View clickableViews) {
        clickableViews.setOnClickListener(this);
        return this;
    }

    public FFContentTabController addTabViewItem(TabItem tabItem) {
        if (mTabViewItems == null) {
            mTabViewItems = new ArrayList<TabItem>();
        }

        // A container whose id matches one already added is ignored, so each tab's container needs
        // a distinct id.
        for (TabItem i : mTabViewItems) {
            if (i.getItemsContainer().getId() == tabItem.getItemsContainer().getId()) {
                return this;
            }
        }
        setClickableView(tabItem.getItemsContainer());
        // The position equals the tab's list index, which lets setCurrentTab and onClick index
        // mTabViewItems by it.
        tabItem.setItemPosition(mTabViewItems.size());

        mTabViewItems.add(tabItem);
        return this;
    }

    public ArrayList<TabItem> getTabViewItems() {
        return mTabViewItems;
    }

    public TabItem getCurrentTabItem() {
        return mCurrentTabItem;
    }

    /**
     * Needs at least one addTabViewItem call first, because it reads mTabViewItems; positions at
     * or beyond the tab count are logged and ignored.
     */
    public void setCurrentTab(int position, boolean needReCallListener) {
        if (position >= mTabViewItems.size()) {
            Log.e(TAG, "position is incorrect");
            return;
        }

        if (null != mCurrentTabItem) {
            // Selecting the current tab again does nothing unless needReCallListener is set; in
            // that case the listener fires again and the views are reselected.
            if (position != mCurrentTabItem.getItemPosition()) {
                final View[] itemViews = mCurrentTabItem.getItemViews();

                for (View itemView : itemViews) {
                    itemView.setSelected(false);
                }
            } else if (!needReCallListener) {
                return;
            }
        }

        // With needReCallListener the listener gets -1 as the last tab even when one was current;
        // otherwise it gets the previous position, for example going from tab 2 to tab 0 calls
        // onTabSelected(0, 2).
        if (needReCallListener) {
            mOnTabChangeListener.onTabSelected(position, -1);
        } else {
            mOnTabChangeListener.onTabSelected(position, null != mCurrentTabItem ? mCurrentTabItem.getItemPosition() : -1);
        }

        final View[] itemViews = mTabViewItems.get(position).getItemViews();

        for (View itemView : itemViews) {
            itemView.setSelected(true);
        }

        mCurrentTabItem = mTabViewItems.get(position);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        for (TabItem t : mTabViewItems) {
            // Ids are unique after addTabViewItem's check, so at most one tab matches a click.
            if (t.getItemsContainer().getId() == v.getId()) {
                setCurrentTab(t.getItemPosition(), false);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Inner, non-static class, so a TabItem is created through a controller instance; its position
     * is assigned by addTabViewItem.
     */
    public class TabItem {
        private View mItemsContainer;
        private View[] mItemViews;
        private int itemPosition;

        public TabItem(@NonNull View itemsContainer, View... itemViews) {
            mItemsContainer = itemsContainer;
            mItemViews = itemViews;
        }

        public View getItemsContainer() {
            return mItemsContainer;
        }

        public View[] getItemViews() {
            return mItemViews;
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }
    }
}
