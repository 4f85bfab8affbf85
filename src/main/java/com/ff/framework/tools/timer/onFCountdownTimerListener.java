package com.ff.framework.tools.timer;

/**
 * 响应计时器事件
 */
public interface onFCountdownTimerListener {

    /**
     * 计时器超时/结束
     */
    void onTimerTimeout();

    /**
     * 计时器更新
     *
     * @param timer 当前计时文本
     */
    void onTimerUpdate(String timer);
}
