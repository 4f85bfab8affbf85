/*
 * Robolectric tests for the password reset screen, reached either from the login screen's
 * forgotten-password link or from the settings screen's change-password row. Both paths finish
 * through resetTo, which requests a code, reads it straight from Backend's code table and submits
 * it. The tests then check the password stored on the backend and the session left behind. The
 * last test covers refusals: an unregistered phone, two passwords that differ and a wrong code.
 */
package com.mirero.ffeducation.module.login.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mirero.ffeducation.R;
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
import org.robolectric.shadows.ShadowToast;

import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.PHONE;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.click;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.nextStarted;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.dialogTitle;
import static com.mirero.ffeducation.module.login.activity.FFLoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FFReSetPwdActivityTest {

    @Before
    public void loggedOut() throws Exception {
        new FFLoginActivityTest().loggedOut();
    }

    /**
     * Expects the phone field to be filled already. Codes are kept in Backend.state().codes under
     * the phone plus a suffix. This flow's code is filed under "/2" while registration uses "/0",
     * so the wait ends only when the reset code itself has been issued.
     */
    static void resetTo(FFReSetPwdActivity reset, String password) {
        click(reset, R.id.tv_getcode);
        Backend.idleUntil(() -> Backend.state().codes.containsKey(PHONE + "/2"));
        type(reset, R.id.et_code, Backend.state().codes.get(PHONE + "/2"));
        type(reset, R.id.et_pwd, password);
        type(reset, R.id.et_pwd_more, password);
        click(reset, R.id.btn_reset);
        // The reply is asynchronous, so the wait ends at the first dialog. Its title must be the
        // success text, and the left button closes it.
        Backend.idleUntil(() -> dialogTitle() != null);
        assertEquals(reset.getString(R.string.login_reset_suc), dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
    }

    @Test
    public void forgottenPasswordResetThenLogInWithTheNewOne() {
        FFLoginActivity login = FFLoginActivityTest.open(null);
        click(login, R.id.tv_forget_pwd);
        FFReSetPwdActivity reset = Robolectric.buildActivity(FFReSetPwdActivity.class, nextStarted(login)).setup().get();
        // When the screen is opened from login the phone field is empty and must be typed; when it
        // is opened from settings it comes prefilled.
        type(reset, R.id.et_accout, PHONE);
        resetTo(reset, "newpass1");

        assertEquals("newpass1", Backend.state().customerByMobile(PHONE).password);
        // After success the reset screen starts the login screen with a from_resetpwd flag and
        // finishes itself.
        Intent back = nextStarted(reset);
        assertEquals(FFLoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("from_resetpwd", false));
        assertTrue(reset.isFinishing());

        FFLoginActivity again = FFLoginActivityTest.open(back);
        type(again, R.id.et_accout, PHONE);
        type(again, R.id.et_pwd, "123456");
        click(again, R.id.btn_login);
        // The old password now gets the wrong-password toast from the backend.
        Backend.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        FFLoginActivityTest.logIn(PHONE, "newpass1");
        assertEquals(Backend.state().customerByMobile(PHONE).tokenId, FFLoginManager.getAccessToken());
    }

    @Test
    public void changeFromSettingsKeepsThePhoneAndLogsOut() {
        FFLoginActivityTest.logIn(PHONE, "123456");
        ActivityController<FFMainActivity> main = Robolectric.buildActivity(FFMainActivity.class).setup();
        click(main.get(), R.id.ll_tab_mine);
        Backend.idleUntil(() -> "小明".equals(((TextView) main.get().findViewById(R.id.tv_nickname)).getText().toString()));
        click(main.get(), R.id.iv_personal_settings);
        FFSettingActivity settings = Robolectric.buildActivity(FFSettingActivity.class, nextStarted(main.get())).setup().get();
        click(settings, R.id.rl_modify_pwd);
        FFReSetPwdActivity reset = Robolectric.buildActivity(FFReSetPwdActivity.class, nextStarted(settings)).setup().get();
        EditText phone = reset.findViewById(R.id.et_accout);
        // When opened from settings, the field holds the logged-in account's phone and is
        // disabled, so the number cannot be changed.
        assertEquals(PHONE, phone.getText().toString());
        assertFalse(phone.isEnabled());

        resetTo(reset, "newpass2");
        assertEquals("newpass2", Backend.state().customerByMobile(PHONE).password);
        // A password change made from settings also ends the session.
        assertTrue(FFLoginManager.needLogin());
    }

    @Test
    public void resetRefusesBadInputAndWrongCodes() {
        FFReSetPwdActivity reset = Robolectric.buildActivity(FFReSetPwdActivity.class).setup().get();
        // This number has no customer on the backend, so the request for a reset code is refused
        // with a dialog before any password is checked.
        type(reset, R.id.et_accout, "13900000009");
        click(reset, R.id.tv_getcode);
        Backend.idleUntil(() -> dialogTitle() != null);
        assertEquals(reset.getString(R.string.login__phone_registed_no), dialogTitle());
        ShadowDialog.getLatestDialog().dismiss();

        type(reset, R.id.et_accout, PHONE);
        type(reset, R.id.et_pwd, "newpass1");
        type(reset, R.id.et_pwd_more, "newpass2");
        type(reset, R.id.et_code, "1");
        click(reset, R.id.btn_reset);
        // This is asserted without idling because the two password fields are compared on the
        // screen itself, so no request is sent.
        assertEquals(reset.getString(R.string.login_inputpwd_different), ShadowToast.getTextOfLatestToast());

        type(reset, R.id.et_pwd_more, "newpass1");
        click(reset, R.id.btn_reset);
        // With matching passwords the wrong code reaches the backend, which answers with the
        // wrong-code toast and leaves the original password in place.
        Backend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", Backend.state().customerByMobile(PHONE).password);
    }
}
