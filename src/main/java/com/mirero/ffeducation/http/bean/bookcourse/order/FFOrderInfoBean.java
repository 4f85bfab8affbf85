/*
 * A flat holder for one order's details: prices, times, buyer and seller identities, item and
 * status codes, refund and review flags, verification data and a nested messaging helper typed
 * from FFBookInfoBean. Every getter returns the field as last set. No method derives one value
 * from another, so finalPrice, discountAmount and orderAmount stay whatever the setters supplied.
 * The fields mix primitives, which read 0 when unset, with Strings and objects, which read null,
 * so callers must check the two kinds differently.
 */
package com.mirero.ffeducation.http.bean.bookcourse.order;

import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;

public class FFOrderInfoBean {

    /**
     * orderNumber is a long, but courseNumber and the customer and organization numbers are ints.
     * Those hold values only up to 2147483647.
     */
    private long orderNumber; // 订单编号
    private double unitPrice; // 单价
    /**
     * toTime, fromTime, createdAt, refundCreatedAt and times are raw longs. Their unit and epoch
     * are not fixed here, so converting them to dates is done by callers.
     */
    private long toTime;
    private long fromTime;
    private double extendedPrice; // 总价
    private int courseNumber; // 课程编号
    private int sellerOrganizationNumber; // 机构编号
    private String organizationName; // 机构名称
    private int sellerCustomerNumber; // 用户编号
    private String realName; // 真实姓名
    private int customerNumber; // 用户编号
    private int itemType; // 项目类型 1课程 2服务 3实物 4其他
    /**
     * imageNames is one String, and nothing here splits it into separate names.
     */
    private String imageNames; // 图片们
    private int orderType;// 订单类型
    private int sourceType;// 来源类型
    private int buyCustomerNumber;// 购买用户
    private String buyCustomerName;// 购买真实姓名
    private int categoryNumber;// 品类编号      报名信息备注需要
    private int itemNumber;// 子项编号    报名信息备注需要
    /**
     * cancelSign and refundCancelSign treat 0 and negatives alike, but they are Strings. A numeric
     * test such as Integer.parseInt(sign) <= 0 is needed to cover "-1", and parseInt throws on
     * null or on non-digits.
     */
    private String cancelSign;// 1，表示不能申请，0或者负值可申请
    private String refundSign;// 1已申请，0未申请
    /**
     * The field shares its name with its nested type. The accessors are getNIMHelper and
     * setNIMHelper, and they hold the object that was passed in.
     */
    private FFBookInfoBean.NIMHelper NIMHelper;// 云信数据
    private String refundCancelSign;// 1，表示撤销，0或者负值不可撤销
    private long refundCreatedAt;
    private long times;

    /**
     * verificationCode and verificationStatus are plain Strings. This class defines no status
     * values.
     */
    private String verificationCode;// 订单验证码
    private String verificationStatus;// 订单验证状态

    public String getVerificationStatus() {
        return verificationStatus;
    }

