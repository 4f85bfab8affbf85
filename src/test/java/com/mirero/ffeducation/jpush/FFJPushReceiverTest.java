/*
 * Sends push messages as the broadcasts the receiver listens for, and checks their effect on the
 * main screen's red-dot flags and views. The flags are static fields of FFMainActivity, so each
 * test sets them before acting.
 */
package com.mirero.ffeducation.jpush;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ff.framework.tools.FSharedPreference;
import com.mirero.ffeducation.MyApp;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivityTest;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFJPushReceiverTest {

    @Test
    public void systemMessagePushLightsTheMessageDots() {
        Backend.reset();
        // Sets up a logged-in customer with both notify statuses on and the first-time flags
        // cleared; initialRedStatus resets the static dot flags first.
        FSharedPreference.getInstance().putString("customerid", "20001");
        FFMainActivity.initialRedStatus();
        FFMainActivity.isfirstForSys = false;
        FFMainActivity.isfirstForActivity = false;
        MyApp.getAppContext().ffjPushControl.setNotifySysStatus(true);
        MyApp.getAppContext().ffjPushControl.setNotifyActivityStatus(true);
        FFMainActivity main = FFMainActivityTest.startAfterSplash().get();
        // The test waits until neither flag is -1, so both dot answers have landed before the home
        // dot is checked as hidden.
        Backend.idleUntil(() -> FFMainActivity.isCouponRed != -1 && FFMainActivity.isMyOrderRed != -1);
        assertEquals(View.GONE, main.findViewById(R.id.iv_msg_red_home).getVisibility());

        push("system");

        // A system push turns the system notify status off and lights the dots on the home page
        // and on the tab.
        assertFalse(MyApp.getAppContext().ffjPushControl.getNotifySysStatus());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_msg_red_home).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_msg_red_tab).getVisibility());
    }

    @Test
    public void eachPushReachesItsOwnHandlingAfterAnother() {
        Backend.reset();
        FSharedPreference.getInstance().putString("customerid", "");
        FFMainActivityTest.startAfterSplash();
        // dot answers an earlier screen still awaits land first
        long settled = System.currentTimeMillis() + 500;
        Backend.idleUntil(() -> System.currentTimeMillis() > settled);
        // All four flags start at 1, so each push shows its effect by turning its own flag to 0.
        FFMainActivity.isCouponRed = FFMainActivity.isMyOrderRed = FFMainActivity.isSystemMsgRed = FFMainActivity.isActivityMsgRed = 1;
        push("coupon");
        assertEquals(0, FFMainActivity.isCouponRed);
        push("order");
        assertEquals(0, FFMainActivity.isMyOrderRed);
        push("system");
        assertEquals(0, FFMainActivity.isSystemMsgRed);
        push("activity");
        assertEquals(0, FFMainActivity.isActivityMsgRed);
    }

    private static void push(String type) {
        // The action, the app package as category and a JSON extra with a type field make up a
        // received message. idle then runs the receiver, because the broadcast is delivered on the
        // main looper.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory("com.mirero.ffeducation").putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
