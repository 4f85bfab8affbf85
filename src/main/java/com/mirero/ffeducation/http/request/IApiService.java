/*
 * Declares the HTTP endpoints as a Retrofit interface. Each method maps a relative path, resolved
 * against the base URL Retrofit is built with, to a Call<String>, so every response body arrives
 * as a raw string that the caller must parse; this needs a converter that can produce String.
 * Query parameters go in through @QueryMap, where each entry becomes one parameter and a null key
 * or value makes Retrofit throw. Map<String, Object> values are turned into strings first. Bodies
 * go in as a prebuilt RequestBody, or as a single MultipartBody.Part for the upload.
 */
package com.mirero.ffeducation.http.request;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Some paths are shared. customer/profiles, coupon/receive, coupon/redBadge, order/orderReddot and
 * home/learnHeadlines each have both a read and a write method. organization/profiles and
 * home/cityRegions each back two read methods, and getTeamList is overloaded with two different
 * paths. Every PUT method here sends its data as query parameters, not as a body. Each returned
 * Call can be executed only once, so clone it to retry.
 */
public interface IApiService {

    /**
     * 自定义日历，获取每月的日历详情（课程表）
     *
     * @return call
     */

    @GET("course/monthSchedules")
    Call<String> getCalenderData(@QueryMap Map<String, String> map);


    /**
     * 自定义日历，每日的课程列表(课程表)
     *
     * @return call
     */

    @GET("course/dailySchedules")
    Call<String> getScheduleList(@QueryMap Map<String, String> map);


    //用户信息相关接口

    /**
     * 登录接口
     *
     * @return call
     */
    @GET("customer/login")
    Call<String> login(@QueryMap Map<String, String> map);


    /**
     * 获取验证码
     *
     * @return call
     */
    @GET("customer/verifycode")
    Call<String> getCode(@QueryMap Map<String, String> map);


    /**
     * 注册接口
     *
     * @return call
     */
    @POST("customer/register")
    Call<String> register(@Body RequestBody body);

    /**
     * 验证码是否正确
     *
     * @return call
     */
    @GET("customer/checkVerifycode")
    Call<String> verifyCode(@QueryMap Map<String, String> map);


    /**
     * 重置密码
     *
     * @return call
     */
    @PUT("customer/resetPasword")
    Call<String> resetPwd(@QueryMap Map<String, String> map);

    /**
     * 个人中心
     *
     * @return call
     */
    @GET("customer/profiles")
    Call<String> getPersonalInfo(@QueryMap Map<String, String> map);

    /**
     * 修改个人中心接口
     *
     * @return call
     */
    @POST("customer/profiles")
    Call<String> updatePersonalInfo(@Body RequestBody body);

    /**
     * 意见反馈
     *
     * @param body
     * @return call
     */
    @POST("home/feedback")
    Call<String> advice(@Body RequestBody body);

    /**
     * 课程搜索
     *
     * @return
     */
    @GET("sousuo/scourses")
    Call<String> getCourseByWords(@QueryMap Map<String, String> map);

    /**
     * 机构搜索
     *
     * @param map
     * @return
     */
    @GET("sousuo/sorganizations")
    Call<String> getOrgByWords(@QueryMap Map<String, String> map);

    /**
     * 老师搜索
     *
     * @param map
     * @return
     */
    @GET("sousuo/steachers")
    Call<String> getTeacherByWords(@QueryMap Map<String, String> map);

    /**
     * 搜索课程
     *
     * @param map
     * @return
     */
    @GET("sousuo/xcourses")
    Call<String> getBookList(@QueryMap Map<String, Object> map);

    /**
     * 搜索老师
     *
     * @param map
     * @return
     */
    @GET("sousuo/xteachers")
    Call<String> getTeachList(@QueryMap Map<String, Object> map);

    /**
     * 搜索机构
     *
     * @param map
     * @return
     */
    @GET("sousuo/xorganizations")
    Call<String> getTeamList(@QueryMap Map<String, String> map);

    /**
     * 机构分类
     *
     * @return
     */
    @GET("organization/categories")
    Call<String> getTeamList();

