/*
 * Tests the coupon list in two modes. Opened from the personal tab, it lists the customer's
 * received coupons and links to the rules screen. Opened from booking with an order bean, it lists
 * only the coupons that fit the order and returns the picked coupon number, or -1 for none, as its
 * result. give creates received copies on the backend before the screen loads, and list unwraps
 * the pull-to-refresh view to read its adapter rows.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderCouponBean;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.personal.PersonalTestSupport;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.State;

import static com.mirero.ffeducation.module.personal.PersonalTestSupport.CUSTOMER;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.follow;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.tap;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.openPersonalTab;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFCouponActivityTest {

    @Before
    public void setUp() {
        PersonalTestSupport.reset();
        signIn();
    }

    /**
     * Each received coupon is stored on the backend as a copy that ties a coupon number to the
     * signed-in customer.
     */
    private static void give(String couponNumber) {
        State.CouponCopy k = new State.CouponCopy();
        k.couponNumber = couponNumber;
        k.customerNumber = CUSTOMER;
        Backend.state().couponCopies.add(k);
    }

    private static ListView list(Activity coupons) {
        return ((PullToRefreshListView) coupons.findViewById(R.id.lv_coupon)).getRefreshableView();
    }

    @Test
    public void myCouponsListTheReceivedCopiesAndTheRules() {
        give("601");
        FFMainActivity main = openPersonalTab();
        tap(main, R.id.rl_coupon);
        final FFCouponActivity coupons = follow(main, FFCouponActivity.class);
        // Three adapter rows are the one coupon plus the list's two extra rows; the empty case
        // below shows those two alone.
        Backend.idleUntil(() -> list(coupons).getAdapter().getCount() == 3);
        View row = list(coupons).getAdapter().getView(1, null, list(coupons));
        assertEquals("新人立减券", ((TextView) row.findViewById(R.id.tv_coupon_name)).getText().toString());
        // The amount row shows the coupon's value without a unit.
        assertEquals("20", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(coupons.getString(R.string.coupon_use), ((TextView) row.findViewById(R.id.tv_use)).getText().toString());

        tap(coupons, R.id.rl_coupon_rule);
        follow(coupons, FFCouponRuleActivity.class);
    }

    @Test
    public void withoutCouponsTheEmptyViewShows() {
        FFMainActivity main = openPersonalTab();
        tap(main, R.id.rl_coupon);
        final FFCouponActivity coupons = follow(main, FFCouponActivity.class);
        // Both conditions are needed: the empty view can show before refreshing has ended.
        Backend.idleUntil(() -> !((PullToRefreshListView) coupons.findViewById(R.id.lv_coupon)).isRefreshing()
                && list(coupons).getEmptyView().getVisibility() == View.VISIBLE);
        // With no coupons the adapter still holds its two extra rows.
        assertEquals(2, list(coupons).getAdapter().getCount());
    }

    @Test
    public void theBookingScreenGetsThePickedCouponOrNone() {
        give("601");
        give("602");
        FFOrderCouponBean order = new FFOrderCouponBean();
        order.setFalg(true);
        order.setCourseNum("501");
        order.setCityNumber("310100");
        order.setOrganizationNumber("302");
        order.setTotalPrice("300");
        // The order bean travels under the key the coupon screen reads, and is built as the
        // booking screen would send it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFCouponActivity.class).putExtra("FFOrderCouponBean", order);
        final FFCouponActivity coupons = Robolectric.buildActivity(FFCouponActivity.class, intent).setup().get();
        // only 601 (from 100 yuan) fits a 300 yuan order; 602 needs 500
        Backend.idleUntil(() -> list(coupons).getAdapter().getCount() == 4);
        // Position 1 is the first coupon row, so the click returns RESULT_OK with coupon 601.
        list(coupons).performItemClick(null, 1, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        assertEquals(601, shadowOf(coupons).getResultIntent().getIntExtra("couponNumber", 0));

        // A second instance built from the same intent checks the "no coupon" path on its own.
        final FFCouponActivity none = Robolectric.buildActivity(FFCouponActivity.class, intent).setup().get();
        // The "don't use a coupon" button appears only after the list has loaded.
        Backend.idleUntil(() -> none.findViewById(R.id.tv_unuse_coupon).getVisibility() == View.VISIBLE);
        int footer = list(none).getAdapter().getCount() - 1;
        // Clicking the last adapter row, the list's trailing extra row, must not pick anything or
        // close the screen.
        list(none).performItemClick(list(none).getAdapter().getView(footer, null, list(none)), footer, 0);
        assertFalse(none.isFinishing());
        tap(none, R.id.tv_unuse_coupon);
        // Choosing no coupon returns -1 as the coupon number, distinct from the 0 default of
        // getIntExtra.
        assertEquals(-1, shadowOf(none).getResultIntent().getIntExtra("couponNumber", 0));
    }
}
