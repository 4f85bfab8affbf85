/*
 * Robolectric tests for the login session as the main screen sees it. A feature behind login first
 * opens the login screen, and once login succeeds it opens the feature itself. Logging out from
 * settings ends the session and resets the personal tab. Each test drives real activities through
 * the helpers imported from FFLoginActivityTest and waits on Backend for replies, reading the next
 * activity from the queue of started intents in the order they were started.
 */
package com.mirero.ffeducation.module.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.activity.fcollect.FFMyCollectActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.personal.activity.FFSettingActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.PHONE;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.click;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.nextStarted;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.nextStartedName;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.dialogTitle;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FFLoginManagerTest {

    @Before
    public void loggedOut() throws Exception {
        // Reuses the login test's own setup, so these tests start from the same session and
        // backend state as that class.
        new FFLoginActivityTest().loggedOut();
    }

    @Test
    public void loginRequiredOpensLoginThenTheFeature() {
        ActivityController<FFMainActivity> main = Robolectric.buildActivity(FFMainActivity.class).setup();
        click(main.get(), R.id.ll_tab_mine);
        click(main.get(), R.id.rl_collect);
        // The collect row is behind login, so the first intent the click starts is expected to be
        // the login screen rather than the collect screen.
        Intent intent = nextStarted(main.get());
        assertEquals(FFLoginActivity.class.getName(), intent.getComponent().getClassName());
        main.pause();
        FFLoginActivity login = FFLoginActivityTest.open(intent);
        type(login, R.id.et_accout, PHONE);
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        // Login completes asynchronously, so this idles until the main activity has queued the
        // collect screen that was asked for before login.
        Backend.idleUntil(() -> FFMyCollectActivity.class.getName().equals(nextStartedName(main.get())));
        assertFalse(FFLoginManager.needLogin());

        // The loop below drains every intent still queued, so the assertion after the second click
        // reads only the intent that click starts.
        main.resume();
        while (nextStarted(main.get()) != null) ;
        // Now that the user is logged in, the same click opens the collect screen directly.
        click(main.get(), R.id.rl_collect);
        assertEquals(FFMyCollectActivity.class.getName(), nextStartedName(main.get()));
    }

    @Test
    public void logOutFromSettingsClearsTheSessionAndThePersonalTab() {
        FFLoginActivityTest.logIn(PHONE, "123456");
        ActivityController<FFMainActivity> main = Robolectric.buildActivity(FFMainActivity.class).setup();
        click(main.get(), R.id.ll_tab_mine);
        // Waits for the personal tab to show the account's nickname, which means the profile reply
        // has come back.
        Backend.idleUntil(() -> "小明".equals(((TextView) main.get().findViewById(R.id.tv_nickname)).getText().toString()));
        assertFalse(JPushInterface.isPushStopped(main.get()));

        click(main.get(), R.id.iv_personal_settings);
        Intent settingsIntent = nextStarted(main.get());
        main.pause();
        FFSettingActivity settings = Robolectric.buildActivity(FFSettingActivity.class, settingsIntent).setup().get();
        click(settings, R.id.btn_loginout);
        assertEquals(settings.getString(R.string.is_loginout), dialogTitle());
        // The right-hand dialog button confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();

        assertTrue(settings.isFinishing());
        assertTrue(FFLoginManager.needLogin());
        // Logout clears the NIM account id to an empty string but keeps the phone number, and it
        // stops push.
        assertEquals("", FFLoginManager.getNimAccid());
        assertEquals(PHONE, FFLoginManager.getAccout());
        assertTrue(JPushInterface.isPushStopped(settings));
        main.resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.personal_reg_login_layout).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.ll_nickname_layout).getVisibility());
    }
}