    /**
     * 老师详情
     *
     * @param map
     * @return
     */
    @GET("teacher/profiles")
    Call<String> getTeachInfo(@QueryMap Map<String, String> map);

    /**
     * 头条列表
     *
     * @return
     */
    @GET("home/learnHeadlines")
    Call<String> getHeadLines(@QueryMap Map<String, String> map);

    /**
     * 更新已查看头条数
     *
     * @param map
     * @return call
     */
    @PUT("home/learnHeadlines")
    Call<String> getHeadLineReadCount(@QueryMap Map<String, String> map);

    /**
     * 课程筛选
     *
     * @return
     */
    @GET("course/filtrateOptions")
    Call<String> getBookFilter();

    /**
     * 老师筛选
     *
     * @return
     */
    @GET("teacher/filtrateOptions")
    Call<String> getTeachFilter();

    /**
     * 课程详情
     *
     * @return
     */
    @GET("course/course")
    Call<String> getBookInfo(@QueryMap Map<String, String> map);

    /**
     * 机构详情
     *
     * @return
     */
    @GET("organization/profiles")
    Call<String> getTeamInfo(@QueryMap Map<String, String> map);

    /**
     * 机构课程
     *
     * @return
     */
    @GET("organization/courses")
    Call<String> getTeamBookList(@QueryMap Map<String, String> map);

    /**
     * 老师课程
     *
     * @return
     */
    @GET("teacher/courses")
    Call<String> getTeachBookList(@QueryMap Map<String, String> map);


    /**
     * 门店列表
     *
     * @return
     */
    @GET("organization/stores")
    Call<String> getTeamDoorList(@QueryMap Map<String, String> map);

    /**
     * 门店详情
     *
     * @return
     */
    @GET("organization/profiles")
    Call<String> getTeamStoreInfo(@QueryMap Map<String, String> map);


    /**
     * 评论
     *
     * @return
     */
    @GET("review/reviews")
    Call<String> getCommentList(@QueryMap Map<String, String> map);


    /**
     * 课程收藏列表
     *
     * @return
     */
    @GET("wish/favoritesForCourse")
    Call<String> getBookCollectList(@QueryMap Map<String, String> map);


    /*
    * 教师收藏列表
    * */
    @GET("wish/favoritesForTeacher")
    Call<String> getTeachCollectList(@QueryMap Map<String, String> map);


    /*
    * 机构收藏列表
    * */
    @GET("wish/favoritesForOrganization")
    Call<String> getTeamCollectList(@QueryMap Map<String, String> map);


    /**
     * 收藏
     *
     * @return
     */
    @PUT("wish/favorites")
    Call<String> getWishList(@QueryMap Map<String, String> map);

    /*
    * 上传图片
    * */
    @Multipart
    @POST("upload/file")
    Call<String> uploadUserAvatar(@Part MultipartBody.Part image);

    /**
     * 获取订单的数量
     */
    @GET("order/check")
    Call<String> getOrderCount(@QueryMap Map<String, Object> map);

    /**
     * 课程订单创建
     */
    @POST("order/checkout")
    Call<String> getOrderNumber(@Body RequestBody body);

    /**
     * 查询订单号订单状态
     */
    @GET("order/order")
    Call<String> getOrderInfo(@QueryMap Map<String, String> map);

    /**
     * 支付前订单确认
     */
    @GET("order/confirmation")
    Call<String> getClassAddress(@QueryMap Map<String, String> map);

    /**
     * 支付结果查询状态
     */
    @GET("order/payResult")
    Call<String> getOrderStatus(@QueryMap Map<String, String> map);

    /**
     * 取消订单
     */
    @PUT("order/cancelation")
    Call<String> upDateOrderStatus(@QueryMap Map<String, String> map);


    /************************消息*****************************/
    @GET("message/systems")
    Call<String> getSystemMsg(@QueryMap Map<String, String> map);

    /**
     * 系统消息红点
     */
    @GET("message/systemRedDot")
    Call<String> getSystemMsgRed();

    /**
     * Takes the page to load, like the system message list.
     */
    @GET("message/actions")
    Call<String> getActivityMsg(@QueryMap Map<String, String> map);

    /**
     * 活动消息红点
     */
    @GET("message/actionRedDot")
    Call<String> getActivityMsgRed();

