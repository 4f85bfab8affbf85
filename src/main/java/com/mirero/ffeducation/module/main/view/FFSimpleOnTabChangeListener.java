/*
 * Default tab-change listener. It never vetoes a switch, and it logs the new and old positions at
 * error level both before and after a tab is selected. Subclasses override only the callbacks they
 * need.
 */
package com.mirero.ffeducation.module.main.view;

import android.util.Log;

public abstract class FFSimpleOnTabChangeListener implements FFOnTabChangeListener {
    @Override
    public boolean needStopChangeTab(int position, int oldPosition) {
        return false;
    }

    @Override
    public void beforeTabSelected(int position, int oldPosition) {
        Log.e("beforeTabSelected", "position = " + position + "\noldPosition = " + oldPosition);
    }

    @Override
    public void onTabSelected(int position, int oldPosition) {
        Log.e("onTabSelected", "position = " + position + "\noldPosition = " + oldPosition);
    }


}
