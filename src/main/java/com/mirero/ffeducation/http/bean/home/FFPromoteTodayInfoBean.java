/*
 * Holds four text values for one entry, each stored and returned unchanged by its getter and
 * setter with no checks.
 */
package com.mirero.ffeducation.http.bean.home;

/**
 * 首页 推荐话题
 */
public class FFPromoteTodayInfoBean {

    private String ptiAvatarUrl;
    private String ptiName;
    private String ptiTag;
    /**
     * Kept as a String, so a number such as "1200" set here stays text and needs parsing before
     * arithmetic. It is null until set.
     */
    private String ptiRead;


    public String getPtiAvatarUrl() {
        return ptiAvatarUrl;
    }

    public void setPtiAvatarUrl(String ptiAvatarUrl) {
        this.ptiAvatarUrl = ptiAvatarUrl;
    }

    public String getPtiName() {
        return ptiName;
    }

    public void setPtiName(String ptiName) {
        this.ptiName = ptiName;
    }

    public String getPtiTag() {
        return ptiTag;
    }

    public void setPtiTag(String ptiTag) {
        this.ptiTag = ptiTag;
    }

    public String getPtiRead() {
        return ptiRead;
    }

    public void setPtiRead(String ptiRead) {
        this.ptiRead = ptiRead;
    }
}
