/*
 * Robolectric tests of the booking screen. book() opens FFOrderBookActivity with a course from
 * OrderFixtures, one hour and the teach-to-door flag, then waits for the total to show. checkout()
 * taps the pay card and waits for the screen it starts. The tests check that a paid course makes
 * an unpaid order and opens the pay page, while a free course goes straight to the pay result.
 * They also check that a class address or a coupon returned from another screen through
 * receiveResult ends up in the stored order.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.personal.activity.FFCommonAddressActivity;
import com.mirero.ffeducation.module.personal.activity.FFCouponActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: booking a course checks out an order on the server, then pays it or, when free, shows the result. */
@RunWith(RobolectricTestRunner.class)
public class FFOrderBookActivityTest {

    @Before
    public void setUp() {
        OrderFixtures.login();
    }

    private FFOrderBookActivity book(String courseNumber, boolean teachToDoor) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFOrderBookActivity.class);
        intent.putExtra("info", OrderFixtures.course(courseNumber));
        intent.putExtra("bookHour", 1);
        intent.putExtra("isTeachToDoor", teachToDoor);
        FFOrderBookActivity activity = Robolectric.buildActivity(FFOrderBookActivity.class, intent).setup().get();
        // tv_money_last stays empty until the price is known. Waiting on it means later clicks act
        // on a priced booking.
        final TextView total = (TextView) activity.findViewById(R.id.tv_money_last);
        Backend.idleUntil(() -> total.getText().length() > 0);
        return activity;
    }

    private static Intent checkout(final FFOrderBookActivity activity) {
        activity.findViewById(R.id.cardview_pay).performClick();
        // A lambda cannot assign a local variable, so a one-element array carries the intent out
        // of the condition. getNextStartedActivity removes the intent it returns, so it is stored
        // inside the condition where it is read, or it would be lost.
        final Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void bookingAPaidCourseCreatesAnUnpaidOrderAndOpensThePayPage() {
        FFOrderBookActivity activity = book("501", false);
        // With teachToDoor false, the address shown for course 501 is this text, and checkout must
        // copy it into the order's courseAddress.
        assertEquals("上海市徐汇区漕溪北路1号", ((TextView) activity.findViewById(R.id.tv_adder)).getText().toString());
        Intent next = checkout(activity);
        assertEquals(FFOrderPayActivity.class.getName(), next.getComponent().getClassName());
        String orderNumber = next.getStringExtra("orderNumber");
        assertEquals("上海市徐汇区漕溪北路1号", Backend.state().order(orderNumber).courseAddress);
        assertEquals(OrderFixtures.CUSTOMER, Backend.state().order(orderNumber).customerNumber);
        // orderStatus 0 is the state that FFOrderInfoActivityTest shows as 待支付 (awaiting payment).
        assertEquals(0, Backend.state().order(orderNumber).orderStatus);
    }

    @Test
    public void bookingAFreeCourseGoesStraightToThePayResult() {
        Intent next = checkout(book("503", false));
        assertEquals(FFPayResultActivity.class.getName(), next.getComponent().getClassName());
        // Course 503 skips the pay page. pay_terms arrives as 0, and the order is stored with
        // status 5, which the order detail test shows as 已支付 (paid).
        assertEquals(0, next.getIntExtra("pay_terms", -1));
        assertEquals(5, Backend.state().order(next.getStringExtra("orderNumber")).orderStatus);
    }

    @Test
    public void theChosenClassAddressGoesIntoTheOrder() {
        FFOrderBookActivity activity = book("502", true);
        activity.findViewById(R.id.ll_order_adder).performClick();
        Intent address = shadowOf(activity).getNextStartedActivity();
        assertEquals(FFCommonAddressActivity.class.getName(), address.getComponent().getClassName());
        // The address screen opens prefilled with the current street under the stree extra.
        assertEquals("天钥桥路100号", address.getStringExtra("stree"));
        // receiveResult hands back the picked address as if FFCommonAddressActivity had returned.
        // The screen joins addressKey and address_detail with no separator, giving 上海 上海市
        // 静安区南京西路1号.
        shadowOf(activity).receiveResult(address, Activity.RESULT_OK,
                new Intent().putExtra("addressKey", "上海 上海市 静安区").putExtra("address_detail", "南京西路1号"));
        assertEquals(activity.getString(R.string.addr_save_success), ShadowToast.getTextOfLatestToast());

        String orderNumber = checkout(activity).getStringExtra("orderNumber");
        assertEquals("上海 上海市 静安区南京西路1号", Backend.state().order(orderNumber).courseAddress);
    }

    @Test
    public void theChosenCouponReplacesTheBestOne() {
        // Both coupons exist before the screen opens, so the screen selects one by itself. For
        // course 501 it shows 602's 满500减50 (50 off orders of 500 or more).
        OrderFixtures.receiveCoupon("601");
        OrderFixtures.receiveCoupon("602");
        final FFOrderBookActivity activity = book("501", false);
        final TextView coupon = (TextView) activity.findViewById(R.id.tv_coupon_name);
        assertTrue(coupon.getText().toString().endsWith("满500减50"));
        activity.findViewById(R.id.rl_coupon).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(FFCouponActivity.class.getName(), choose.getComponent().getClassName());
        // couponNumber comes back as the int 601, while the order stores it as the string "601".
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("couponNumber", 601));
        Backend.idleUntil(() -> coupon.getText().toString().endsWith("新人立减券"));

        String orderNumber = checkout(activity).getStringExtra("orderNumber");
        assertEquals("601", Backend.state().order(orderNumber).couponNumber);
        // 940 is 20 below the ¥960.00 that the store page lists for course 501. So only coupon 601
        // is applied, not the 50 off from 602.
        assertEquals(940, Backend.state().order(orderNumber).orderAmount, 0.001);
    }

    @Test
    public void theChosenClassAddressSurvivesPickingACoupon() {
        // The coupon is received after the screen opens, and the address is picked before the
        // coupon. The test checks that the coupon result, which rewrites tv_coupon_name, leaves
        // the chosen address both in tv_adder and in the order.
        FFOrderBookActivity activity = book("502", true);
        OrderFixtures.receiveCoupon("601");
        activity.findViewById(R.id.ll_order_adder).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("addressKey", "上海 上海市 静安区").putExtra("address_detail", "南京西路1号"));
        activity.findViewById(R.id.rl_coupon).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("couponNumber", 601));
        final TextView coupon = (TextView) activity.findViewById(R.id.tv_coupon_name);
        Backend.idleUntil(() -> coupon.getText().toString().endsWith("新人立减券"));
        assertEquals("上海 上海市 静安区南京西路1号", ((TextView) activity.findViewById(R.id.tv_adder)).getText().toString());

        String orderNumber = checkout(activity).getStringExtra("orderNumber");
        assertEquals("上海 上海市 静安区南京西路1号", Backend.state().order(orderNumber).courseAddress);
        assertEquals("601", Backend.state().order(orderNumber).couponNumber);
    }
}