    public void setVerificationStatus(String verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public long getRefundCreatedAt() {
        return refundCreatedAt;
    }

    public void setRefundCreatedAt(long refundCreatedAt) {
        this.refundCreatedAt = refundCreatedAt;
    }

    public String getRefundCancelSign() {
        return refundCancelSign;
    }

    public void setRefundCancelSign(String refundCancelSign) {
        this.refundCancelSign = refundCancelSign;
    }

    public FFBookInfoBean.NIMHelper getNIMHelper() {
        return NIMHelper;
    }

    public void setNIMHelper(FFBookInfoBean.NIMHelper NIMHelper) {
        this.NIMHelper = NIMHelper;
    }

    public String getCancelSign() {
        return cancelSign;
    }

    public void setCancelSign(String cancelSign) {
        this.cancelSign = cancelSign;
    }

    public String getRefundSign() {
        return refundSign;
    }

    public void setRefundSign(String refundSign) {
        this.refundSign = refundSign;
    }

    /**
     * isReview is declared among the methods but is an ordinary instance field. Because it is an
     * int, a bean that never had it set reads 0, the same as an explicit 0.
     */
    private int isReview; // 0可评论，1，不可评论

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

    public int getSellerOrganizationNumber() {
        return sellerOrganizationNumber;
    }

    public void setSellerOrganizationNumber(int sellerOrganizationNumber) {
        this.sellerOrganizationNumber = sellerOrganizationNumber;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * refundNumber and couponNumber are Strings while orderNumber is a long, so matching numbers
     * across them needs a conversion.
     */
    private String refundNumber; // 退单编号
    private String cellphoneNumber; // 电话号码
    /**
     * payStatus and orderStatus are ints that read 0 when unset. For payStatus, 0 is also the
     * value its own comment gives for unpaid, so an absent value and an unpaid order look the
     * same.
     */
    private int payStatus; // 支付状态 0未支付 1已支付


    private int orderStatus;// 订单状态
    private String sellerCustomerCellphone;// 卖家电话
    private String sellerCustomerName;  // 卖家真实姓名
    private String payTermsName; // 支付方式

    private String courseAddress; // 课程地址
    private String title; // 实物名称
    private String refundStatus; // 退订状态
    /**
     * orderAmount, discountAmount, finalPrice, price, unitPrice and extendedPrice are doubles, so
     * products and sums can carry binary rounding, e.g. 0.1 * 3 gives 0.30000000000000004. Round
     * before display or comparison.
     */
    private double orderAmount; // 购买金额
    private long createdAt; // 下单时间
    private String buyCustomerCellphone; // 购买人手机号
    private String couponNumber;// 优惠劵编号

    /**
     * discountAmount and finalPrice are stored independently. Nothing here checks that finalPrice
     * equals orderAmount minus discountAmount.
     */
    private double discountAmount;// 优惠金额
    private double finalPrice;// 支付金额

    /**
     * price and quantity are kept apart, and no total is computed from them here. If price times
     * quantity is needed, the caller works it out.
     */
    private double price;// 实物支付金额
    private int quantity;// 购买数量

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public long getFromTime() {
        return fromTime;
    }

    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public String getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(String refundNumber) {
        this.refundNumber = refundNumber;
    }

    /**
     * This overload takes an int and widens it to double on assignment, so 25 is stored as 25.0. A
     * call with an int argument picks this overload, and a double argument picks
     * setUnitPrice(double).
     */
    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getCourseAddress() {
        return courseAddress;
    }

    public void setCourseAddress(String courseAddress) {
        this.courseAddress = courseAddress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public int getCategoryNumber() {
        return categoryNumber;
    }

    public void setCategoryNumber(int categoryNumber) {
        this.categoryNumber = categoryNumber;
    }

    public String getBuyCustomerName() {
        return buyCustomerName;
    }

    public void setBuyCustomerName(String buyCustomerName) {
        this.buyCustomerName = buyCustomerName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getSellerCustomerCellphone() {
        return sellerCustomerCellphone;
    }

    public void setSellerCustomerCellphone(String sellerCustomerCellphone) {
        this.sellerCustomerCellphone = sellerCustomerCellphone;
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

    public double getExtendedPrice() {
        return extendedPrice;
    }

    public void setExtendedPrice(double extendedPrice) {
        this.extendedPrice = extendedPrice;
    }

    public int getSellerCustomerNumber() {
        return sellerCustomerNumber;
    }

    public void setSellerCustomerNumber(int sellerCustomerNumber) {
        this.sellerCustomerNumber = sellerCustomerNumber;
    }

    public String getImageNames() {
        return imageNames;
    }

    public void setImageNames(String imageNames) {
        this.imageNames = imageNames;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPayTermsName() {
        return payTermsName;
    }

    public void setPayTermsName(String payTermsName) {
        this.payTermsName = payTermsName;
    }

    public String getBuyCustomerCellphone() {
        return buyCustomerCellphone;
    }

    public void setBuyCustomerCellphone(String buyCustomerCellphone) {
        this.buyCustomerCellphone = buyCustomerCellphone;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(int courseNumber) {
        this.courseNumber = courseNumber;
    }

    public String getSellerCustomerName() {
        return sellerCustomerName;
    }

    public void setSellerCustomerName(String sellerCustomerName) {
        this.sellerCustomerName = sellerCustomerName;
    }

    public String getCellphoneNumber() {
        return cellphoneNumber;
    }

    public void setCellphoneNumber(String cellphoneNumber) {
        this.cellphoneNumber = cellphoneNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
