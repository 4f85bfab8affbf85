/*
 * A set of mutable flags, shared through FFJPushControl and posted on the event bus by
 * FFJPushReceiver. It keeps no history: each push received overwrites the four JPush flags. The
 * receiver never sets nIMMsgStatus, so it is changed only by callers of setNIMMsgStatus.
 */
package com.mirero.ffeducation.jpush;

/**
 * 推送通知状态: 系统/活动消息 true 为已读, 优惠券/订单/云信 true 为有新消息
 */
public class FFPushNotifyStatusBean {
    /**
     * The two read flags start as true, meaning nothing is unread, while the three new-message
     * flags start as false; a new bean therefore reports nothing pending.
     */
    private boolean jPushSysStatus = true;
    private boolean jPushActivityStatus = true;
    private boolean jPushCoupon;
    private boolean jPushOrder;
    private boolean nIMMsgStatus;

    public boolean isjPushSysStatus() {
        return jPushSysStatus;
    }

    public void setjPushSysStatus(boolean jPushSysStatus) {
        this.jPushSysStatus = jPushSysStatus;
    }

    public boolean isjPushActivityStatus() {
        return jPushActivityStatus;
    }

    public void setjPushActivityStatus(boolean jPushActivityStatus) {
        this.jPushActivityStatus = jPushActivityStatus;
    }

    public boolean isJPushCoupon() {
        return jPushCoupon;
    }

    public void setJPushCoupon(boolean jPushCoupon) {
        this.jPushCoupon = jPushCoupon;
    }

    public boolean isJPushOrder() {
        return jPushOrder;
    }

    public void setJPushOrder(boolean jPushOrder) {
        this.jPushOrder = jPushOrder;
    }

    public boolean isNIMMsgStatus() {
        return nIMMsgStatus;
    }

    public void setNIMMsgStatus(boolean nIMMsgStatus) {
        this.nIMMsgStatus = nIMMsgStatus;
    }
}
