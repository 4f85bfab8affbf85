package com.ff.framework.tools.multiclick;

/**
 * 响应激活事件
 */
public interface onActivateListener {

    /**
     * 激活事件
     */
    void onActivate();
}
