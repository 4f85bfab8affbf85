/*
 * Calls FFCouponListModel with an anonymous FFICouponListActivity that stores each answer in got
 * under "centre" or "receive". await polls until the key arrives and then removes it. sign loads
 * page 1 of the centre and returns one coupon's sign; receive asks for that coupon and returns
 * "ok" or the server's message. The test alternates the two, so the sign moves from 0 to 1 after a
 * receipt and the second request is refused.
 */
package com.mirero.ffeducation.module.coupon.model;

import com.mirero.ffeducation.http.bean.coupon.FFCouponListBean;
import com.mirero.ffeducation.module.ModelHost;
import com.mirero.ffeducation.module.coupon.activity.FFICouponListActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The coupon centre through FFCouponListModel and the backend stand-in: a coupon is received once;
 * the centre then marks it received and a second request is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FFCouponListModelTest {

    private static final String ME = "20001";

    private ModelHost host;
    private final Map<String, Object> got = new HashMap<>();

    @Before
    public void setUp() {
        // A new host for each test.
        host = ModelHost.start();
    }

    @SuppressWarnings("unchecked")
    private <T> T await(String key) {
        Backend.idleUntil(() -> got.containsKey(key));
        return (T) got.remove(key);
    }

    private final FFICouponListActivity centre = new FFICouponListActivity() {
        public void onGetCouponListSuccess(FFCouponListBean bean) { got.put("centre", bean); }
        public void onGetCouponListFailed(int status, String msg) { got.put("centre", msg); }
        public void onReceiveCouponSuccess() { got.put("receive", "ok"); }
        public void onReceiveCouponFailed(int status, String msg) { got.put("receive", msg); }
    };

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private int sign(String couponNumber) {
        new FFCouponListModel(centre).getCouponList(map("pageNum", "1", "customerNumber", ME), host);
        // Prefixing "" turns the coupon number into a String for comparison; the first match
        // returns its sign.
        for (FFCouponListBean.PageBeanBean.ListBean c : ((FFCouponListBean) await("centre")).getPageBean().getList())
            if (("" + c.getCouponNumber()).equals(couponNumber)) return c.getSign();
        // A coupon missing from page 1 fails the test instead of returning a sign.
        throw new AssertionError("coupon " + couponNumber + " not in the centre");
    }

    private String receive(String couponNumber) {
        new FFCouponListModel(centre).receiveCoupon(map("customerNumber", ME, "couponNumber", couponNumber), host);
        return await("receive");
    }

    @Test
    public void aCouponIsReceivedOnlyOnce() {
        assertEquals(0, sign("601"));
        assertEquals("ok", receive("601"));
        assertEquals(1, sign("601"));
        assertEquals("您已领取过该优惠券", receive("601"));
        // The refused second request leaves the customer's badge at 1.
        assertEquals(1, Backend.state().customer(ME).couponBadge);
    }
}
