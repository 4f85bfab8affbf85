/*
 * Supplies a tab's title and icons; FCommonTabLayout reads only the title.
 */
package com.ff.framework.view.tablayout.listener;

/**
 * 标签数据：标题和选中/未选中图标（0为无图标）
 */
public interface FCustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
