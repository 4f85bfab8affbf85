package com.mirero.ffeducation.module.personal.model;

import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderAddressBean;
import com.mirero.ffeducation.http.bean.personal.FFPersonalInfoBean;
import com.mirero.ffeducation.module.ModelHost;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFICommentListActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderBookActivity;
import com.mirero.ffeducation.module.bookcourse.module.forder.FFOrderBookModule;
import com.mirero.ffeducation.module.bookcourse.module.fteach.FFCommentListModule;
import com.mirero.ffeducation.module.personal.activity.FFIEvaluateCourseActivity;
import com.mirero.ffeducation.module.personal.activity.FFIModifySingleItemActivity;
import com.mirero.ffeducation.module.personal.activity.FFIPersonalFragment;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The profile and the course review through the personal models and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FFPersonalModelsTest {

    private static final String ME = "20001";

    private ModelHost host;
    private final Map<String, Object> got = new HashMap<>();

    @Before
    public void setUp() {
        host = ModelHost.start();
    }

    @SuppressWarnings("unchecked")
    private <T> T await(String key) {
        Backend.idleUntil(() -> got.containsKey(key));
        return (T) got.remove(key);
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void aProfileChangeShowsInTheProfileAndAnUnknownInviteCodeIsRefused() {
        FFIModifySingleItemActivity modify = new FFIModifySingleItemActivity() {
            public void onModifySuccess() { got.put("modify", "ok"); }
            public void onModifyFailed(int retCode, String msg) { got.put("modify", msg); }
        };
        FFModifySingleItemModel model = new FFModifySingleItemModel(modify);
        model.updatePersonalInfo(host, map("customerNumber", ME, "nickName", "大明"));
        assertEquals("ok", await("modify"));
        model.updatePersonalInfo(host, map("customerNumber", ME, "inviteCode", "NOBODY"));
        assertEquals("邀请码不存在", await("modify"));

        FFIPersonalFragment profile = new FFIPersonalFragment() {
            public void onSuccessInfo(FFPersonalInfoBean bean) { got.put("profile", bean); }
            public void onFailedInfo(String message) { got.put("profile", message); }
            public void onOrderstatus(String status) { }
            public void onFailOrderstatus(String msg) { }
            public void updateOrder() { }
            public void onFailupdateOrder(String msg) { }
            public void onSucCouponRed() { }
            public void onFailCouponRed(String msg) { }
        };
        new FFPersonalInfoModel(profile).getPersonalInfo(map("customerNumber", ME), host);
        FFPersonalInfoBean bean = await("profile");
        assertEquals("大明", bean.getCustomerBaseInfo().getNickName());
        assertEquals("13800000001", bean.getCustomerBaseInfo().getCellphoneNumber());
    }

    @Test
    public void onlyAPaidOrderIsReviewedOnceAndTheReviewShowsForTheCourse() {
        new FFOrderBookModule(new FFIOrderBookActivity() {
            public void getOrderNumberOnSuccess(String num) { got.put("order", num); }
            public void getOrderNumberFailed(String msg) { got.put("order", msg); }
            public void getClassAddressesOnSuccess(FFOrderAddressBean data) { }
            public void getClassAddressesFailed(String msg) { }
        }, host).getOrderNumber(map("customerNumber", ME, "itemNumber", "501", "courseType", "0", "quantity", "4"));
        String orderNumber = await("order");

        FFIEvaluateCourseActivity screen = new FFIEvaluateCourseActivity() {
            public void onSuccess() { got.put("review", "ok"); }
            public void OnFailed(String str) { got.put("review", str); }
        };
        Map<String, String> review = map("customerNumber", ME, "orderNumber", orderNumber, "itemNumber", "501",
                "itemType", "1", "averageScore", "4.0", "content", "进步很快", "isAnonymous", "0");
        new FFEvaluateCourseMode(screen).saveEvaluate(review, host);
        assertEquals("该订单不可评价", await("review"));
        Backend.markPaid(orderNumber);
        new FFEvaluateCourseMode(screen).saveEvaluate(review, host);
        assertEquals("ok", await("review"));
        new FFEvaluateCourseMode(screen).saveEvaluate(review, host);
        assertEquals("该订单不可评价", await("review"));

        new FFCommentListModule(new FFICommentListActivity() {
            public void getCommentListOnSuccess(FFCommentBean bean) { got.put("comments", bean); }
            public void getCommentListFailed(String msg) { got.put("comments", msg); }
        }, host).getCommentList(map("itemNumber", "501", "pageNum", "1"));
        FFCommentBean comments = await("comments");
        assertEquals(2, comments.getPageBean().getTotal());
        assertEquals("进步很快", comments.getPageBean().getList().get(0).getContent());
    }
}
