/*
 * Holds ten descriptive values about one organization. Each value is written through its setter
 * and read back unchanged through its getter, with no validation, defaults or logic between them.
 * Nothing ties the fields to each other, so they can be set in any order and any subset may be
 * left unset.
 */
package com.mirero.ffeducation.http.bean.bookcourse.team;

/**
 * 机构名称页面
 */
public class FFTeamInfoBean {

    private String intro;
    /**
     * Kept as text rather than a boolean, so callers compare strings to read it, and it is null
     * until set.
     */
    private String wishlistFlag;
    private String shortIntro;
    /**
     * Stored separately from imagePrefix, and the bean never joins the two.
     */
    private String imageName;
    private String imagePrefix;
    private String brandName;
    /**
     * This is the only numeric field, so an unset instance reports 0 here while every String field
     * reports null.
     */
    private int organizationNumber;
    private String fullName;
    private String address;
    private String telephone;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getWishlistFlag() {
        return wishlistFlag;
    }

    public void setWishlistFlag(String wishlistFlag) {
        this.wishlistFlag = wishlistFlag;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getOrganizationNumber() {
        return organizationNumber;
    }

    public void setOrganizationNumber(int organizationNumber) {
        this.organizationNumber = organizationNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
