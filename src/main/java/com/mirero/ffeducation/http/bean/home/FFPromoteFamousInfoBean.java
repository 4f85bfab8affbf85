/*
 * Holds seven text values describing one entry. Each value is set and read back unchanged through
 * a getter/setter pair, with no logic between them.
 */
package com.mirero.ffeducation.http.bean.home;

/**
 * 首页推荐老师
 */
public class FFPromoteFamousInfoBean {

    private String famousAvatarUrl;
    private String famousName;
    /**
     * Kept as free text, with no fixed set of values checked here.
     */
    private String famousGender;
    /**
     * Star level, teaching years and period are Strings like the rest. A value such as "4.5" is
     * kept as text, and any numeric use needs parsing by the caller. All seven fields read null
     * until set.
     */
    private String famousStarLevel;
    private String famousTeachYear;
    private String famousTeachCourse;
    private String famousTeachPeriod;


    public String getFamousAvatarUrl() {
        return famousAvatarUrl;
    }

    public void setFamousAvatarUrl(String famousAvatarUrl) {
        this.famousAvatarUrl = famousAvatarUrl;
    }

    public String getFamousName() {
        return famousName;
    }

    public void setFamousName(String famousName) {
        this.famousName = famousName;
    }

    public String getFamousGender() {
        return famousGender;
    }

    public void setFamousGender(String famousGender) {
        this.famousGender = famousGender;
    }

    public String getFamousStarLevel() {
        return famousStarLevel;
    }

    public void setFamousStarLevel(String famousStarLevel) {
        this.famousStarLevel = famousStarLevel;
    }

    public String getFamousTeachYear() {
        return famousTeachYear;
    }

    public void setFamousTeachYear(String famousTeachYear) {
        this.famousTeachYear = famousTeachYear;
    }

    public String getFamousTeachCourse() {
        return famousTeachCourse;
    }

    public void setFamousTeachCourse(String famousTeachCourse) {
        this.famousTeachCourse = famousTeachCourse;
    }

    public String getFamousTeachPeriod() {
        return famousTeachPeriod;
    }

    public void setFamousTeachPeriod(String famousTeachPeriod) {
        this.famousTeachPeriod = famousTeachPeriod;
    }
}
