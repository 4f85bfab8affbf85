package com.ff.framework.tools.timer;

/**
 * 倒计时对象接口
 */
public interface ICountdownTimer {
    /**
     * 启动
     */
    void start();

    /**
     * 取消
     */
    void stop();
}
