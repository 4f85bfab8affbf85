/*
 * Opens the coupon centre the way a learner reaches it, from the home tab of the main screen, and
 * checks each tap against both the screen and the server state from Backend.state(). openCentre
 * waits for five adapter rows before any test reads them. row shifts its index by one to skip the
 * pull-to-refresh header, so coupon 0 is adapter row 1. The tests cover a receipt and a repeat
 * tap, coupons out of stock, a guest sent to the login screen plus the share popup, and a load
 * against an unreachable address.
 */
package com.mirero.ffeducation.module.coupon.activity;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ff.framework.https.BaseApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.login.activity.FFLoginActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.personal.view.FFSharePopWindow;
import com.mirero.ffeducation.module.personal.PersonalTestSupport;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.State;

import static com.mirero.ffeducation.module.personal.PersonalTestSupport.CUSTOMER;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.follow;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.tap;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.signIn;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFCouponListNewActivityTest {

    @Before
    public void setUp() {
        // Each test starts from PersonalTestSupport's reset; tests that need a learner call signIn
        // themselves, and the guest test does not.
        PersonalTestSupport.reset();
    }

    /** Opens the coupon centre from the home tab, as the learner does, and waits for the coupons. */
    private static FFCouponListNewActivity openCentre() {
        FFMainActivity main = Robolectric.buildActivity(FFMainActivity.class).setup().get();
        // Runs five seconds of main-looper time so the home tab's startup work is done before the
        // coupon entry is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(main, R.id.rl_coupon_root);
        final FFCouponListNewActivity centre = follow(main, FFCouponListNewActivity.class);
        // Five adapter rows, the header among them, means the coupon list has arrived.
        Backend.idleUntil(() -> list(centre).getAdapter().getCount() == 5);
        return centre;
    }

    private static ListView list(FFCouponListNewActivity centre) {
        return ((PullToRefreshListView) centre.findViewById(R.id.lv_coupon_list)).getRefreshableView();
    }

    /** The row the adapter draws for coupon i (the pull-to-refresh header is row 0). */
    private static View row(FFCouponListNewActivity centre, int i) {
        // Example: i = 0 asks the adapter for row 1, the first coupon.
        return list(centre).getAdapter().getView(i + 1, null, list(centre));
    }

    private static String status(FFCouponListNewActivity centre, int i) {
        // tv_gc_status is both the coupon's state label and the view that is tapped to receive it.
        return ((TextView) row(centre, i).findViewById(R.id.tv_gc_status)).getText().toString();
    }

    @Test
    public void aSignedInLearnerReceivesACouponAndTheServerGivesACopy() {
        signIn();
        final FFCouponListNewActivity centre = openCentre();
        assertEquals("20", ((TextView) row(centre, 0).findViewById(R.id.tv_gc_coupon_price)).getText().toString());
        assertEquals(centre.getString(R.string.coupon_receive), status(centre, 0));
        assertEquals(centre.getString(R.string.coupon_brought_up), status(centre, 2));

        row(centre, 0).findViewById(R.id.tv_gc_status).performClick();
        // The toast text comes from the server's answer, so the test waits for it.
        Backend.idleUntil(() -> "已成功领取优惠券".equals(ShadowToast.getTextOfLatestToast()));
        // getView builds a fresh row, so it shows the state after the receipt.
        assertEquals(centre.getString(R.string.coupon_receive_already), status(centre, 0));
        State s = Backend.state();
        // One receipt takes one from coupon 601's stock, leaving 49.
        assertEquals(49, s.coupon("601").stock);
        assertEquals(1, s.customer(CUSTOMER).couponBadge);
        assertEquals(1, s.couponCopies.size());

        row(centre, 0).findViewById(R.id.tv_gc_status).performClick();
        // Checked without idling, so this refusal toast must appear synchronously on the second
        // tap.
        assertEquals("已领过啦，不能重复领取哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCouponThatRanOutIsNotGiven() {
        signIn();
        final FFCouponListNewActivity centre = openCentre();
        // Coupon 2 already shows as taken out; its toast is also checked without idling.
        row(centre, 2).findViewById(R.id.tv_gc_status).performClick();
        assertEquals("来晚啦，已领光啦", ShadowToast.getTextOfLatestToast());

        // Empties coupon 602 on the server while the screen still offers it, so the tap reaches
        // the server and is refused there.
        Backend.state().coupon("602").stock = 0;
        row(centre, 1).findViewById(R.id.tv_gc_status).performClick();
        Backend.idleUntil(() -> "优惠券已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Backend.state().couponCopies.size());

        ((PullToRefreshScrollView) centre.findViewById(R.id.ptr_sv_coupon)).autoRefresh();
        // After the pull-to-refresh, row 1 reloads and shows the coupon as taken out.
        Backend.idleUntil(() -> centre.getString(R.string.coupon_brought_up).equals(status(centre, 1)));
    }

    @Test
    public void aGuestIsAskedToLogInAndTheCentreCanBeShared() {
        FFCouponListNewActivity centre = openCentre();
        row(centre, 0).findViewById(R.id.tv_gc_status).performClick();
        // A guest's tap starts FFLoginActivity and no copy is made on the server.
        assertEquals(FFLoginActivity.class.getName(), started(centre).getComponent().getClassName());
        assertEquals(0, Backend.state().couponCopies.size());

        // titleRightIV opens an FFSharePopWindow.
        tap(centre, R.id.titleRightIV);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof FFSharePopWindow);
    }

    @Test
    public void aFailedLoadTellsTheLearner() {
        FFMainActivity main = Robolectric.buildActivity(FFMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Changes the static base URL only after the main screen has loaded, so only requests from
        // the coupon tap onward go to the port-1 address.
        BaseApi.API_BASE_PRD_URL = "http://127.0.0.1:1/educlient/v1/";
        tap(main, R.id.rl_coupon_root);
        FFCouponListNewActivity centre = follow(main, FFCouponListNewActivity.class);
        Backend.idleUntil(() -> "哎呀，网络错误，请重新尝试!".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed load the adapter holds two rows.
        assertEquals(2, list(centre).getAdapter().getCount());
    }
}
