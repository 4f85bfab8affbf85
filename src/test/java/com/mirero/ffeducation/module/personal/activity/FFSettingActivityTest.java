package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.login.activity.FFReSetPwdActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mirero.ffeducation.module.personal.PersonalTestSupport.follow;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.openPersonalTab;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFSettingActivityTest {

    private FFMainActivity main;

    @Before
    public void setUp() {
        Backend.reset();
        signIn();
        main = openPersonalTab();
    }

    private FFSettingActivity openSettings() {
        main.findViewById(R.id.iv_personal_settings).performClick();
        return follow(main, FFSettingActivity.class);
    }

    @Test
    public void settingsShowTheVersionCallTheServiceAndOpenThePasswordChange() {
        FFSettingActivity settings = openSettings();
        assertEquals("v1.0.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        settings.findViewById(R.id.rl_connect_service).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        Backend.idleUntil(() -> true);
        settings.findViewById(R.id.rl_modify_pwd).performClick();
        Intent reset = shadowOf(settings).getNextStartedActivity();
        assertEquals(FFReSetPwdActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getBooleanExtra("fromsetting", false));
    }

    @Test
    public void feedbackIsSavedOnTheServerAndOver200CharactersIsRefused() {
        FFSettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_advice).performClick();
        final FFAdviceActivity advice = follow(settings, FFAdviceActivity.class);
        EditText text = (EditText) advice.findViewById(R.id.et_advice);
        text.setText(new String(new char[201]).replace('\0', '课'));
        advice.findViewById(R.id.btn_submit).performClick();
        assertEquals(advice.getString(R.string.connect_content_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.state().feedback.size());

        text.setText("希望增加周末的课程");
        Backend.idleUntil(() -> true);
        advice.findViewById(R.id.btn_submit).performClick();
        Backend.idleUntil(advice::isFinishing);
        assertEquals("希望增加周末的课程", Backend.state().feedback.get(0).get("content").getAsString());
        assertEquals(advice.getString(R.string.advice_suc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheUserAgreement() {
        FFSettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_about_ff).performClick();
        FFAboutGalvaLioActivity about = follow(settings, FFAboutGalvaLioActivity.class);
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        about.findViewById(R.id.tv_agreement).performClick();
        FFAgreementActivity agreement = follow(about, FFAgreementActivity.class);
        assertEquals("file:///android_res/raw/personal_agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.agree_webview)).getLastLoadedUrl());
    }

    @Test
    public void helpOpensFromTheTabAndCloses() {
        main.findViewById(R.id.rl_help).performClick();
        FFHelpActivity help = follow(main, FFHelpActivity.class);
        assertEquals("file:///android_res/raw/personal_help.html",
                shadowOf((WebView) help.findViewById(R.id.wv_help_detail)).getLastLoadedUrl());
        help.findViewById(R.id.tv_help_close).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void loggingOutBringsTheLoginPromptBack() {
        FFSettingActivity settings = openSettings();
        settings.findViewById(R.id.btn_loginout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        assertTrue(FFLoginManager.needLogin());
        assertTrue(settings.isFinishing());
        main = openPersonalTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.personal_reg_login_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_nickname_layout).getVisibility());
    }
}
