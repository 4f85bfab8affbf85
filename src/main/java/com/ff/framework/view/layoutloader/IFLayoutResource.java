/*
 * Gives a layout loader either resource ids or ready-made views for its loading, empty and error
 * states, plus ids for the buttons in the empty and error layouts. It also takes the click
 * handlers for the empty and error states.
 */
package com.ff.framework.view.layoutloader;

import android.view.View;

/**
 * Desc layout 代理接口
 *
 */
public interface IFLayoutResource {

    /**
     * 获取加载布局
     */
    int getLoadingResource();

    /**
     * 空布局资源
     */
    int getEmptyResource();

    /**
     * 空布局的按钮
     */
    int getEmptyBtnResource();


    /**
     * 错误布局
     */
    int getErrorResource();

    int getErrorBtnResource();

    /**
     * 自定义布局
     */
    View getLoadingView();

    View getEmptyView();

    View getErrorView();

    /**
     * 设置错误点击后的动作
     */
    void setErrorClickListener(onFLayoutLoaderClickListener onlayoutloaderClickListener);

    /**
     * 设置空点击后的动作
     */
    void setEmptyClickListener(onFLayoutLoaderClickListener onFLayoutLoaderClickListener);


}
