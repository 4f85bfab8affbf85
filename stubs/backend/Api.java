/*
 * Stand-in for the app's own backend, which can't be had here: the endpoints of IApiService, each
 * reply computed from the request and the State (see BackendServer).
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class Api {

    static class NotFound extends RuntimeException {
    }

    static final Random RANDOM = new Random();
    static final String NOT_REGISTERED = "该手机号未注册";
    static final String REGISTERED = "该手机号已注册";

    final BackendServer server;
    final State s;
    final Req r;

    Api(BackendServer server, State s, Req r) {
        this.server = server;
        this.s = s;
        this.r = r;
    }

    static Object call(BackendServer server, State s, Req r) {
        return new Api(server, s, r).dispatch();
    }

    Object dispatch() {
        switch (r.method + " " + r.path) {
            case "GET customer/login": return login();
            case "GET customer/verifycode": return verifyCode();
            case "GET customer/checkVerifycode": return checkVerifyCode();
            case "POST customer/register": return register();
            case "PUT customer/resetPasword": return resetPassword();
            case "GET customer/profiles": return profiles();
            case "POST customer/profiles": return updateProfiles();
            default: throw new NotFound();
        }
    }

    // ---- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    String next() {
        return String.valueOf(++s.serial);
    }

    State.Customer customer() {
        String number = r.p("customerNumber");
        State.Customer c = number == null || number.isEmpty() ? r.caller : s.customer(number);
        if (c == null) throw new Fail("请先登录");
        return c;
    }

    void checkCode(String mobile, String sendType, String code) {
        String expected = s.codes.get(mobile + "/" + sendType);
        if (expected == null || !expected.equals(code)) throw new Fail("验证码错误");
    }

    void checkPasswords(String password, String again) {
        if (password == null || password.length() < 6 || password.length() > 20) throw new Fail("密码须为6-20位");
        if (again != null && !again.equals(password)) throw new Fail("两次输入的密码不一致");
    }

    Map<String, Object> session(State.Customer c) {
        c.tokenId = UUID.randomUUID().toString().replace("-", "");
        return map("tokenId", c.tokenId, "customerId", c.customerNumber, "nimToken", "", "nimAccid", "");
    }

    // ---- customer

    Object login() {
        String mobile = r.need("mobile", "请输入手机号");
        State.Customer c = s.customerByMobile(mobile);
        if (c == null) throw new Fail(NOT_REGISTERED);
        if ("1".equals(r.p("loginType"))) {
            checkCode(mobile, "1", r.p("verifyCode"));
            s.codes.remove(mobile + "/1");
        } else if (!c.password.equals(r.p("password"))) {
            throw new Fail("密码错误");
        }
        return session(c);
    }

    Object verifyCode() {
        String mobile = r.need("mobile", "请输入手机号");
        String sendType = r.p("sendType", "1");
        boolean known = s.customerByMobile(mobile) != null;
        if ("0".equals(sendType) && known) throw new Fail(REGISTERED);
        if (!"0".equals(sendType) && !known) throw new Fail(NOT_REGISTERED);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.codes.put(mobile + "/" + sendType, code);
        return "ok";
    }

    Object checkVerifyCode() {
        checkCode(r.need("mobile", "请输入手机号"), "0", r.p("verificationCode"));
        return "ok";
    }

    Object register() {
        String mobile = r.need("mobile", "请输入手机号");
        if (s.customerByMobile(mobile) != null) throw new Fail(REGISTERED);
        checkCode(mobile, "0", r.p("verificationCode"));
        checkPasswords(r.p("password"), r.p("passwordAgain"));
        String invitation = r.p("invitationCode", "");
        State.Customer inviter = null;
        if (!invitation.isEmpty()) {
            for (State.Customer c : s.customers) if (invitation.equals(c.inviteCode)) inviter = c;
            if (inviter == null) throw new Fail("邀请码不存在");
        }
        s.codes.remove(mobile + "/0");
        State.Customer c = new State.Customer();
        c.customerNumber = next();
        c.mobile = mobile;
        c.password = r.p("password");
        c.nickName = "学员" + mobile.substring(Math.max(0, mobile.length() - 4));
        c.inviteCode = "I" + c.customerNumber;
        c.inviterNumber = inviter == null ? null : inviter.customerNumber;
        c.createdAt = System.currentTimeMillis();
        s.customers.add(c);
        return session(c);
    }

    Object resetPassword() {
        String mobile = r.need("mobile", "请输入手机号");
        State.Customer c = s.customerByMobile(mobile);
        if (c == null) throw new Fail(NOT_REGISTERED);
        checkCode(mobile, "2", r.p("verifyCode"));
        checkPasswords(r.p("password"), r.p("passwordAgain"));
        s.codes.remove(mobile + "/2");
        c.password = r.p("password");
        return "ok";
    }

    Object profiles() {
        State.Customer c = customer();
        return map("imagePrefix", server.imagePrefix(), "customerBaseInfo", map(
                "customerNumber", c.customerNumber, "nickName", c.nickName, "realName", c.realName,
                "cellphoneNumber", c.mobile, "headImageName", c.headImageName, "sex", c.sex, "birthday", c.birthday,
                "inviteCode", c.inviteCode, "createdAt", c.createdAt));
    }

    Object updateProfiles() {
        State.Customer c = customer();
        for (String key : r.body.keySet()) {
            String v = r.p(key);
            switch (key) {
                case "nickName": c.nickName = v; break;
                case "realName": c.realName = v; break;
                case "headImageName": c.headImageName = v; break;
                case "sex": c.sex = v; break;
                case "birthday": c.birthday = v; break;
                case "provinceNumber": c.provinceNumber = v; break;
                case "cityNumber": c.cityNumber = v; break;
                case "countyNumber": c.countyNumber = v; break;
                case "stree": c.stree = v; break;
                case "regionSpliceName": c.regionSpliceName = v; break;
                case "inviteCode":
                    if ("NaN".equals(v)) break;
                    State.Customer inviter = null;
                    for (State.Customer o : s.customers) if (v.equals(o.inviteCode) && o != c) inviter = o;
                    if (inviter == null) throw new Fail("邀请码不存在");
                    c.inviterNumber = inviter.customerNumber;
                    break;
                default:
            }
        }
        return "ok";
    }
}
