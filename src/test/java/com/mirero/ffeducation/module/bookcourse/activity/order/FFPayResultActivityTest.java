/*
 * Drives the pay flow through real screens under Robolectric. An order is checked out on the
 * server, the pay screen opens the H5 pay page, and that page's JavaScript bridge is sent a
 * payResult message. The WeChat pay entry screen then forwards to the result screen, whose text is
 * compared with the order's paid state on the server. Each hop reads the intent the previous
 * screen started through next, so every screen must start the following one. A second test opens
 * the result screen for an order number the server does not know and expects the retry view.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.pay.libsdk.sdk.FfanH5PayActivity;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.JsCallJava;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.personal.activity.FFPersonalOrderActivity;
import com.mirero.ffeducation.testsupport.Backend;
import com.mirero.ffeducation.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: after the pay page answers, the result page shows what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class FFPayResultActivityTest {

    @Before
    public void setUp() {
        // Resets the server state and saves the seeded customer as logged in, so the order checked
        // out below belongs to that customer.
        OrderFixtures.login();
    }

    /**
     * Polls through Backend.idleUntil until the activity has started another screen, then returns
     * that intent. The one-element array lets the lambda keep the value it polled, because a
     * lambda can't assign a local. Robolectric's getNextStartedActivity removes the intent it
     * returns, so a second call on the same activity yields its next start.
     */
    private static Intent next(final Activity activity) {
        final Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void theH5PayAnswerLeadsToThePaidResultAndTheCheckInCode() {
        final String orderNumber = OrderFixtures.checkout("501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFOrderPayActivity.class).putExtra("orderNumber", orderNumber);
        final FFOrderPayActivity pay = Robolectric.buildActivity(FFOrderPayActivity.class, intent).setup().get();
        final TextView id = (TextView) pay.findViewById(R.id.tv_pay_id);
        // Waits until the pay screen shows the checked-out order number, so the pay-mode click
        // below acts on a loaded order.
        Backend.idleUntil(() -> orderNumber.equals(id.getText().toString()));
        pay.findViewById(R.id.rl_pay_fft).performClick();
        // Clicking rl_pay_fft starts FfanH5PayActivity, and that intent is used to build the page.
        FfanH5PayActivity page = Robolectric.buildActivity(FfanH5PayActivity.class, next(pay)).setup().get();

        // The order is marked paid on the server before the bridge reports success, so the result
        // screen's query that follows finds it paid.
        Backend.markPaid(orderNumber);
        // Takes the first child of the page's content view as its WebView.
        View webView = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        JsCallJava bridge = (JsCallJava) shadowOf((android.webkit.WebView) webView).getJavascriptInterface("_jsBridge");
        // A payResult message with resultStatus "200"; the page answers by starting
        // WXPayEntryActivity, which in turn starts the result screen with the order number.
        bridge.sendMessage("{\"functionName\":\"payResult\",\"params\":{\"resultStatus\":\"200\",\"resultMessage\":\"\"}}");
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class, next(page)).setup().get();
        Intent resultIntent = next(answer);
        assertEquals(orderNumber, resultIntent.getStringExtra("orderNumber"));
        // The pay screen has finished once the result is forwarded.
        assertTrue(pay.isFinishing());

        FFPayResultActivity result = Robolectric.buildActivity(FFPayResultActivity.class, resultIntent).setup().get();
        final TextView text = (TextView) result.findViewById(R.id.tv_pay);
        // The result text is filled in only after the server answers, so the test waits for any
        // text before comparing.
        Backend.idleUntil(() -> text.getText().length() > 0);
        assertEquals(result.getString(R.string.pay_success), text.getText().toString());
        checkInCodeOfThePaidOrder(result);
    }

    /** J23: "look" opens the done orders, whose row shows the paid order's check-in QR code. */
    private static void checkInCodeOfThePaidOrder(FFPayResultActivity result) {
        // Tapping tv_look starts the orders screen with pay_status 1.
        result.findViewById(R.id.tv_look).performClick();
        Intent ordersIntent = next(result);
        assertEquals(1, ordersIntent.getIntExtra("pay_status", -1));
        final FFPersonalOrderActivity orders = Robolectric.buildActivity(FFPersonalOrderActivity.class, ordersIntent).setup().get();
        final ListView[] list = new ListView[1];
        Backend.idleUntil(() -> {
            // Re-reads the first fragment and its list on every poll, because both are built after
            // the activity starts.
            Fragment done = orders.getSupportFragmentManager().getFragments().get(0);
            list[0] = ((PullToRefreshListView) done.getView().findViewById(R.id.lv_order_record)).getRefreshableView();
            return list[0].getAdapter() != null && list[0].getAdapter().getCount() == 3;
        });
        // Builds adapter row 1 directly, without laying the list out, and taps its class button.
        View row = list[0].getAdapter().getView(1, null, list[0]);
        row.findViewById(R.id.btn_prodi_order_class).performClick();
        PopupWindow code = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(code.isShowing());
        // A non-null drawable on img_scan shows the check-in code image was set.
        assertNotNull(((ImageView) code.getContentView().findViewById(R.id.img_scan)).getDrawable());
        code.getContentView().findViewById(R.id.scaner_close).performClick();
        assertFalse(code.isShowing());
    }

    @Test
    public void anUnknownOrderShowsTheRetryView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFPayResultActivity.class).putExtra("orderNumber", "1");
        final FFPayResultActivity result = Robolectric.buildActivity(FFPayResultActivity.class, intent).setup().get();
        // After the reset the server has no order "1", so the result screen shows its refresh view
        // and hides the result layout.
        Backend.idleUntil(() -> result.findViewById(R.id.tv_errorview_fresh).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.ll_pay_result_root).getVisibility());
    }
}
