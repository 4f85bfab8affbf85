/*
 * Calls the order modules directly, without screens. Each module gets an anonymous callback that
 * writes its answer into got under one key, and await polls until that key appears. A single order
 * is checked out, then refund, refund withdrawal, pay result, cancel and payment are asked in a
 * fixed order, and each refusal is compared with the server's message. Order matters because
 * markPaid runs midway: the pay result reads payStatus 0 before it and 1 after, and cancel and
 * payment are then refused while the order status stays 5.
 */
package com.mirero.ffeducation.module.bookcourse.module.forder;

import com.mirero.ffeducation.http.bean.bookcourse.FFOrderRefundBean;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderAddressBean;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderInfoBean;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderPayModeBean;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderPayResultBean;
import com.mirero.ffeducation.module.ModelHost;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderBookActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderPayActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderRefundActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIPayResultActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The order's state rules through the order modules and the backend stand-in: a change asked out
 * of turn is refused with the server's message, and the pay result stays unpaid until billing
 * answers.
 */
@RunWith(RobolectricTestRunner.class)
public class FFOrderModulesTest {

    /**
     * The same customer number OrderFixtures logs in as.
     */
    private static final String ME = "20001";

    /**
     * Shared by every callback and by await; a success and a failure write the same key, so the
     * test receives whichever answer came.
     */
    private final Map<String, Object> got = new HashMap<>();

    @SuppressWarnings("unchecked")
    private <T> T await(String key) {
        Backend.idleUntil(() -> got.containsKey(key));
        // Removing the key lets a later call reuse it, as "result" is reused for the two
        // pay-result queries.
        return (T) got.remove(key);
    }

    /**
     * Reads the arguments as key, value pairs: map("a", "1", "b", "2") gives {a=1, b=2}. An odd
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void orderChangesOutOfTurnAreRefusedAndThePayResultWaitsForBilling() {
        // One host serves every module in this test.
        ModelHost host = ModelHost.start();
        new FFOrderBookModule(new FFIOrderBookActivity() {
            public void getOrderNumberOnSuccess(String num) { got.put("order", num); }
            public void getOrderNumberFailed(String msg) { got.put("order", msg); }
            public void getClassAddressesOnSuccess(FFOrderAddressBean data) { }
            public void getClassAddressesFailed(String msg) { }
        }, host).getOrderNumber(map("customerNumber", ME, "itemNumber", "501", "courseType", "0", "quantity", "4"));
        // Holds either the new order number or a failure message; the test goes on as if it were
        // the number.
        String orderNumber = await("order");
        Map<String, String> order = map("orderNumber", orderNumber, "customerNumber", ME);

        FFOrderRefundModule refund = new FFOrderRefundModule(new FFIOrderRefundActivity() {
            public void getRefundListOnSuccess(List<FFOrderRefundBean> beanList) { }
            public void getRefundListFailed(String msg) { }
            public void getRefundOrderOnSuccess(String refundNumber) { got.put("refund", refundNumber); }
            public void getRefundOrderFailed(String msg) { got.put("refund", msg); }
        }, host);
        // The order is still unpaid, so the refund is refused and the failure callback stores the
        // server's message under "refund".
        refund.sendRefundOrder(map("originalOrderNumber", orderNumber, "customRefundReason", "", "refundReasonId", "1"));
        assertEquals("该订单不能申请退款", await("refund"));

        FFOrderInfoModule info = new FFOrderInfoModule(new FFIOrderInfoActivity() {
            public void getOrderInfoOnSuccess(FFOrderInfoBean entity) { }
            public void getOrderInfoFailed(String msg) { }
            // updateOrderStatus answers through getOrderStatusOnSuccess, so a successful cancel
            // would store "ok" under "cancel".
            public void getOrderStatusOnSuccess(String number) { got.put("cancel", "ok"); }
            public void getOrderStatusFailed(String msg) { got.put("cancel", msg); }
            public void cancelRefundApplyOnSuccess() { got.put("withdraw", "ok"); }
            public void cancelRefundApplyFailed(String msg) { got.put("withdraw", msg); }
        }, host);
        // No refund was applied for, so the withdrawal is refused.
        info.cancelRefundApply(order);
        assertEquals("该订单没有退款申请", await("withdraw"));

        FFIPayResultActivity result = new FFIPayResultActivity() {
            public void onGetPayResultSuccess(FFOrderPayResultBean bean) { got.put("result", bean); }
            public void onGetPayResultFailed(int status, String msg) { got.put("result", msg); }
        };
        new FFPayResultModel(result).getOrderPaymentResult(host, order);
        // A failure would store a String under "result", and this cast would then throw
        // ClassCastException.
        assertEquals(0, ((FFOrderPayResultBean) await("result")).getPayStatus());

        Backend.markPaid(orderNumber);
        new FFPayResultModel(result).getOrderPaymentResult(host, order);
        FFOrderPayResultBean paid = await("result");
        assertEquals(1, paid.getPayStatus());
        assertEquals(5, paid.getOrderStatus());
        // Cancelling a paid order is refused.
        info.updateOrderStatus(order);
        assertEquals("该订单不能取消", await("cancel"));
        FFOrderPayModule pay = new FFOrderPayModule(new FFIOrderPayActivity() {
            public void getOrderPayModeSuccess(FFOrderPayModeBean entity) { }
            public void getOrderPayModeFailed(int code, String msg) { }
            public void getOrderStatusOnSuccess(String orderStatus) { }
            public void getOrderStatusFailed(String msg) { }
            public void getOrderPaymentSuccess(String json, String term) { got.put("pay", json); }
            public void getOrderPaymentFailed(int code, String msg) { got.put("pay", msg); }
        }, host);
        Map<String, String> body = map("orderNumber", orderNumber, "customerNumber", ME, "paytermsNumber", "2");
        // The pay term "2" is sent both in the body and as the second argument.
        pay.getOrderPayment(body, "2");
        assertEquals("订单状态已变更", await("pay"));
        // The refused payment has left the server's order status at 5.
        assertEquals(5, Backend.state().order(orderNumber).orderStatus);
    }
}
