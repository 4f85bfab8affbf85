/*
 * Carries one teacher profile as plain fields with getters and setters, plus a nested list type
 * for certificate names and a NIMHelper holder borrowed from FFBookInfoBean. No method transforms
 * or checks data: each getter returns what the matching setter last stored, or null, 0 or 0.0 if
 * it was never set. Unlike FFBookInfoBean, this class does not implement Serializable, though the
 * NIMHelper value it holds does.
 */
package com.mirero.ffeducation.http.bean.bookcourse;

import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;

import java.util.List;

public class FFTeachInfoBean {

    private String imagePrefix;
    private int customerNumber;
    private String image;
    /**
     * Kept as a raw int; this class gives no meaning to particular values and accepts any of them.
     */
    private int sexType;
    private int teachingAge;
    private String intro;
    /**
     * A float, so fractional values are kept as given; no range is enforced by the setter.
     */
    private float startLevel;
    /**
     * opinion is an int here but a String in FFBookInfoBean.TeacherOrgBean, so copying a value
     * between the two beans needs a conversion.
     */
    private int opinion;
    private String realName;
    private String teachingPhase;
    private String cellphoneNumber;
    /**
     * The setters store the given list reference itself and the getters hand back that same
     * reference, so a caller that modifies a returned list changes this bean's contents.
     */
    private List<String> courseCategory;
    private List<CertificatesBean> certificates;

    private String wishlistFlag;//是否关注此教师

    private String teachingCity;

    /**
     * Reuses the nested type declared in FFBookInfoBean, so adding, removing or renaming fields
     * there changes the shape of this bean too.
     */
    private FFBookInfoBean.NIMHelper NIMHelper;// 云信数据

    public FFBookInfoBean.NIMHelper getNIMHelper() {
        return NIMHelper;
    }

    public void setNIMHelper(FFBookInfoBean.NIMHelper NIMHelper) {
        this.NIMHelper = NIMHelper;
    }

    public String getWishlistFlag() {
        return wishlistFlag;
    }

    public void setWishlistFlag(String wishlistFlag) {
        this.wishlistFlag = wishlistFlag;
    }

    public String getTeachingCity() {
        return teachingCity;
    }

    public void setTeachingCity(String teachingCity) {
        this.teachingCity = teachingCity;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public int getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(int customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSexType() {
        return sexType;
    }

    public void setSexType(int sexType) {
        this.sexType = sexType;
    }

    public int getTeachingAge() {
        return teachingAge;
    }

    public void setTeachingAge(int teachingAge) {
        this.teachingAge = teachingAge;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public float getStartLevel() {
        return startLevel;
    }

    public void setStartLevel(float startLevel) {
        this.startLevel = startLevel;
    }

    public int getOpinion() {
        return opinion;
    }

    public void setOpinion(int opinion) {
        this.opinion = opinion;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTeachingPhase() {
        return teachingPhase;
    }

    public void setTeachingPhase(String teachingPhase) {
        this.teachingPhase = teachingPhase;
    }

    public List<String> getCourseCategory() {
        return courseCategory;
    }

    public void setCourseCategory(List<String> courseCategory) {
        this.courseCategory = courseCategory;
    }

    public String getCellphoneNumber() {
        return cellphoneNumber;
    }

    public void setCellphoneNumber(String cellphoneNumber) {
        this.cellphoneNumber = cellphoneNumber;
    }

    public List<CertificatesBean> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<CertificatesBean> certificates) {
        this.certificates = certificates;
    }

    /**
     * Wraps a single certificate name; unlike the nested types of FFBookInfoBean, it does not
     * implement Serializable.
     */
    public static class CertificatesBean {

        private String certificationName;

        public String getCertificationName() {
            return certificationName;
        }

        public void setCertificationName(String certificationName) {
            this.certificationName = certificationName;
        }
    }
}
