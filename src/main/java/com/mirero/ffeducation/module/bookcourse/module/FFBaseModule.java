/*
 * Shared base for the book-course modules. It holds the Context each subclass sets in its
 * constructor and turns a map of numbered filter options into a sorted title list. It also shows
 * or hides the loading dialog of the hosting screen; those helpers cast the Context to
 * FBaseActivity, so they fail unless an activity of that type was given.
 */
package com.mirero.ffeducation.module.bookcourse.module;

import android.content.Context;
import android.content.DialogInterface;

import com.ff.framework.ui.FBaseActivity;
import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class FFBaseModule {

    public Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Builds one FFTitleBean per map entry. Each key must parse as an integer or parseInt throws,
     * and a null value fails on toString. The order after sorting comes from FFTitleBean's own
     * comparison, and an empty map yields an empty list.
     */
    public List<FFTitleBean> setToFilter(Map<String, Object> mapTab) {
        List<FFTitleBean> listTab1Names = new ArrayList<>();
        for (Map.Entry<String, Object> order : mapTab.entrySet()) {
            FFTitleBean ffTitleBean = new FFTitleBean();
            ffTitleBean.setPosition(Integer.parseInt(order.getKey()));
            ffTitleBean.setCategoryName(order.getValue().toString());
            listTab1Names.add(ffTitleBean);
        }
        // Only the first item after sorting is marked shown; with no items nothing is marked.
        Collections.sort(listTab1Names);
        if (listTab1Names.size() != 0) {
            listTab1Names.get(0).setShow(true);
        }
        return listTab1Names;
    }

    /**
     * 加载框显示
     */
    public void showDialogToFFBase() {
        ((FBaseActivity) context).showLoadingDialog(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    /**
     * 加载框隐藏
     */
    public void dismissDialogToFFBase() {
        ((FBaseActivity) context).dismissLoadingDialog();
    }
}
