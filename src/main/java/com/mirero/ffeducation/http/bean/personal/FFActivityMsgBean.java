/*
 * One activity message: the creation time and the activity end time as longs, plus a title,
 * content, image name and link URL as Strings, all getter-only, so absent values read as null or
 * 0.
 */
package com.mirero.ffeducation.http.bean.personal;

/**
 * 活动消息
 */
public class FFActivityMsgBean {

    private long createdAt;
    private String title;
    private String content;
    private String imageName;
    private String linkUrl;
    private long activityEndTime;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageName() {
        return imageName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }
}
