package com.mirero.ffeducation.module.coupon.model;

import com.mirero.ffeducation.http.bean.coupon.FFCouponListBean;
import com.mirero.ffeducation.http.bean.personal.FFCouponBean;
import com.mirero.ffeducation.module.ModelHost;
import com.mirero.ffeducation.module.coupon.activity.FFICouponListActivity;
import com.mirero.ffeducation.module.personal.activity.FFICounponActivity;
import com.mirero.ffeducation.module.personal.model.FFCouponModel;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The coupon centre and "my coupons" through FFCouponListModel / FFCouponModel and the backend
 * stand-in: receiving gives the customer a copy once, and stock runs out.
 */
@RunWith(RobolectricTestRunner.class)
public class FFCouponListModelTest {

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
        for (FFCouponListBean.PageBeanBean.ListBean c : ((FFCouponListBean) await("centre")).getPageBean().getList())
            if (("" + c.getCouponNumber()).equals(couponNumber)) return c.getSign();
        throw new AssertionError("coupon " + couponNumber + " not in the centre");
    }

    private String receive(String couponNumber) {
        new FFCouponListModel(centre).receiveCoupon(map("customerNumber", ME, "couponNumber", couponNumber), host);
        return await("receive");
    }

    @Test
    public void aCouponIsReceivedOnceIntoMyCouponsAndAnEmptyStockRefuses() {
        assertEquals(0, sign("601"));
        assertEquals("ok", receive("601"));
        assertEquals(1, sign("601"));
        assertEquals("您已领取过该优惠券", receive("601"));

        FFICounponActivity mine = new FFICounponActivity() {
            public void onSuccess(FFCouponBean bean) { got.put("mine", bean); }
            public void onError(String msg) { got.put("mine", msg); }
        };
        new FFCouponModel(mine).getCoupon(map("customerNumber", ME, "pageNum", "1"), host);
        List<FFCouponBean.PageBeanBean.ListBean> list = ((FFCouponBean) await("mine")).getPageBean().getList();
        assertEquals(1, list.size());
        assertEquals(601, list.get(0).getCouponNumber());
        assertEquals(0, list.get(0).getStatus());
        assertEquals(1, Backend.state().customer(ME).couponBadge);

        assertEquals(2, sign("603"));
        assertEquals("优惠券已领完", receive("603"));
    }
}
