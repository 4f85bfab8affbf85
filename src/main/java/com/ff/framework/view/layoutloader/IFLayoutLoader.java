package com.ff.framework.view.layoutloader;

/**
 * 可以获取本地布局 自定义布局
 *
 */
public interface IFLayoutLoader {

    // 获取本地资源布局
    void setLayoutResource(IFLayoutResource layoutResource);

    // 显示成功布局
    void showSuccess();

    // 空布局
    void showEmpty(onFLayoutLoaderClickListener onFLayoutLoaderClickListener);

    // 显示错误布局
    void showError(onFLayoutLoaderClickListener onFLayoutLoaderClickListener);

    // 显示加载布局
    void showLoading();

    // 隐藏加载
    void hideLoading();

    // 取消加载
    boolean cancelLoading(onFLayoutLoaderClickListener cancelRequestListener);

}
