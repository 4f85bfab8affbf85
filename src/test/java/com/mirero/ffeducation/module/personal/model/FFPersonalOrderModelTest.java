package com.mirero.ffeducation.module.personal.model;

import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderAddressBean;
import com.mirero.ffeducation.http.bean.personal.FFPersonalOrderBean;
import com.mirero.ffeducation.module.ModelHost;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderBookActivity;
import com.mirero.ffeducation.module.bookcourse.module.forder.FFOrderBookModule;
import com.mirero.ffeducation.module.personal.activity.FFIPersonalOrderAcitivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My orders through FFPersonalOrderModel and the backend stand-in: the three tabs and their dots
 * follow an order from checkout to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class FFPersonalOrderModelTest {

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

    private final FFIPersonalOrderAcitivity screen = new FFIPersonalOrderAcitivity() {
        public void onSuccess(List<FFPersonalOrderBean> orders) { got.put("orders", orders); }
        public void onFailed(String msg) { got.put("orders", msg); }
        public void onSucTabRed(String unpaid, String done, String comment) { got.put("dots", unpaid + done + comment); }
        public void onFailedTabRed(String msg) { got.put("dots", msg); }
        public void onSucUpdateTabRed() { got.put("clear", "ok"); }
        public void onFailedUpdateTabRed(String msg) { got.put("clear", msg); }
    };

    private List<FFPersonalOrderBean> tab(String condition) {
        new FFPersonalOrderModel(screen).getOrder(map("customerNumber", ME, "condition", condition, "pageNum", "1"), host);
        return await("orders");
    }

    private String dots() {
        new FFPersonalOrderModel(screen).getOrderTabRed(map("customerNumber", ME), host);
        return await("dots");
    }

    @Test
    public void anOrderMovesFromUnpaidToDoneAndReviewWhenPaidAndTheDotsFollow() {
        new FFOrderBookModule(new FFIOrderBookActivity() {
            public void getOrderNumberOnSuccess(String num) { got.put("order", num); }
            public void getOrderNumberFailed(String msg) { got.put("order", msg); }
            public void getClassAddressesOnSuccess(FFOrderAddressBean data) { }
            public void getClassAddressesFailed(String msg) { }
        }, host).getOrderNumber(map("customerNumber", ME, "itemNumber", "501", "courseType", "0", "quantity", "4"));
        String orderNumber = await("order");

        List<FFPersonalOrderBean> unpaid = tab("0");
        assertEquals(1, unpaid.size());
        assertEquals(orderNumber, unpaid.get(0).getOrderNumber());
        assertTrue(unpaid.get(0).getTimes() > 0);
        assertEquals(0, tab("2").size());
        assertEquals("100", dots());

        Backend.markPaid(orderNumber);
        assertEquals(0, tab("0").size());
        FFPersonalOrderBean paid = tab("2").get(0);
        assertEquals(5, paid.getOrderStatus());
        assertEquals(0, paid.getIsReview());
        assertEquals("01", dots().substring(0, 2));

        new FFPersonalOrderModel(screen).updateOrderTabRed(map("customerNumber", ME, "type", "1"), host);
        assertEquals("ok", await("clear"));
        assertEquals("00", dots().substring(0, 2));
    }
}
