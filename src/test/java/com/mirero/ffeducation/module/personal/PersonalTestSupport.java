package com.mirero.ffeducation.module.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ff.framework.tools.FSharedPreference;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.robolectric.Robolectric;

import java.time.Duration;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal tests' common steps: sign in as the seeded learner, open the personal tab from the
 * start, and follow a started activity with the intent the app really sent.
 */
public final class PersonalTestSupport {

    public static final String CUSTOMER = "20001";

    private PersonalTestSupport() {
    }

    /** Leaves the learner signed in as a finished login does: customer id, token and account saved. */
    public static State.Customer signIn() {
        State.Customer c = Backend.state().customer(CUSTOMER);
        c.tokenId = "token" + CUSTOMER;
        FFLoginManager.saveCustomerID(c.customerNumber);
        FSharedPreference.getInstance().putString("accessToken", c.tokenId);
        FFLoginManager.saveAccout(c.mobile);
        return c;
    }

    /** Starts the app, lets the splash pass and taps the personal tab. */
    public static FFMainActivity openPersonalTab() {
        FFMainActivity.initialRedStatus();
        FFMainActivity main = Robolectric.buildActivity(FFMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        main.findViewById(R.id.ll_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Builds the activity that {@code from} started last, with that very intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
