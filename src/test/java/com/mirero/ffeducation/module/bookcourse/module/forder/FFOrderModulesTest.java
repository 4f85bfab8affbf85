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
 * The order's life through the order modules and the backend stand-in: summary, checkout, cancel,
 * payment terms and result, refund and its withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
public class FFOrderModulesTest {

    private static final String ME = "20001";
    private static final String COURSE = "501";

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

    private final FFIOrderBookActivity book = new FFIOrderBookActivity() {
        public void getOrderNumberOnSuccess(String num) { got.put("checkout", num); }
        public void getOrderNumberFailed(String msg) { got.put("checkout", "failed:" + msg); }
        public void getClassAddressesOnSuccess(FFOrderAddressBean data) { got.put("summary", data); }
        public void getClassAddressesFailed(String msg) { got.put("summary", msg); }
    };

    private final FFIOrderInfoActivity info = new FFIOrderInfoActivity() {
        public void getOrderInfoOnSuccess(FFOrderInfoBean entity) { got.put("info", entity); }
        public void getOrderInfoFailed(String msg) { got.put("info", msg); }
        public void getOrderStatusOnSuccess(String orderNumber) { got.put("cancel", orderNumber); }
        public void getOrderStatusFailed(String msg) { got.put("cancel", "failed:" + msg); }
        public void cancelRefundApplyOnSuccess() { got.put("withdraw", "ok"); }
        public void cancelRefundApplyFailed(String msg) { got.put("withdraw", msg); }
    };

    /** What the order page sends: the summary first, then the checkout built from it. */
    private String checkout() {
        Map<String, String> ask = new HashMap<>();
        ask.put("courseNum", COURSE);
        ask.put("courseType", "0");
        ask.put("loginCustomerNumber", ME);
        ask.put("customerNumber", ME);
        ask.put("courseCount", "4");
        ask.put("cityNumber", "310100");
        ask.put("teachingType", "1");
        FFOrderBookModule module = new FFOrderBookModule(book, host);
        module.getClassAddress(ask);
        FFOrderAddressBean summary = await("summary");
        assertEquals("1", summary.getInventorySign());

        Map<String, String> order = new HashMap<>();
        order.put("courseAddress", "上海市徐汇区漕溪北路1号");
        order.put("sellerOrganizationNumber", summary.getOrderInfo().getOrganizationNumber());
        order.put("sellerCustomerNumber", summary.getOrderInfo().getCustomerNumber());
        order.put("customerNumber", ME);
        order.put("itemNumber", summary.getOrderInfo().getCourseNumber());
        order.put("quantity", summary.getOrderInfo().getCourseCount());
        order.put("courseType", summary.getOrderInfo().getCourseType());
        module.getOrderNumber(order);
        return await("checkout");
    }

    private FFOrderInfoBean orderInfo(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("customerNumber", ME);
        new FFOrderInfoModule(info, host).getOrderInfo(map);
        return await("info");
    }

    private static Map<String, String> order(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("customerNumber", ME);
        return map;
    }

    @Test
    public void checkoutCreatesAnUnpaidOrderThatCancelCancelsOnce() {
        int seats = Backend.state().course(COURSE).inventory;
        String orderNumber = checkout();
        assertEquals(0, orderInfo(orderNumber).getOrderStatus());
        assertEquals(seats - 1, Backend.state().course(COURSE).inventory);

        FFOrderInfoModule module = new FFOrderInfoModule(info, host);
        module.updateOrderStatus(order(orderNumber));
        assertEquals(orderNumber, await("cancel"));
        assertEquals(1, orderInfo(orderNumber).getOrderStatus());
        assertEquals(seats, Backend.state().course(COURSE).inventory);

        module.updateOrderStatus(order(orderNumber));
        assertEquals("failed:该订单不能取消", await("cancel"));
    }

