/*
 * Tab-switch callbacks: hooks before and after a tab is selected, plus a check that returns true
 * to stop leaving the current tab.
 */
package com.mirero.ffeducation.module.main.view;

public interface FFOnTabChangeListener {
    void beforeTabSelected(int formerIndex, int selectedIndex);// 某一tab被选中前监听器
    void onTabSelected(int formerIndex, int selectedIndex);// 某一tab被选中监听器
    /**
     * 当前的tab位置不允许被切换，则返回true，反则返回false
     */
    boolean needStopChangeTab(int currentPosition, int toPosition);
}
