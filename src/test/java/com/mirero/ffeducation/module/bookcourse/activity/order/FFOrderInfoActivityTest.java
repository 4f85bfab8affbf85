/*
 * Robolectric tests of the order detail screen and the screens it leads to. open() builds
 * FFOrderInfoActivity from an OrderFixtures row, and shows() waits for the order_status label to
 * read a given state. The tests cover cancelling an unpaid order (status 0 to 1) and refunding a
 * paid one through FFOrderRefundActivity (5 to 7). They also cover withdrawing that refund (back
 * to 5), and check that the chat buttons on the course, teacher and order screens open
 * ChatActivity with the right account once a customer id is saved.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.BookTesting;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachInfoActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFConstant;
import com.mirero.ffeducation.module.login.activity.FFLoginActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.testsupport.Backend;
import com.netease.nim.uikit.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12, J13: an order's detail, cancelling it, applying for a refund and withdrawing it; J25: chat with the provider. */
@RunWith(RobolectricTestRunner.class)
public class FFOrderInfoActivityTest {

    @Before
    public void setUp() {
        OrderFixtures.login();
    }

    /**
     * Returns the controller rather than the activity, so a test can drive pause and resume later.
     */
    private ActivityController<FFOrderInfoActivity> open(String orderNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFOrderInfoActivity.class);
        intent.putExtra("orderbean", OrderFixtures.orderRow(orderNumber));
        return Robolectric.buildActivity(FFOrderInfoActivity.class, intent).setup();
    }

    private static void shows(FFOrderInfoActivity activity, final String status) {
        final TextView statusView = (TextView) activity.findViewById(R.id.order_status);
        // The label must equal the status text exactly, so the wait passes only once the screen
        // shows that state.
        Backend.idleUntil(() -> status.equals(statusView.getText().toString()));
    }

    @Test
    public void anUnpaidOrderIsShownAndCancelled() {
        String orderNumber = OrderFixtures.checkout("501");
        FFOrderInfoActivity activity = open(orderNumber).get();
        shows(activity, "待支付");
        assertEquals("订单编号：" + orderNumber, ((TextView) activity.findViewById(R.id.tv_ordernum)).getText().toString());
        assertEquals(activity.getString(R.string.order_to_pay), ((TextView) activity.findViewById(R.id.tv_buy)).getText().toString());

        // For an unpaid order titleRightTV is visible. Tapping it must change both the label and
        // the Backend status to 1.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.titleRightTV).getVisibility());
        activity.findViewById(R.id.titleRightTV).performClick();
        shows(activity, "已取消");
        assertEquals(1, Backend.state().order(orderNumber).orderStatus);
    }

    @Test
    public void aPaidOrderIsRefundedAndTheRefundWithdrawn() {
        final String orderNumber = OrderFixtures.checkout("501");
        // markPaid moves the order to paid before the screen opens, so it loads as 已支付 with the
        // refund action on tv_buy.
        Backend.markPaid(orderNumber);
        ActivityController<FFOrderInfoActivity> controller = open(orderNumber);
        FFOrderInfoActivity info = controller.get();
        shows(info, "已支付");
        TextView buy = (TextView) info.findViewById(R.id.tv_buy);
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals(info.getString(R.string.order_refund), buy.getText().toString());
        buy.performClick();
        Intent refundIntent = shadowOf(info).getNextStartedActivity();
        // The refund screen gets the order number under FFConstant.FFOrderRefund and is built
        // below from this same intent.
        assertEquals(orderNumber, refundIntent.getStringExtra(FFConstant.FFOrderRefund));

        final FFOrderRefundActivity refund = Robolectric.buildActivity(FFOrderRefundActivity.class, refundIntent).setup().get();
        final RecyclerView reasons = (RecyclerView) refund.findViewById(R.id.recyclerView);
        // Three reason rows are expected. Submitting before picking one must show the refund_empty
        // toast.
        Backend.idleUntil(() -> reasons.getChildCount() == 3);
        refund.findViewById(R.id.bt_submit).performClick();
        assertEquals(refund.getString(R.string.refund_empty), ShadowToast.getTextOfLatestToast());
        // Pick reason row 1 and type a note. The stored refundReason is only checked to end with
        // the typed text.
        reasons.getChildAt(1).performClick();
        ((EditText) refund.findViewById(R.id.ed_content)).setText("时间冲突");
        refund.findViewById(R.id.bt_submit).performClick();
        // The refund screen finishes after submitting, and the order is then at status 7, which
        // the detail screen shows as 退款中 (refund in progress).
        Backend.idleUntil(refund::isFinishing);
        assertEquals(7, Backend.state().order(orderNumber).orderStatus);
        assertTrue(Backend.state().order(orderNumber).refundReason.endsWith("时间冲突"));

        // The detail screen is paused and resumed after the refund and is then expected to show
        // 退款中.
        controller.pause().resume();
        shows(info, "退款中");
        assertEquals(info.getString(R.string.order_refund_cancel), buy.getText().toString());
        // The same tv_buy button now reads order_refund_cancel, and tapping it must return the
        // order to status 5.
        buy.performClick();
        shows(info, "已支付");
        assertEquals(5, Backend.state().order(orderNumber).orderStatus);
    }

    private static Intent tap(Activity screen, int id) {
        BookTesting.click(screen.findViewById(id));
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Check that the intent targets ChatActivity before reading its account, so a wrong screen
     * fails here with a clear message.
     */
    private static String chatAccount(Intent intent) {
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(ChatActivity.ACCOUNT);
    }

    @Test
    public void chatButtonsOpenTheProvidersChatAfterLogin() {
        String orderNumber = OrderFixtures.checkout("501");
        BookTesting.logOut();
        Intent courseIntent = new Intent(RuntimeEnvironment.getApplication(), FFBookInfoActivity.class).putExtra("courseNum", "501");
        FFBookInfoActivity course = Robolectric.buildActivity(FFBookInfoActivity.class, courseIntent).setup().get();
        Backend.idleUntil(() -> ((TextView) course.findViewById(R.id.tv_bookname)).length() > 0);
        // While logged out, ll_im on the course screen starts FFLoginActivity.
        assertEquals(FFLoginActivity.class.getName(), tap(course, R.id.ll_im).getComponent().getClassName());

        // Only the customer id is saved, and no login screen runs. That must be enough for the
        // chat buttons to open ChatActivity.
        FFLoginManager.saveCustomerID(OrderFixtures.CUSTOMER);
        // The course and order chat buttons must both use the account of organisation 302, and the
        // teacher button the account of teacher 401.
        String organisation = Backend.state().org("302").nimAccid;
        assertEquals(organisation, chatAccount(tap(course, R.id.ll_im)));

        // The teacher screen is built from the intent that the course's teacher row starts.
        FFTeachInfoActivity teacher = Robolectric.buildActivity(FFTeachInfoActivity.class, tap(course, R.id.rl_teach_team_info)).setup().get();
        Backend.idleUntil(() -> ((TextView) teacher.findViewById(R.id.tv_name)).length() > 0);
        assertEquals(Backend.state().teacher("401").nimAccid, chatAccount(tap(teacher, R.id.tv_im)));

        FFOrderInfoActivity order = open(orderNumber).get();
        shows(order, "待支付");
        assertEquals(organisation, chatAccount(tap(order, R.id.tv_im)));
    }
}
