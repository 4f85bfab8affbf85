/*
 * The registered TabItems make up the list of classes that setCurrentTab hides when it switches
 * tabs. Fragments are found through FragmentManager tags rather than stored references, so
 * fragments the system restores are found again. Each switch is a single transaction committed
 * with state loss allowed, and mCurrentFragment records the fragment last requested.
 */
package com.mirero.ffeducation.module.bookcourse.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Switches the child lists of the book-course tab inside one container. Each child is created
 * once through its (FFBookCourseFragment) constructor, tagged with its class string, and after
 * that only hidden or shown.
 */
public class FFTabFragemntController {

    private FFBookCourseFragment mHost;
    private FragmentManager mFragmentManager;
    private int containerViewId;
    private ArrayList<TabItem> mTabViewItems = new ArrayList<TabItem>();
    private Fragment mCurrentFragment;

    public FFTabFragemntController(FFBookCourseFragment host, FragmentManager fragmentManager, int containerViewId) {
        this.mHost = host;
        this.mFragmentManager = fragmentManager;
        this.containerViewId = containerViewId;
    }

    /**
     * Duplicates are found by the identical Class object, so the first TabItem for a class is kept
     * and later ones, even with other positions, are dropped; the method returns this so calls can
     * be chained.
     */
    public FFTabFragemntController addTabViewItem(TabItem tabItem) {
        for (TabItem item : mTabViewItems) {
            if (item.getFragmentClass() == tabItem.getFragmentClass()) {
                return this;
            }
        }
        mTabViewItems.add(tabItem);
        return this;
    }

    public Fragment getCurrentTab() {
        return mCurrentFragment;
    }

    public void setCurrentTab(Class<? extends Fragment> fragmentClass) {
        // The tag is Class.toString(), which is "class " followed by the full class name; the add
        // below uses the same string, so this lookup finds it later.
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentClass.toString());
        // Choosing the tab already shown does nothing. After the activity is recreated,
        // mCurrentFragment starts as null, so a restored fragment is not equal to it and the
        // switch goes ahead to show it.
        if (fragment != null && fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Every other tab is hidden, also one the system restored before this controller existed.
        for (TabItem item : mTabViewItems) {
            Fragment other = mFragmentManager.findFragmentByTag(item.getFragmentClass().toString());
            if (other != null && other != fragment) {
                transaction.hide(other);
            }
        }
        if (fragment == null) {
            try {
                // getConstructor finds only public constructors, so each tab class needs a public
                // constructor taking FFBookCourseFragment; any reflective failure is rethrown as
                // an IllegalStateException.
                fragment = fragmentClass.getConstructor(FFBookCourseFragment.class).newInstance(mHost);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            transaction.add(containerViewId, fragment, fragmentClass.toString());
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss lets a switch made after onSaveInstanceState go through instead
        // of throwing, but that change may not be restored later.
        transaction.commitAllowingStateLoss();
        // This is set while the commit is still pending, so getCurrentTab returns the requested
        // fragment straight away.
        mCurrentFragment = fragment;
    }

    /**
     * This is an inner class, not a static one, so a TabItem can only be created through a
     * controller instance; itemPosition is stored but the controller never reads it.
     */
    public class TabItem {

        private Class<? extends Fragment> mFragmentClass;
        private int itemPosition;

        public TabItem(Class<? extends Fragment> fragmentClass, int itemPosition) {
            this.mFragmentClass = fragmentClass;
            this.itemPosition = itemPosition;
        }

        public Class<? extends Fragment> getFragmentClass() {
            return mFragmentClass;
        }

        public int getItemPosition() {
            return itemPosition;
        }
    }
}
