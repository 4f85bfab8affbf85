package com.mirero.ffeducation.module.login.model;

import com.mirero.ffeducation.module.ModelHost;
import com.mirero.ffeducation.module.login.activity.FFILoginActivity;
import com.mirero.ffeducation.module.login.activity.FFIReSetPwdActivity;
import com.mirero.ffeducation.module.login.activity.FFIRegisterActivity;
import com.mirero.ffeducation.module.login.activity.FFISetPwdAcitvity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Login, registration and password reset through the login models, RetrofitUtils and the backend
 * stand-in: what the screens get back and what the server then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class FFLoginModelTest {

    private static final String KNOWN = "13800000001";

    private ModelHost host;
    private final Map<String, String> got = new HashMap<>();

    @Before
    public void setUp() {
        host = ModelHost.start();
    }

    private final FFILoginActivity login = new FFILoginActivity() {
        public void onGetCodeSuccess() { got.put("code", "ok"); }
        public void onGetCodeFail(String cause) { got.put("code", cause); }
        public void onLoginSuccess(String token) { got.put("login", "token:" + token); }
        public void onLoginFail(String reason) { got.put("login", reason); }
    };

    private String await(String key) {
        Backend.idleUntil(() -> got.containsKey(key));
        return got.remove(key);
    }

    private String login(Map<String, String> form) {
        new FFLoginModel(login).login(form, host);
        return await("login");
    }

    private static Map<String, String> form(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private String code(String mobile, String sendType) {
        return Backend.state().codes.get(mobile + "/" + sendType);
    }

    @Test
    public void loginRefusesAWrongPasswordAndAnUnknownPhoneWithTheServersMessage() {
        assertEquals("密码错误", login(form("loginType", "0", "mobile", KNOWN, "password", "654321")));
        assertEquals("该手机号未注册", login(form("loginType", "0", "mobile", "13900000009", "password", "123456")));
        assertEquals("", FFLoginManager.getCustomerID());
    }

    @Test
    public void loginWithPasswordOrSmsCodeStoresTheCustomer() {
        String answer = login(form("loginType", "0", "mobile", KNOWN, "password", "123456"));
        assertEquals("token:" + Backend.state().customerByMobile(KNOWN).tokenId, answer);
        assertEquals("20001", FFLoginManager.getCustomerID());

        new FFLoginModel(login).getCodeForLogin(form("mobile", KNOWN, "sendType", "1"), host);
        assertEquals("ok", await("code"));
        assertEquals("验证码错误", login(form("loginType", "1", "mobile", KNOWN, "verifyCode", "x")));
        answer = login(form("loginType", "1", "mobile", KNOWN, "verifyCode", code(KNOWN, "1")));
        assertEquals("token:" + Backend.state().customerByMobile(KNOWN).tokenId, answer);
    }

    @Test
    public void registerChecksTheCodeThenTheNewCustomerCanLogIn() {
        String mobile = "13700000002";
        FFIRegisterActivity screen = new FFIRegisterActivity() {
            public void onFailVerifyCode(String cause) { got.put("verify", cause); }
            public void onSucVerifyCode() { got.put("verify", "ok"); }
            public void getCodeForRegister(String content) { got.put("code", "ok"); }
            public void getCodeForRegisterFailed(String reason) { got.put("code", reason); }
        };
        FFRegisterModel register = new FFRegisterModel(screen);
        register.getCodeForRegister(form("mobile", KNOWN, "sendType", "0"), host);
        assertEquals("该手机号已注册", await("code"));
        register.getCodeForRegister(form("mobile", mobile, "sendType", "0"), host);
        assertEquals("ok", await("code"));
        register.verifyCode(form("mobile", mobile, "verificationCode", "000000x"), host);
        assertEquals("验证码错误", await("verify"));
        register.verifyCode(form("mobile", mobile, "verificationCode", code(mobile, "0")), host);
        assertEquals("ok", await("verify"));

        FFISetPwdAcitvity setPwd = new FFISetPwdAcitvity() {
            public void onRegisterSuccess(String token) { got.put("register", "token:" + token); }
            public void onRegisterFail(String reason) { got.put("register", reason); }
        };
        new FFSetPwdModel(setPwd).register(form("mobile", mobile, "verificationCode", code(mobile, "0"),
                "password", "abc123", "passwordAgain", "abc123", "invitationCode", "MING01"), host);
        String registered = await("register");
        assertEquals("token:" + Backend.state().customerByMobile(mobile).tokenId, registered);
        assertEquals(Backend.state().customerByMobile(mobile).customerNumber, FFLoginManager.getCustomerID());
        assertEquals("20001", Backend.state().customerByMobile(mobile).inviterNumber);

        String answer = login(form("loginType", "0", "mobile", mobile, "password", "abc123"));
        assertEquals("token:" + Backend.state().customerByMobile(mobile).tokenId, answer);
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        FFIReSetPwdActivity screen = new FFIReSetPwdActivity() {
            public void getCodeFail(String reason) { got.put("code", reason); }
            public void onResetPwdSuccess() { got.put("reset", "ok"); }
            public void onResetPwdFail(String reason) { got.put("reset", reason); }
            public void getCodeForReset() { got.put("code", "ok"); }
        };
        FFResetPwdModel reset = new FFResetPwdModel(screen);
        reset.getCodeForReset(form("mobile", KNOWN, "sendType", "2"), host);
        assertEquals("ok", await("code"));
        reset.resetPwd(form("mobile", KNOWN, "verifyCode", code(KNOWN, "2"), "password", "new123", "passwordAgain", "new124"), host);
        assertEquals("两次输入的密码不一致", await("reset"));
        reset.resetPwd(form("mobile", KNOWN, "verifyCode", code(KNOWN, "2"), "password", "new123", "passwordAgain", "new123"), host);
        assertEquals("ok", await("reset"));

        assertEquals("密码错误", login(form("loginType", "0", "mobile", KNOWN, "password", "123456")));
        String answer = login(form("loginType", "0", "mobile", KNOWN, "password", "new123"));
        assertEquals("token:" + Backend.state().customerByMobile(KNOWN).tokenId, answer);
    }
}
