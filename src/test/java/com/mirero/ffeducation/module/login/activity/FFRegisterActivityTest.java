/*
 * Robolectric tests for two-step registration. The register screen, opened from the login screen's
 * title link, checks the phone and the verification code; the set-password screen then sends the
 * password and an optional invite code and logs the new customer in. Each test reads issued codes
 * from Backend's code table. The refusal test checks that a failed step leaves no customer, no
 * session and the issued code still stored.
 */
package com.mirero.ffeducation.module.login.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.personal.activity.FFAgreementActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.State;

import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.click;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.nextStarted;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.dialogTitle;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FFRegisterActivityTest {

    /**
     * Has no customer on the backend when a test starts, so registration accepts it; the PHONE
     * constant from FFLoginActivityTest is the registered number.
     */
    static final String NEW_PHONE = "13900000009";

    @Before
    public void loggedOut() throws Exception {
        new FFLoginActivityTest().loggedOut();
    }

    /** The register screen as the login screen's title link opens it. */
    static FFRegisterActivity openFromLogin() {
        FFLoginActivity login = FFLoginActivityTest.open(null);
        click(login, R.id.titleRightTV);
        Intent next = nextStarted(login);
        assertEquals(FFRegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FFRegisterActivity.class, next).setup().get();
    }

    static void getCode(FFRegisterActivity register, String phone) {
        type(register, R.id.et_accout_login, phone);
        click(register, R.id.tv_getcode);
        // Ends on whichever reply comes first: the code-sent toast on success, or a dialog when
        // the number is refused.
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null || dialogTitle() != null);
    }

    @Test
    public void registerThenLogInWithTheNewPassword() {
        FFRegisterActivity register = openFromLogin();
        getCode(register, NEW_PHONE);
        assertEquals(register.getString(R.string.login_code_set), ShadowToast.getTextOfLatestToast());
        // The agreement box must be ticked before the next step; without it the screen refuses
        // with a toast.
        click(register, R.id.iv_agree);
        type(register, R.id.et_code, Backend.state().codes.get(NEW_PHONE + "/0"));
        click(register, R.id.next_step);
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the intent it found back to the test.
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = nextStarted(register)) != null);
        assertEquals(FFSetPwdActivity.class.getName(), next[0].getComponent().getClassName());

        FFSetPwdActivity setPwd = Robolectric.buildActivity(FFSetPwdActivity.class, next[0]).setup().get();
        type(setPwd, R.id.et_pwd, "abc123");
        type(setPwd, R.id.et_pwd_more, "abc123");
        click(setPwd, R.id.btn_finish);
        // Registration ends in an automatic login, so a non-empty access token shows that the
        // reply has arrived and been stored.
        Backend.idleUntil(() -> !FFLoginManager.getAccessToken().isEmpty());

        State.Customer c = Backend.state().customerByMobile(NEW_PHONE);
        assertEquals("abc123", c.password);
        assertEquals(c.customerNumber, FFLoginManager.getCustomerID());
        assertEquals(c.tokenId, FFLoginManager.getAccessToken());
        Intent home = nextStarted(setPwd);
        assertEquals(FFMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("com.mirero.ffeducation.JUMP_HOME", home.getStringExtra("action_jump"));

        // Drops the session the registration created, so a normal login with the new password is
        // tested on its own.
        FFLoginActivityTest.clearSession();
        FFLoginActivityTest.logIn(NEW_PHONE, "abc123");
        assertEquals(Backend.state().customerByMobile(NEW_PHONE).tokenId, FFLoginManager.getAccessToken());
    }

    @Test
    public void userAgreementOpensFromTheLink() {
        FFRegisterActivity register = openFromLogin();
        TextView link = register.findViewById(R.id.tv_user_agreement);
        Spanned text = (Spanned) link.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The single clickable span covers login_read from index 7 to its end, so the first seven
        // characters are plain text and only the rest is a link.
        assertEquals(register.getString(R.string.login_read).substring(7), text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        spans[0].onClick(link);
        Intent intent = nextStarted(register);
        assertEquals(FFAgreementActivity.class.getName(), intent.getComponent().getClassName());
        FFAgreementActivity agreement = Robolectric.buildActivity(FFAgreementActivity.class, intent).setup().get();
        // Only checks that the web view was given some URL to load, not which one.
        assertNotNull(shadowOf((WebView) agreement.findViewById(R.id.agree_webview)).getLastLoadedUrl());
    }

    @Test
    public void registerStepsRefuseWhatTheServerOrTheRulesRefuse() {
        FFRegisterActivity register = openFromLogin();
        getCode(register, FFLoginActivityTest.PHONE);
        // The already-registered phone is refused with a dialog before any code is sent.
        assertEquals(register.getString(R.string.login_registered_phone), dialogTitle());

        getCode(register, NEW_PHONE);
        // The refusal dialog from the previous step is still the latest one, so getCode returns at
        // once; this wait is what actually holds until the code-sent toast appears.
        Backend.idleUntil(() -> register.getString(R.string.login_code_set).equals(ShadowToast.getTextOfLatestToast()));
        // Chooses a code that cannot match the issued one: if the issued code is 000000 the test
        // types 111111, otherwise it types 000000.
        type(register, R.id.et_code, "000000".equals(Backend.state().codes.get(NEW_PHONE + "/0")) ? "111111" : "000000");
        click(register, R.id.next_step);
        assertEquals(register.getString(R.string.login_read_first), ShadowToast.getTextOfLatestToast());

        click(register, R.id.iv_agree);
        click(register, R.id.next_step);
        Backend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(register));

        // Builds the set-password intent by hand, with mobile and verifyCode extras and the real
        // issued code, so only this step's own checks can refuse.
        Intent step2 = new Intent().putExtra("mobile", NEW_PHONE).putExtra("verifyCode", Backend.state().codes.get(NEW_PHONE + "/0"));
        FFSetPwdActivity setPwd = Robolectric.buildActivity(FFSetPwdActivity.class, step2).setup().get();
        type(setPwd, R.id.et_pwd, "abc123");
        type(setPwd, R.id.et_pwd_more, "abc124");
        click(setPwd, R.id.btn_finish);
        // Mismatched passwords are caught on the screen without a request.
        assertEquals(setPwd.getString(R.string.login_inputpwd_different), ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.et_pwd_more, "abc123");
        type(setPwd, R.id.et_invitecode, "NOSUCH");
        click(setPwd, R.id.btn_finish);
        Backend.idleUntil(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The unknown invite code makes the backend refuse the whole registration: no customer is
        // created, nobody is logged in and the issued code stays in the table.
        assertNull(Backend.state().customerByMobile(NEW_PHONE));
        assertTrue(FFLoginManager.needLogin());
        assertNotNull(Backend.state().codes.get(NEW_PHONE + "/0"));
    }
}
