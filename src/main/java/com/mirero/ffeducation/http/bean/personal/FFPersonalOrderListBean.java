/*
 * Holds one order row as flat fields: int codes, counts and price, long times, and strings for
 * title, image and category. Every getter returns its field unchanged and every setter overwrites
 * it with no range or null check. A fresh instance therefore reads 0 for each number and null for
 * each string.
 */
package com.mirero.ffeducation.http.bean.personal;

public class FFPersonalOrderListBean {

    /**
     * Kept as an int rather than a boolean, so any int is accepted; the class attaches no meaning
     * to particular values.
     */
    private int isReview;
    private int itemNumber;
    /**
     * orderStatus and payStatus are separate int fields, and nothing here keeps them consistent
     * with each other.
     */
    private int orderStatus;
    private int buyCustomerNumber;
    /**
     * Stored as a whole int with no unit or scale applied, so values beyond the int range cannot
     * be held.
     */
    private int extendedPrice;
    private int itemType;
    private int customerNumber;
    /**
     * The three time fields (fromTime, toTime, createdAt) are long, unlike the int fields around
     * them, and no ordering such as fromTime not after toTime is enforced.
     */
    private long fromTime;
    private long toTime;
    private String title;
    /**
     * Stored exactly as given; nothing here prefixes it with imagePrefix-style values or turns it
     * into a full path.
     */
    private String headImage;
    private String categoryName;
    private int organizationNumber;
    private int payStatus;
    private long createdAt;

    public int getIsReview() {
        return isReview;
    }

    public void setIsReview(int isReview) {
        this.isReview = isReview;
    }

    public int getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(int customerNumber) {
        this.customerNumber = customerNumber;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getFromTime() {
        return fromTime;
    }

    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public int getOrganizationNumber() {
        return organizationNumber;
    }

    public void setOrganizationNumber(int organizationNumber) {
        this.organizationNumber = organizationNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getToTime() {
        return toTime;
    }

    public void setToTime(long toTime) {
        this.toTime = toTime;
    }

    public int getExtendedPrice() {
        return extendedPrice;
    }

    public void setExtendedPrice(int extendedPrice) {
        this.extendedPrice = extendedPrice;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public int getBuyCustomerNumber() {
        return buyCustomerNumber;
    }

    public void setBuyCustomerNumber(int buyCustomerNumber) {
        this.buyCustomerNumber = buyCustomerNumber;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
