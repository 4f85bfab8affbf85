/*
 * Robolectric tests for the settings screen and the screens it opens: service call, password
 * change, feedback, about, user agreement, help and logout. setUp resets state, signs in and opens
 * the personal tab, which is kept in main. Each test then moves between screens by tapping a view
 * and following the activity that was started. Feedback tests check the Backend feedback list and
 * toasts. One test points BaseApi's production base URL at an unreachable local port to force a
 * network error.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ff.framework.https.BaseApi;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.login.activity.FFReSetPwdActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.personal.PersonalTestSupport;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mirero.ffeducation.module.personal.PersonalTestSupport.follow;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.tap;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.openPersonalTab;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.signIn;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFSettingActivityTest {

    /**
     * The main activity with the personal tab open. The logout test replaces it with a new one to
     * see the guest view.
     */
    private FFMainActivity main;

    @Before
    public void setUp() {
        PersonalTestSupport.reset();
        signIn();
        main = openPersonalTab();
    }

    private FFSettingActivity openSettings() {
        tap(main, R.id.iv_personal_settings);
        return follow(main, FFSettingActivity.class);
    }

    @Test
    public void settingsShowTheVersionCallTheServiceAndOpenThePasswordChange() {
        FFSettingActivity settings = openSettings();
        // The version is shown with a v prefix.
        assertEquals("v1.0.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        tap(settings, R.id.rl_connect_service);
        // The service entry asks for confirmation in a dialog; its right button confirms and
        // starts the dialer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals("tel:4000000000", dial.getDataString());

        Backend.idleUntil(() -> true);
        tap(settings, R.id.rl_modify_pwd);
        Intent reset = started(settings);
        assertEquals(FFReSetPwdActivity.class.getName(), reset.getComponent().getClassName());
        // The false default makes the assertion fail if the fromsetting extra is missing.
        assertTrue(reset.getBooleanExtra("fromsetting", false));
    }

    @Test
    public void feedbackIsSavedOnTheServerAndOver200CharactersIsRefused() {
        FFSettingActivity settings = openSettings();
        tap(settings, R.id.rl_advice);
        final FFAdviceActivity advice = follow(settings, FFAdviceActivity.class);
        EditText text = (EditText) advice.findViewById(R.id.et_advice);
        // new char[201] holds 201 '\0' characters, and each is replaced with the same character.
        // The result is 201 characters, one over the 200 limit.
        text.setText(new String(new char[201]).replace('\0', '课'));
        tap(advice, R.id.btn_submit);
        assertEquals(advice.getString(R.string.connect_content_limit), ShadowToast.getTextOfLatestToast());
        // Refused text never reaches the server, so the feedback list stays empty.
        assertEquals(0, Backend.state().feedback.size());

        text.setText("希望增加周末的课程");
        Backend.idleUntil(() -> true);
        tap(advice, R.id.btn_submit);
        // The advice screen finishes after a successful send, so the test waits for that.
        Backend.idleUntil(advice::isFinishing);
        // Feedback records are JSON objects, read with get("content").getAsString().
        assertEquals("希望增加周末的课程", Backend.state().feedback.get(0).get("content").getAsString());
        assertEquals(advice.getString(R.string.advice_suc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackThatCannotBeSentSaysSoInsteadOfThanking() {
        FFSettingActivity settings = openSettings();
        tap(settings, R.id.rl_advice);
        final FFAdviceActivity advice = follow(settings, FFAdviceActivity.class);
        ((EditText) advice.findViewById(R.id.et_advice)).setText("希望增加周末的课程");
        // Port 1 on the loopback address refuses the connection, so the next send fails.
        BaseApi.API_BASE_PRD_URL = "http://127.0.0.1:1/educlient/v1/";
        Backend.idleUntil(() -> true);
        tap(advice, R.id.btn_submit);
        // Waits for any toast, since the failure is reported asynchronously.
        Backend.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("哎呀，网络错误，请重新尝试!", ShadowToast.getTextOfLatestToast());
        // On failure the advice screen stays open.
        assertFalse(advice.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheUserAgreement() {
        FFSettingActivity settings = openSettings();
        tap(settings, R.id.rl_about_ff);
        FFAboutGalvaLioActivity about = follow(settings, FFAboutGalvaLioActivity.class);
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        tap(about, R.id.tv_agreement);
        FFAgreementActivity agreement = follow(about, FFAgreementActivity.class);
        // The agreement is a bundled raw HTML resource, loaded through an android_res file URL.
        assertEquals("file:///android_res/raw/personal_agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.agree_webview)).getLastLoadedUrl());
    }

    @Test
    public void helpOpensFromTheTabAndCloses() {
        // Help is opened directly from the personal tab, not from settings.
        tap(main, R.id.rl_help);
        FFHelpActivity help = follow(main, FFHelpActivity.class);
        assertEquals("file:///android_res/raw/personal_help.html",
                shadowOf((WebView) help.findViewById(R.id.wv_help_detail)).getLastLoadedUrl());
        tap(help, R.id.tv_help_close);
        assertTrue(help.isFinishing());
    }

    @Test
    public void loggingOutBringsTheLoginPromptBack() {
        FFSettingActivity settings = openSettings();
        tap(settings, R.id.btn_loginout);
        // The logout button asks for confirmation; the dialog's right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        // After confirming, FFLoginManager reports that a login is needed and the settings screen
        // finishes.
        assertTrue(FFLoginManager.needLogin());
        assertTrue(settings.isFinishing());
        // A new main activity is opened so the tab is drawn for a guest.
        main = openPersonalTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.personal_reg_login_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_nickname_layout).getVisibility());
    }
}
