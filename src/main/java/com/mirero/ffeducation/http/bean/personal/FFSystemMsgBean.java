/*
 * A system message entry holding a creation time as a long, text content and a link URL, which can
 * be read only through getters.
 */
package com.mirero.ffeducation.http.bean.personal;

/**
 * 系统消息
 */
public class FFSystemMsgBean {

    private long createdAt;
    private String content;
    private String linkUrl;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
