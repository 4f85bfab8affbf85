/*
 * Switches fragments inside one container view, either when a tab view is clicked or when a tab is
 * chosen in code. addTabViewItem registers each tab, makes this controller the click listener of
 * the tab's container, and numbers tabs in the order they are added. onClick maps the clicked
 * view's id to a tab and calls setCurrentTab. setCurrentTab consults the listener, runs one
 * transaction that hides the current fragment and adds or shows the chosen one, toggles the
 * selected state of the tab views, then reports the change. mCurrentFragment and mCurrentTabItem
 * carry the selection from one call to the next.
 */
package com.mirero.ffeducation.module.main.view;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.ff.framework.ui.FBaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class FFragmentTabController<T extends FBaseActivity> implements View.OnClickListener {

    private FragmentManager mFragmentManager;
    private int containerViewId;
    /**
     * Registered tabs. Each tab's position equals its index here, because a position is assigned
     * as the list size at the moment of insertion.
     */
    private ArrayList<TabItem> mTabViewItems;
    private T mContext;
    /**
     * Fragment shown after the last completed switch. While it is null, the next switch first
     * hides every fragment restored under a tab tag.
     */
    private Fragment mCurrentFragment;
    private FFOnTabChangeListener mOnTabChangeListener;
    /**
     * The tab chosen by the last completed switch. mSelectTabItem below holds the target of the
     * switch in progress.
     */
    private TabItem mCurrentTabItem;
    private TabItem mSelectTabItem;


    /**
     * Keeps the activity, which TabItem uses to find its views. When no listener is given, a
     * logging default is installed, so later calls never test the listener for null.
     */
    public FFragmentTabController(T context, @NonNull FragmentManager fragmentManager, @NonNull int containerViewId, FFOnTabChangeListener onTabChangeListener) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.containerViewId = containerViewId;

        if (onTabChangeListener != null) {
            this.mOnTabChangeListener = onTabChangeListener;
        } else {
            mOnTabChangeListener = new FFSimpleOnTabChangeListener() {
                @Override
                public void onTabSelected(int position, int oldPosition) {
                    Log.d("FFTabController", "onTabSelected position = " + position);
                }
            };
        }

    }



    /**
     * mContext stays null with this constructor. TabItem's constructor calls
     * mContext.findViewById, so building tabs relies on the constructor that takes the activity.
     */
    public FFragmentTabController(@NonNull FragmentManager fragmentManager, @NonNull int containerViewId, FFOnTabChangeListener onTabChangeListener) {
        this.mFragmentManager = fragmentManager;
        this.containerViewId = containerViewId;

        if (onTabChangeListener != null) {
            this.mOnTabChangeListener = onTabChangeListener;
        } else {
            mOnTabChangeListener = new FFSimpleOnTabChangeListener() {
                @Override
                public void onTabSelected(int position, int oldPosition) {
                }
            };
        }
    }

    /**
     * 设置监听的View
     */
    public FFragmentTabController setClickableView(@NonNull View clickableViews) {
        clickableViews.setOnClickListener(this);
        return this;
    }

    /**
     * 添加一个需要切换的Fragment
     * <p/>
     * 注意 : 严格遵守先后顺序
     */
    public FFragmentTabController addTabViewItem(TabItem tabItem) {
        if (mTabViewItems == null) {
            mTabViewItems = new ArrayList<TabItem>();
        }

        // A second tab for an already registered fragment class is ignored. This keeps one tab per
        // class and keeps positions contiguous.
        for (TabItem mTabItem : mTabViewItems) {
            if (mTabItem.getFragmentClass() == tabItem.getFragmentClass()) {
                return this;
            }
        }

        setClickableView(tabItem.getItemsContainer());
        // The position is the list size before the add, so the first tab gets 0, the next gets 1,
        // and so on. That is why the order of addition matters.
        tabItem.setItemPosition(mTabViewItems.size());
        mTabViewItems.add(tabItem);
        return this;
    }

    public Fragment getCurrentTab() {
        return mCurrentFragment;
    }

    public ArrayList<TabItem> getTabViewItems() {
        return mTabViewItems;
    }

    /**
     * 根据相对位置来设置切换Fragment
     */
    public void setCurrentTab(int position) {
        // Only the upper bound is checked. A negative position matches no tab, so the loop ends
        // without switching.
        if (position >= mTabViewItems.size()) {
            throw new IllegalArgumentException("position is out of range");
        }
        for (TabItem tabItem : mTabViewItems) {
            if (tabItem.getItemPosition() == position) {
                setCurrentTab(tabItem.getFragmentClass());
                break;
            }
        }
    }

    /**
     * 设置切换当前的Fragment
     */
    public void setCurrentTab(Class<? extends Fragment> fragmentClass) {
        // Yields null for a class that was never added, because the lookup compares class
        // identity.
        mSelectTabItem = findTabItemByFragment(fragmentClass);

        // With no previous switch, 0 is passed as the old position. For example, selecting tab 2
        // first reports (2, 0).
        mOnTabChangeListener.beforeTabSelected(mSelectTabItem.getItemPosition()
                , mCurrentTabItem == null ? 0 : mCurrentTabItem.getItemPosition());
        // The veto comes after beforeTabSelected has already fired. Returning here leaves the
        // fragments and the selection untouched.
        if (mOnTabChangeListener.needStopChangeTab(mSelectTabItem.getItemPosition()
                , mCurrentTabItem == null ? 0 : mCurrentTabItem.getItemPosition())) {
            return;
        }
        FragmentTransaction mFragmentTransaction;

        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Before the first switch, tabs the system restored with the activity are hidden too.
        if (mCurrentFragment == null) {
            for (TabItem tabItem : mTabViewItems) {
                // Tags are the fragment class's toString, the same tag used when fragments are
                // added below.
                Fragment restored = mFragmentManager.findFragmentByTag(tabItem.getFragmentClass().toString());
                if (restored != null && tabItem != mSelectTabItem) {
                    mFragmentTransaction.hide(restored);
                }
            }
        }
        // Reuses any instance already in the manager under this class tag, whether restored with
        // the activity or added by an earlier switch.
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentClass.toString());
        if (fragment == null) {
            try {
                // newInstance needs an accessible no-argument constructor. If it throws, the error
                // is printed, fragment stays null, and mCurrentFragment becomes null after the
                // commit.
                fragment = fragmentClass.newInstance();
                if (mCurrentFragment != null) {
                    mFragmentTransaction.hide(mCurrentFragment);
                    //old tab
                    for (View view : mCurrentTabItem.getItemViews()) {
                        view.setSelected(false);
                    }
                }
                // The class tag lets later switches find this instance with findFragmentByTag
                // instead of creating another.
                mFragmentTransaction.add(containerViewId, fragment, fragmentClass.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (fragment == mCurrentFragment) {
                // Selecting the fragment already shown returns before the commit, so onTabSelected
                // does not fire and the open transaction is dropped.
                return;
            }
            if (mCurrentFragment != null) {
                mFragmentTransaction.hide(mCurrentFragment);
            }
            //old tab
            if (mCurrentTabItem == null && mCurrentFragment != null) {
                // When no tab is recorded but a fragment is current, the old tab is recovered from
                // that fragment's class.
                mCurrentTabItem = findTabItemByFragment(mCurrentFragment.getClass());
            }
            // The old tab's views are cleared only when it differs from the new tab, which avoids
            // clearing views that are set to selected just below.
            if (mCurrentTabItem != null && mCurrentTabItem != mSelectTabItem) {
                for (View view : mCurrentTabItem.getItemViews()) {
                    view.setSelected(false);
                }
            }

            mFragmentTransaction.show(fragment);
        }
        // commitAllowingStateLoss lets the switch run even after the activity has saved its state,
        // but that change can be lost if the activity is later restored.
        mFragmentTransaction.commitAllowingStateLoss();
        mCurrentFragment = fragment;
        //new tab
        for (View view : mSelectTabItem.getItemViews()) {
            view.setSelected(true);
        }

        // The previous tab's position is still available here, because mCurrentTabItem is replaced
        // only on the next line.
        mOnTabChangeListener.onTabSelected(mSelectTabItem.getItemPosition(),
                mCurrentTabItem == null ? 0 : mCurrentTabItem.getItemPosition());
        mCurrentTabItem = mSelectTabItem;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The loop does not stop at the first match, so every tab whose container id equals the
        // clicked view's id triggers a switch.
        for (TabItem mTabItem : mTabViewItems) {
            if (mTabItem.getItemsContainer().getId() == v.getId()) {
                mSelectTabItem = mTabItem;

                setCurrentTab(mSelectTabItem.getFragmentClass());
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Ties a fragment class to a clickable container and to the views whose selected state follows
     * the tab. All of these views are looked up in the outer activity when the item is built.
     */
    public class TabItem {

        private View mItemsContainer;
        private Class<? extends Fragment> mFragmentClass;
        private View[] mItemViews;
        private int itemPosition;

        /**
         * An empty itemViewsId gives a tab with no views to toggle. itemPosition stays 0 until
         * addTabViewItem assigns it.
         */
        public TabItem(@NonNull Class<? extends Fragment> fragmentClass, @NonNull int itemsContainerId, int... itemViewsId) {
            this.mFragmentClass = fragmentClass;
            this.mItemsContainer = mContext.findViewById(itemsContainerId);
            this.mItemViews = new View[itemViewsId.length];
            for (int i = 0; i < itemViewsId.length; i++) {
                mItemViews[i] = mContext.findViewById(itemViewsId[i]);
            }
        }

        public Class<? extends Fragment> getFragmentClass() {
            return mFragmentClass;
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

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (o instanceof FFragmentTabController.TabItem) {
                return mFragmentClass == ((FFragmentTabController.TabItem) o).getFragmentClass();
            }
            return mFragmentClass.getName().equals(o.getClass().getName());
        }
    }

    /**
     * Linear search by class identity that returns the first matching tab, or null when none
     * matches.
     */
    private TabItem findTabItemByFragment(Class<? extends Fragment> fragmentClass) {
        Log.e("jian.shi", "selected Fragment = " + fragmentClass);
        TabItem mItem = null;
        for (TabItem defaultItem : mTabViewItems) {
            if (defaultItem.getFragmentClass() == fragmentClass) {
                mItem = defaultItem;
                break;
            }
        }
        return mItem;
    }
}
