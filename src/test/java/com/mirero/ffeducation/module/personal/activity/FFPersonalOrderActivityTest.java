/*
 * Robolectric tests for the personal order screen: its unpaid, done and evaluate tabs, and the
 * course review screen reached from them. Each test resets state, signs in the customer kept in
 * me, seeds orders into Backend state, and opens the orders screen through the personal tab. Rows
 * are then read straight from each tab's list adapter. Server replies are awaited by polling view
 * state or Backend records with idleUntil. Because the tab red dots are static fields on
 * FFPersonalOrderActivity, one test resets them before opening the screen.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFOrderInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFOrderPayActivity;
import com.mirero.ffeducation.module.bookcourse.view.FFBaseRatingView;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.personal.PersonalTestSupport;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.State;

import static com.mirero.ffeducation.module.personal.PersonalTestSupport.CUSTOMER;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.follow;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.tap;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.openPersonalTab;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.signIn;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFPersonalOrderActivityTest {

    /**
     * The signed-in customer's record in Backend state. Tests set its red-dot flags and read them
     * back after the server has cleared them.
     */
    private State.Customer me;

    @Before
    public void setUp() {
        PersonalTestSupport.reset();
        // signIn returns the customer record that later server calls update.
        me = signIn();
    }

    /**
     * Adds an order for the signed-in customer to Backend state and returns it. Status 5 is the
     * only one stored as paid (payStatus 1); any other status gets payStatus 0. So order("9001",
     * 0) is unpaid and order("9002", 5) is paid. The pay deadline is ten minutes ahead: now plus
     * 600,000 ms.
     */
    private static State.Order order(String number, int status) {
        State.Order o = new State.Order();
        o.orderNumber = number;
        o.customerNumber = CUSTOMER;
        o.courseNumber = "501";
        o.sellerCustomerNumber = "401";
        o.sellerOrganizationNumber = "302";
        o.orderStatus = status;
        o.payStatus = status == 5 ? 1 : 0;
        o.orderAmount = 199;
        o.verificationCode = "V" + number;
        o.payDeadline = System.currentTimeMillis() + 600_000;
        // The order goes into the shared state list, so only requests made after this call can
        // return it.
        Backend.state().orders.add(o);
        return o;
    }

    /**
     * Looks through the attached fragments for the one of the given tab class and returns its
     * order list. It throws when that tab has not been created, so a tab must be opened before its
     * list is read.
     */
    private static PullToRefreshListView ptr(FFPersonalOrderActivity orders, Class<? extends Fragment> tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return (PullToRefreshListView) f.getView().findViewById(R.id.lv_order_record);
        throw new AssertionError("tab not shown: " + tab.getSimpleName());
    }

    private static ListView list(FFPersonalOrderActivity orders, Class<? extends Fragment> tab) {
        // The ListView inside the pull-to-refresh wrapper. Its adapter counts the header row.
        return ptr(orders, tab).getRefreshableView();
    }

    /** The row the adapter draws for the first order (the pull-to-refresh header is row 0). */
    private static View firstRow(ListView list) {
        // Draws the row with no convertView, so no state from an earlier row carries over.
        return list.getAdapter().getView(1, null, list);
    }

    private FFPersonalOrderActivity openOrders() {
        FFMainActivity main = openPersonalTab();
        tap(main, R.id.rl_order);
        // Taps the order entry on the personal tab and returns the orders activity that the tap
        // started.
        return follow(main, FFPersonalOrderActivity.class);
    }

    @Test
    public void theTabsListTheOrdersAndOpeningATabClearsItsDot() {
        order("9001", 0);
        order("9002", 5);
        // A value of "1" asks the server to report the done and evaluate dots. The test later
        // waits for both flags to become "0".
        me.showDoneReddot = "1";
        me.showCommentReddot = "1";
        // the tab dots are static: an earlier test may have left them drawn before the server's answer
        FFPersonalOrderActivity.unpaidRed = FFPersonalOrderActivity.orderDoneRed = FFPersonalOrderActivity.evaluateRed = -1;
        final FFPersonalOrderActivity orders = openOrders();
        // Waits for both dots and for an unpaid list whose adapter count is 3. That count is the
        // adapter's whole count, header row included.
        Backend.idleUntil(() -> orders.findViewById(R.id.iv_red_two).getVisibility() == View.VISIBLE
                && orders.findViewById(R.id.iv_red_three).getVisibility() == View.VISIBLE
                && list(orders, FFOrderUnpaidFragment.class).getAdapter().getCount() == 3);
        View unpaid = firstRow(list(orders, FFOrderUnpaidFragment.class));
        assertEquals("少儿英语启蒙班", ((TextView) unpaid.findViewById(R.id.tv_pori_course_name)).getText().toString());
        // The price is the seeded orderAmount of 199, shown as a decimal after a yen sign.
        assertEquals("¥199.0", ((TextView) unpaid.findViewById(R.id.tv_pori_course_price)).getText().toString());
        unpaid.findViewById(R.id.btn_pori_prompt_payment).performClick();
        Intent pay = started(orders);
        assertEquals(FFOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the number of the first unpaid row's order, 9001.
        assertEquals("9001", pay.getStringExtra("orderNumber"));
        unpaid.findViewById(R.id.rl_item).performClick();
        assertEquals(FFOrderInfoActivity.class.getName(), started(orders).getComponent().getClassName());

        // Opening the done tab hides its dot straight away; the server flag is cleared afterwards.
        orders.findViewById(R.id.rl_pot_done).performClick();
        assertEquals(View.GONE, orders.findViewById(R.id.iv_red_two).getVisibility());
        // Waits for the server to clear the done flag and for the done tab's list to load.
        Backend.idleUntil(() -> "0".equals(me.showDoneReddot) && list(orders, FFOrderDoneFragment.class).getAdapter().getCount() == 3);
        View done = firstRow(list(orders, FFOrderDoneFragment.class));
        // The paid order's button shows the stay-in-class text, and tapping it asks the started
        // screen to jump to the timetable through the action_jump extra.
        assertEquals(orders.getString(R.string.personal_pordi_btn_stay), ((TextView) done.findViewById(R.id.btn_pordi_payment)).getText().toString());
        done.findViewById(R.id.btn_pordi_payment).performClick();
        assertEquals("com.mirero.ffeducation.JUMP_TIME_TABLE", started(orders).getStringExtra("action_jump"));

        orders.findViewById(R.id.rl_pot_evaluate).performClick();
        assertEquals(View.GONE, orders.findViewById(R.id.iv_red_three).getVisibility());
        Backend.idleUntil(() -> "0".equals(me.showCommentReddot));
    }

    @Test
    public void aFinishedCourseRowDrawnOverAPaidOneShowsNoButtons() {
        order("9004", 6);
        order("9005", 5);
        final FFPersonalOrderActivity orders = openOrders();
        tap(orders, R.id.rl_pot_done);
        // The count again includes the header row.
        Backend.idleUntil(() -> list(orders, FFOrderDoneFragment.class).getAdapter().getCount() == 4);
        ListView list = list(orders, FFOrderDoneFragment.class);
        View paid = firstRow(list);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.btn_prodi_order_class).getVisibility());
        // Position 2 is the second order row after the header, drawn into the paid row's recycled
        // view.
        View finished = list.getAdapter().getView(2, paid, list);
        assertEquals(View.GONE, finished.findViewById(R.id.btn_pordi_payment).getVisibility());
        assertEquals(View.GONE, finished.findViewById(R.id.btn_prodi_order_class).getVisibility());
    }

    @Test
    public void aPaidCourseIsEvaluatedWithStarsAndText() {
        State.Order paid = order("9003", 5);
        final FFPersonalOrderActivity orders = openOrders();
        tap(orders, R.id.rl_pot_evaluate);
        Backend.idleUntil(() -> list(orders, FFOrderEvaluateFragment.class).getAdapter().getCount() == 3);
        // The evaluate button starts the review screen for a result.
        firstRow(list(orders, FFOrderEvaluateFragment.class)).findViewById(R.id.btn_pordi_evaluate).performClick();

        // Because the review screen was started for a result, its intent is taken from that queue
        // and used to build the screen.
        Intent intent = shadowOf(orders).getNextStartedActivityForResult().intent;
        final FFEvaluateCourseActivity evaluate = Robolectric.buildActivity(FFEvaluateCourseActivity.class, intent).setup().get();
        assertEquals("少儿英语启蒙班", ((TextView) evaluate.findViewById(R.id.tv_ec_course_name)).getText().toString());
        tap(evaluate, R.id.btn_evaluate_publish);
        // Publishing with no rating or text is refused, and the evaluate prompt is shown as a
        // toast.
        assertEquals(evaluate.getString(R.string.evaluate), ShadowToast.getTextOfLatestToast());

        ((FFBaseRatingView) evaluate.findViewById(R.id.rv_ec_course_score_big)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.et_advice)).setText("老师讲得很清楚");
        Backend.idleUntil(() -> true);
        tap(evaluate, R.id.btn_evaluate_publish);
        // The review is sent asynchronously, so the test waits for the success toast.
        Backend.idleUntil(() -> evaluate.getString(R.string.evaluate_success).equals(ShadowToast.getTextOfLatestToast()));
        // The backend marks the same seeded order object as reviewed by setting isReview to 1.
        assertEquals(1, paid.isReview);
        // The newest review is the last one added to the list.
        State.Review review = Backend.state().reviews.get(Backend.state().reviews.size() - 1);
        assertEquals("老师讲得很清楚", review.content);
        // The 4-star rating is stored as an average score of 4.0, checked within 0.01.
        assertEquals(4.0, review.averageScore, 0.01);

        // Refreshing the tab reloads the orders. After that, the reviewed order's row hides its
        // evaluate button.
        ptr(orders, FFOrderEvaluateFragment.class).autoRefresh();
        Backend.idleUntil(() -> firstRow(list(orders, FFOrderEvaluateFragment.class)).findViewById(R.id.btn_pordi_evaluate).getVisibility() == View.GONE);
    }
}