    /**
     * 检测红点接口
     */

    @GET("customerHome/courseRefundMaster")
    Call<String> getUnreadMsgStatus(@QueryMap Map<String, String> map);


    /**************分类*************/

    @GET("course/categoryTree")
    Call<String> getAllSubject();

    /**
     * 促销课程
     */

    @GET("home/recommends")
    Call<String> getHomePromote();

    /**
     * 首页轮播
     */
    @GET("home/banners")
    Call<String> getHomeBanner();

    /**
     * 首页课程球
     */
    @GET("home/courseBalls")
    Call<String> getCourseBall();

    /**
     * 应用在线配置
     */
    @GET("home/appconfig")
    Call<String> getOnlineAppConfig();

    /**
     * 全部城市区域
     */
    @GET("home/cityRegions")
    Call<String> getAllCityRegionDictionary();

    /**
     * 城市区域
     */
    @GET("home/cityRegions")
    Call<String> getCityRegionDictionary(@QueryMap Map<String, String> map);

    /**
     * 根据城市获取区域
     */
    @GET("home/cityRegionExplore")
    Call<String> getRegionByCityNum(@QueryMap Map<String, String> map);


    /**************优惠卷*************/
    /**
     * 优惠卷数量
     */
    @GET("coupon/coupons")
    Call<String> getCoupon(@QueryMap Map<String,String> map);

    /**
     * 优惠卷领取和已领取列表
     */
    @GET("coupon/receive")
    Call<String> getCouponList(@QueryMap Map<String,String> map);

    /**
     * 下单页可用优惠卷列表
     */
    @GET("order/verification")
    Call<String> getVerification(@QueryMap Map<String,String> map);

    /**
     * 领取优惠券
     */
    @POST("coupon/receive")
    Call<String> receiveCoupon(@Body RequestBody body);

    /**
     * 检测优惠券是否有未读
     */
    @GET("coupon/redBadge")
    Call<String> getCouponRed(@QueryMap Map<String,String> map);

    /**
     * 更新优惠券未读状态
     */
    @PUT("coupon/redBadge")
    Call<String> updateCouponRed(@QueryMap Map<String,String> map);

    /**
     * 邀请好友已注册人数
     */
    @GET("customer/invitedFreindsCounts")
    Call<String> getInviteCounts(@QueryMap Map<String,String> map);

    /**
     * 邀请好友
     */
    @GET("customer/invitations")
    Call<String> getInviteFellow(@QueryMap Map<String,String> map);


    /*************我的***************/
    /**
     * 我的订单列表
     */
    @GET("order/orders")
    Call<String> getorder(@QueryMap Map<String, String> map);

    /**
     * 查询订单的已读未读状态
     */
    @GET("order/orderReddot")
    Call<String> getOrderTabRed(@QueryMap Map<String, String> map);

    /**
     * 更新订单已读状态
     */
    @PUT("order/orderReddot")
    Call<String> updateOrderRed(@QueryMap Map<String, String> map);

    /**
     * 评价机构
     */
    @GET("review/sellerScore")
    Call<String> getEvaluate(@QueryMap Map<String, String> map);

    /**
     * 下单页可使用的支付方式
     */
    @GET("order/paymentTerms")
    Call<String> getOrderPayMode(@QueryMap Map<String, String> map);

    /**
     * 去支付
     */
    @POST("order/payment")
    Call<String> getOrderPayment(@Body RequestBody body);

    /**
     * 查询支付结果
     */
    @GET("order/paymentResult")
    Call<String> getOrderPaymentResult(@QueryMap Map<String,String> map);

    /**
     * 星级评价
     */
    @POST("review/review")
    Call<String> saveEvaluate(@Body RequestBody body);

    /**
     * 申请退款
     */
    @POST("order/refundApply")
    Call<String> getRefundOrder(@Body RequestBody body);

    /**
     * 退款原因
     */
    @GET("order/refundReasons")
    Call<String> getRefundList(@QueryMap Map<String,String> map);

    /**
     * 取消申请退款
     */
    @PUT("order/cancelRefundApply")
    Call<String> cancelRefundApply(@QueryMap Map<String,String> map);


}
