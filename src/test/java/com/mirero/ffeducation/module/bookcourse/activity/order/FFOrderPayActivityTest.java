/*
 * Robolectric test of the pay screen for an order just checked out for course 501. It waits until
 * tv_pay_id shows the order number, then taps rl_pay_wechat and expects only a dialog that closes
 * without starting a screen. Next it taps rl_pay_fft and expects the H5 pay activity to start.
 * Afterwards Backend must still hold the order with payStatus and orderStatus both at 0.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvalio.pay.libsdk.sdk.FfanH5PayActivity;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J10: paying an order; WeChat and the wallet/H5 page are billing and leave it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class FFOrderPayActivityTest {

    @Before
    public void setUp() {
        OrderFixtures.login();
    }

    @Test
    public void payingLeavesTheOrderUnpaid() {
        final String orderNumber = OrderFixtures.checkout("501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFOrderPayActivity.class).putExtra("orderNumber", orderNumber);
        final FFOrderPayActivity activity = Robolectric.buildActivity(FFOrderPayActivity.class, intent).setup().get();
        final TextView id = (TextView) activity.findViewById(R.id.tv_pay_id);
        // Page content is checked only once tv_pay_id matches the order number, which shows the
        // order has loaded.
        Backend.idleUntil(() -> orderNumber.equals(id.getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_pay_wechat).getVisibility());

        activity.findViewById(R.id.rl_pay_wechat).performClick();
        // The first payment row leads only to a dialog. Once the dialog has closed, no activity
        // may have been started.
        Backend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.rl_pay_fft).performClick();
        final Intent[] next = new Intent[1];
        // Same one-element array capture as checkout() in FFOrderBookActivityTest, so the intent
        // removed by getNextStartedActivity is kept.
        Backend.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(FfanH5PayActivity.class.getName(), next[0].getComponent().getClassName());
        // Opening the H5 page must not change the order. Both status fields stay at 0, the value
        // the detail screen shows as 待支付.
        assertEquals(0, Backend.state().order(orderNumber).payStatus);
        assertEquals(0, Backend.state().order(orderNumber).orderStatus);
    }
}
