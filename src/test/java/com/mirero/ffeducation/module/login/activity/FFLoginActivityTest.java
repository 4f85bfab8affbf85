/*
 * Drives FFLoginActivity and the main screen under Robolectric against the backend. It covers
 * password login from the personal tab, a wrong password, an unregistered phone, SMS-code login,
 * the checks made before any request, and the code button's sixty-second countdown. Before each
 * test the server is reset, ButterKnife's click debouncer is switched back on and the saved
 * session is emptied, so every test starts logged out with clicks accepted. Views are driven
 * directly: text is set on EditTexts, clicks go through performClick after the looper idles, and
 * started screens are read from the shadow activity's started intents.
 */
package com.mirero.ffeducation.module.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ff.framework.tools.FSharedPreference;
import com.ff.framework.view.dialog.FDialog;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.message.view.NimCache;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFLoginActivityTest {

    /**
     * A phone the reset server knows; logging in with it yields customer 20001.
     */
    static final String PHONE = "13800000001";

    @Before
    public void loggedOut() throws Exception {
        Backend.reset();
        // Sets ButterKnife's static enabled flag back to true through reflection, so a test can't
        // start with clicks being dropped because an earlier test's click had not yet re-enabled
        // them.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        clearSession();
    }

    /** The preferences outlive a test's application, so each test starts logged out. */
    static void clearSession() {
        // Tokens are stored as empty strings, and the tests poll for a non-empty token, so each
        // must start from empty.
        FSharedPreference.getInstance().putString("accessToken", "");
        FSharedPreference.getInstance().putString("customerid", "");
        // Also drops FFLoginManager's mLoginAgent.
        FFLoginManager.mLoginAgent = null;
    }

    /**
     * The intent may be null; most tests open the screen with null.
     */
    static FFLoginActivity open(Intent intent) {
        return Robolectric.buildActivity(FFLoginActivity.class, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap: ButterKnife drops a click until the looper has run the previous one's re-enable post. */
    static void click(Activity a, int id) {
        // This also delivers two clicks made one right after the other in a test.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is an FDialog still showing, so
        // idleUntil(dialogTitle() != null) waits for it to appear.
        return d instanceof FDialog && d.isShowing() ? ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString() : null;
    }

    /** The next screen the app started, skipping the system's permission requests; null if none. */
    static Intent nextStarted(Activity a) {
        Intent i;
        do {
            // Each call consumes the intents it skips as well as the one it returns.
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    static String nextStartedName(Activity a) {
        Intent i = nextStarted(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Logs in through the real screen with a password and waits until the token is saved. */
    static void logIn(String phone, String password) {
        FFLoginActivity login = open(null);
        type(login, R.id.et_accout, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        // Returns only once the login has saved an access token.
        Backend.idleUntil(() -> !FFLoginManager.getAccessToken().isEmpty());
    }

    @Test
    public void passwordLoginFromThePersonalTab() {
        ActivityController<FFMainActivity> main = Robolectric.buildActivity(FFMainActivity.class).setup();
        // Opens the personal tab and taps its login prompt, which starts the login screen.
        click(main.get(), R.id.ll_tab_mine);
        click(main.get(), R.id.tv_personal_login);
        Intent intent = nextStarted(main.get());
        // The login intent from the personal tab carries from_resetpwd = true.
        assertTrue(intent.getBooleanExtra("from_resetpwd", false));
        // Pauses the main screen so it can be resumed after login and reload the profile.
        main.pause();
        // Grants the two storage permissions before the login screen is created.
        shadowOf(main.get().getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        FFLoginActivity login = open(intent);
        type(login, R.id.et_accout, PHONE);
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        Backend.idleUntil(() -> !FFLoginManager.getAccessToken().isEmpty());
        // Waits until NimCache holds the account im20001 as well as the saved token.
        Backend.idleUntil(() -> "im20001".equals(NimCache.getAccount()));

        State.Customer c = Backend.state().customerByMobile(PHONE);
        // The saved token, customer ID and account all match the server's customer for PHONE.
        assertEquals(c.tokenId, FFLoginManager.getAccessToken());
        assertEquals("20001", FFLoginManager.getCustomerID());
        assertEquals(PHONE, FFLoginManager.getAccout());
        assertTrue(login.isFinishing());
        // Resuming the main screen loads the nickname and hides the login layout.
        main.resume();
        Backend.idleUntil(() -> "小明".equals(((TextView) main.get().findViewById(R.id.tv_nickname)).getText().toString()));
        assertEquals(View.GONE, main.get().findViewById(R.id.personal_reg_login_layout).getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        FFLoginActivity login = open(null);
        type(login, R.id.et_accout, PHONE);
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // A wrong password leaves the server's message in a toast, the session still needs login,
        // and the screen stays open.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(FFLoginManager.needLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unregisteredPhoneOffersToRegister() {
        FFLoginActivity login = open(null);
        type(login, R.id.et_accout, "13900000009");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        Backend.idleUntil(() -> dialogTitle() != null);

        // An unknown phone brings up a dialog; its right button starts FFRegisterActivity.
        assertEquals(login.getString(R.string.login__phone_registed_no), dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        assertEquals(FFRegisterActivity.class.getName(), nextStartedName(login));
    }

    @Test
    public void codeLoginWithTheSmsCode() {
        FFLoginActivity login = open(null);
        // Switching to code login shows rl_addcode.
        click(login, R.id.code_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_addcode).getVisibility());
        type(login, R.id.et_accout, PHONE);
        click(login, R.id.tv_getcode);
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.login_code_set), ShadowToast.getTextOfLatestToast());

        // The server keeps the code under the phone plus "/1", e.g. "13800000001/1".
        type(login, R.id.et_code, Backend.state().codes.get(PHONE + "/1"));
        click(login, R.id.btn_login);
        Backend.idleUntil(() -> !FFLoginManager.getAccessToken().isEmpty());
        assertEquals(Backend.state().customerByMobile(PHONE).tokenId, FFLoginManager.getAccessToken());
        // After the login the server no longer holds that code.
        assertNull(Backend.state().codes.get(PHONE + "/1"));
    }

    @Test
    public void phoneAndPasswordAreCheckedBeforeAsking() {
        FFLoginActivity login = open(null);
        // An empty phone is refused with a toast before any request.
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.login_phonenum), ShadowToast.getTextOfLatestToast());

        // The screen does not accept this number: the get-code button stays disabled, and login
        // answers with a dialog rather than a toast.
        type(login, R.id.et_accout, "12812345678");
        assertFalse(login.findViewById(R.id.tv_getcode).isEnabled());
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.login_input_right_phone), dialogTitle());
        ShadowDialog.getLatestDialog().dismiss();

        type(login, R.id.et_accout, PHONE);
        assertTrue(login.findViewById(R.id.tv_getcode).isEnabled());
        // A password containing a space gets the password prompt toast.
        type(login, R.id.et_pwd, "12 3456");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.login_pwd_prompt), ShadowToast.getTextOfLatestToast());

        click(login, R.id.code_login);
        click(login, R.id.tv_getcode);
        Backend.idleUntil(() -> Backend.state().codes.containsKey(PHONE + "/1"));
        // A code requested for PHONE is typed with a different number; the dialog appears and
        // PHONE's customer still has no token, so no login took place.
        type(login, R.id.et_accout, "13800000002");
        type(login, R.id.et_code, Backend.state().codes.get(PHONE + "/1"));
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.login_input_right_phone), dialogTitle());
        assertNull(Backend.state().customerByMobile(PHONE).tokenId);
    }

    @Test
    public void codeButtonCountsDownSixtySecondsThenReturns() {
        FFLoginActivity login = open(null);
        click(login, R.id.code_login);
        type(login, R.id.et_accout, PHONE);
        click(login, R.id.tv_getcode);
        // After the code is sent, the countdown shows and the get-code button layout is hidden.
        Backend.idleUntil(() -> login.findViewById(R.id.tv_time_progress).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.ll_getcode).getVisibility());

        // After 30 virtual seconds, 29 to 31 seconds left allows for how the ticks fall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        int left = Integer.parseInt(((TextView) login.findViewById(R.id.tv_time_progress)).getText().toString());
        assertTrue("seconds left " + left, left >= 29 && left <= 31);

        // A further 31 seconds makes 61 in all, past the sixty-second countdown, so the get-code
        // button returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.GONE, login.findViewById(R.id.tv_time_progress).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_getcode).getVisibility());
    }
}
