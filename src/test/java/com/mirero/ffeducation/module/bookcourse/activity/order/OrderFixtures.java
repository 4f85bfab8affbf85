package com.mirero.ffeducation.module.bookcourse.activity.order;

import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;
import com.mirero.ffeducation.http.bean.personal.FFPersonalOrderBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.testsupport.Backend;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The seeded customer, logged in, and the server's answers the order screens are started with. */
public final class OrderFixtures {

    static final String CUSTOMER = "20001";

    private OrderFixtures() {
    }

    static IApiService api() {
        return RetrofitUtils.getInstance(RuntimeEnvironment.getApplication(), "").create(IApiService.class);
    }

    /** A fresh server and the seeded customer logged in. */
    public static void login() {
        Backend.reset();
        FFLoginManager.saveCustomerID(CUSTOMER);
    }

    /** The data of a server answer. */
    static String data(retrofit2.Call<String> call) {
        try {
            return JsonUtils.toObject(call.execute().body(), "data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The course detail the course page hands to the booking page. */
    static FFBookInfoBean course(String courseNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("courseNum", courseNumber);
        map.put("customerNumber", CUSTOMER);
        return JsonUtils.object(data(api().getBookInfo(map)), FFBookInfoBean.class);
    }

    private static RequestBody json(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        map.put("customerNumber", CUSTOMER);
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return RequestBody.create(MediaType.parse(RetrofitUtils.MEDIA_TYPE_JSON), JsonUtils.beanToJson(map));
    }

    /** An unpaid order of the customer, checked out on the server. */
    public static String checkout(String courseNumber) {
        return JsonUtils.toObject(data(api().getOrderNumber(json("itemNumber", courseNumber, "courseAddress", "上海市徐汇区漕溪北路1号"))), "orderNumber");
    }

    /** The customer takes a coupon from the coupon centre. */
    static void receiveCoupon(String couponNumber) {
        data(api().receiveCoupon(json("couponNumber", couponNumber)));
    }

    /** The row the order list hands to the order detail. */
    static FFPersonalOrderBean orderRow(String orderNumber) {
        return JsonUtils.object("{\"orderNumber\":\"" + orderNumber + "\"}", FFPersonalOrderBean.class);
    }
}
