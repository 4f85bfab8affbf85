/*
 * Drives the order, review and comment modules directly, without screens, against Backend state
 * through a ModelHost. Each module reports through an anonymous callback that stores its result in
 * the got map under a key. await polls until that key appears, then removes it, so the next call
 * using the same key waits for a new result. The test places an order, tries to review it before
 * payment, after Backend.markPaid, and once more, then reads the course's comments.
 */
package com.mirero.ffeducation.module.personal.model;

import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderAddressBean;
import com.mirero.ffeducation.module.ModelHost;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFICommentListActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderBookActivity;
import com.mirero.ffeducation.module.bookcourse.module.forder.FFOrderBookModule;
import com.mirero.ffeducation.module.bookcourse.module.fteach.FFCommentListModule;
import com.mirero.ffeducation.module.personal.activity.FFIEvaluateCourseActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The course review through FFEvaluateCourseMode and the backend stand-in: only a paid order is
 * reviewed, once, and the review then shows among the course's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class FFEvaluateCourseModeTest {

    /**
     * The customer number sent with every request in this test.
     */
    private static final String ME = "20001";

    private ModelHost host;
    /**
     * Results keyed by call: order, review or comments. Success and failure callbacks write the
     * same key, so await returns either a value or an error message.
     */
    private final Map<String, Object> got = new HashMap<>();

    @Before
    public void setUp() {
        // A new host is started before each test and passed to every module call.
        host = ModelHost.start();
    }

    @SuppressWarnings("unchecked")
    private <T> T await(String key) {
        // The key is removed as it is read, so a later call with the same key cannot see a stale
        // result.
        Backend.idleUntil(() -> got.containsKey(key));
        return (T) got.remove(key);
    }

    /**
     * Builds a map from alternating keys and values. For example, map("a", "1", "b", "2") gives
     * {a=1, b=2}. An odd number of arguments throws ArrayIndexOutOfBoundsException at the last
     * key.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void onlyAPaidOrderIsReviewedOnceAndTheReviewShowsForTheCourse() {
        new FFOrderBookModule(new FFIOrderBookActivity() {
            public void getOrderNumberOnSuccess(String num) { got.put("order", num); }
            public void getOrderNumberFailed(String msg) { got.put("order", msg); }
            public void getClassAddressesOnSuccess(FFOrderAddressBean data) { }
            public void getClassAddressesFailed(String msg) { }
        }, host).getOrderNumber(map("customerNumber", ME, "itemNumber", "501", "courseType", "0", "quantity", "4"));
        // On success this is the new order number; on failure the same key would hold the error
        // message instead.
        String orderNumber = await("order");

        FFIEvaluateCourseActivity screen = new FFIEvaluateCourseActivity() {
            public void onSuccess() { got.put("review", "ok"); }
            public void OnFailed(String str) { got.put("review", str); }
        };
        Map<String, String> review = map("customerNumber", ME, "orderNumber", orderNumber, "itemNumber", "501",
                "itemType", "1", "averageScore", "4.0", "content", "进步很快", "isAnonymous", "0");
        new FFEvaluateCourseMode(screen).saveEvaluate(review, host);
        // Before payment, the server refuses the review with its not-reviewable message.
        assertEquals("该订单不可评价", await("review"));
        Backend.markPaid(orderNumber);
        new FFEvaluateCourseMode(screen).saveEvaluate(review, host);
        assertEquals("ok", await("review"));
        // A second review of the same paid order is refused with the same message.
        new FFEvaluateCourseMode(screen).saveEvaluate(review, host);
        assertEquals("该订单不可评价", await("review"));

        new FFCommentListModule(new FFICommentListActivity() {
            public void getCommentListOnSuccess(FFCommentBean bean) { got.put("comments", bean); }
            public void getCommentListFailed(String msg) { got.put("comments", msg); }
        }, host).getCommentList(map("itemNumber", "501", "pageNum", "1"));
        FFCommentBean comments = await("comments");
        // The page total is 2 and the new review comes first. So one other comment for course 501
        // already exists in Backend state.
        assertEquals(2, comments.getPageBean().getTotal());
        assertEquals("进步很快", comments.getPageBean().getList().get(0).getContent());
    }
}
