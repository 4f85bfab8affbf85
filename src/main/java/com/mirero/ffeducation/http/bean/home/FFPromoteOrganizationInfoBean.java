/*
 * Holds three text values for one organization entry, each stored and returned unchanged by its
 * getter and setter. All three are null until set, and nothing checks them.
 */
package com.mirero.ffeducation.http.bean.home;

/**
 * 首页推荐机构
 */
public class FFPromoteOrganizationInfoBean {

    private String orgAvatarUrl;
    private String orgName;
    private String orgBrief;


    public String getOrgAvatarUrl() {
        return orgAvatarUrl;
    }

    public void setOrgAvatarUrl(String orgAvatarUrl) {
        this.orgAvatarUrl = orgAvatarUrl;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgBrief() {
        return orgBrief;
    }

    public void setOrgBrief(String orgBrief) {
        this.orgBrief = orgBrief;
    }
}
