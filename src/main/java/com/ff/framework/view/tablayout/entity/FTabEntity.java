/*
 * Text-only tab data whose icon ids are 0, which FCustomTabEntity defines as no icon.
 */
package com.ff.framework.view.tablayout.entity;

import com.ff.framework.view.tablayout.listener.FCustomTabEntity;

/**
 * 纯文字标签
 */
public class FTabEntity implements FCustomTabEntity {

    private String title;

    public FTabEntity(String title) {
        this.title = title;
    }

    /**
     * FCommonTabLayout reads the title only in setTabData, so a change shows only after setTabData
     * is called again.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