    @Test
    public void payingNeedsTheBillingSideAndThePayResultShowsIt() {
        String orderNumber = checkout();
        FFIOrderPayActivity pay = new FFIOrderPayActivity() {
            public void getOrderPayModeSuccess(FFOrderPayModeBean entity) { got.put("terms", entity); }
            public void getOrderPayModeFailed(int code, String msg) { got.put("terms", msg); }
            public void getOrderStatusOnSuccess(String orderStatus) { }
            public void getOrderStatusFailed(String msg) { }
            public void getOrderPaymentSuccess(String json, String term) { got.put("pay", term + json); }
            public void getOrderPaymentFailed(int code, String msg) { got.put("pay", msg); }
        };
        FFOrderPayModule module = new FFOrderPayModule(pay, host);
        module.getOrderPayMode(order(orderNumber));
        FFOrderPayModeBean terms = await("terms");
        assertEquals(Long.parseLong(orderNumber), terms.getOrder().getOrderNumber());
        assertEquals(2, terms.getPaymentTerms().size());

        Map<String, String> body = order(orderNumber);
        body.put("paytermsNumber", "2");
        module.getOrderPayment(body, "2");
        assertTrue(((String) await("pay")).contains("\"outTradeNo\":\"" + orderNumber + "\""));

        FFIPayResultActivity result = new FFIPayResultActivity() {
            public void onGetPayResultSuccess(FFOrderPayResultBean bean) { got.put("result", bean); }
            public void onGetPayResultFailed(int status, String msg) { got.put("result", msg); }
        };
        new FFPayResultModel(result).getOrderPaymentResult(host, order(orderNumber));
        assertEquals(0, ((FFOrderPayResultBean) await("result")).getPayStatus());
        Backend.markPaid(orderNumber);
        new FFPayResultModel(result).getOrderPaymentResult(host, order(orderNumber));
        FFOrderPayResultBean paid = await("result");
        assertEquals(1, paid.getPayStatus());
        assertEquals(5, paid.getOrderStatus());

        module.getOrderPayment(body, "2");
        assertEquals("订单状态已变更", await("pay"));
    }

    @Test
    public void aPaidOrderCanBeRefundedAndTheRefundWithdrawn() {
        String orderNumber = checkout();
        FFIOrderRefundActivity refund = new FFIOrderRefundActivity() {
            public void getRefundListOnSuccess(List<FFOrderRefundBean> beanList) { got.put("reasons", beanList); }
            public void getRefundListFailed(String msg) { got.put("reasons", msg); }
            public void getRefundOrderOnSuccess(String refundNumber) { got.put("refund", refundNumber); }
            public void getRefundOrderFailed(String msg) { got.put("refund", "failed:" + msg); }
        };
        FFOrderRefundModule module = new FFOrderRefundModule(refund, host);
        Map<String, String> me = new HashMap<>();
        me.put("customerNumber", ME);
        module.getRefundList(me);
        List<FFOrderRefundBean> reasons = await("reasons");
        Map<String, String> apply = new HashMap<>();
        apply.put("originalOrderNumber", orderNumber);
        apply.put("customRefundReason", "时间冲突");
        apply.put("refundReasonId", "" + reasons.get(0).getRefundReasonId());
        module.sendRefundOrder(apply);
        assertEquals("failed:该订单不能申请退款", await("refund"));

        Backend.markPaid(orderNumber);
        module.sendRefundOrder(apply);
        String refundNumber = await("refund");
        FFOrderInfoBean refunding = orderInfo(orderNumber);
        assertEquals(7, refunding.getOrderStatus());
        assertEquals("1", refunding.getRefundCancelSign());
        assertEquals(refundNumber, refunding.getRefundNumber());

        Map<String, String> withdraw = order(orderNumber);
        withdraw.put("refundNumber", refundNumber);
        new FFOrderInfoModule(info, host).cancelRefundApply(withdraw);
        assertEquals("ok", await("withdraw"));
        assertEquals(5, orderInfo(orderNumber).getOrderStatus());
    }
}
