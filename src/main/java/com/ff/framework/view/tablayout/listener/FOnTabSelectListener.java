/*
 * Receives FCommonTabLayout clicks, for newly selected or already-current tabs.
 */
package com.ff.framework.view.tablayout.listener;

public interface FOnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
