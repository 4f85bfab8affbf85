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

import java.lang.reflect.Field;
import java.time.Duration;

import backend.State;
import butterknife.internal.DebouncingOnClickListener;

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

    /** Reseeds the backend stand-in and signs out (the preferences outlive a test). */
    public static void reset() {
        Backend.reset();
        try {
            // ButterKnife's debounce flag is static; a test that ends right after a click leaves it off
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        FFLoginManager.clearCustomerID();
        FFLoginManager.cleanAccessToken();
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
        tap(main, R.id.ll_tab_mine);
        return main;
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen {@code from} started (permission requests and other system intents skipped). */
    public static Intent started(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Builds the activity that {@code from} started, with that very intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
