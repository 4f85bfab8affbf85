/*
 * Makes real Retrofit calls through RetrofitUtils against an HTTP server running in the test on
 * the loopback address, and records what BaseCallback reports. Each test sets the next reply's
 * status code and body, calls getPersonalInfo, and waits until onAfter has run. It then checks the
 * outcome string along with the token and path the server received. The server must be started and
 * the base URL rewritten in @Before, before any call is made.
 */
package com.ff.framework.https;

import com.ff.framework.FApplication;
import com.ff.framework.ui.TestActivity;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.testsupport.Backend;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** BaseCallback's status handling, through RetrofitUtils, against a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FApplication.class)
public class BaseCallbackTest {

    private HttpServer server;
    /**
     * Set by call() before each request and read by the server handler.
     */
    private int httpCode;
    private String body;
    private String token;
    private String path;
    /**
     * Written by the callback; token and path are written by the server handler.
     */
    private String result;
    private int after;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which the base URL then reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            token = exchange.getRequestHeaders().getFirst("accessToken");
            path = exchange.getRequestURI().toString();
            // The content length is taken from the UTF-8 bytes, not the characters: a
            // two-character Chinese name is six bytes.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(httpCode, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // A static field, so RetrofitUtils instances created after this point target this server.
        BaseApi.API_BASE_PRD_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/educlient/v1/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void call(int code, String answer) {
        httpCode = code;
        body = answer;
        // Reset so that a second call in the same test cannot pass using the first call's result.
        result = null;
        after = 0;
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        HashMap<String, String> map = new HashMap<>();
        map.put("customerNumber", "C1");
        // The token given to RetrofitUtils is expected back in the server's accessToken header.
        RetrofitUtils.getInstance(activity, "T0K").create(IApiService.class).getPersonalInfo(map).enqueue(new BaseCallback(activity) {
            @Override
            protected void onFail(int code, String msg) {
                result = "fail " + code + " " + msg;
            }

            @Override
            protected void onSuccess(String jsonStr) {
                result = "ok " + jsonStr;
            }

            @Override
            protected void onAfter() {
                after++;
            }
        });
        // Passes the condition that onAfter has run, so the assertions below read a finished
        // callback.
        Backend.idleUntil(() -> after > 0);
    }

    @Test
    public void successHandsOnTheDataAndSendsTheToken() {
        // The test expects this status to count as success, with the data object handed to
        // onSuccess as a JSON string.
        call(200, "{\"status\":\"X20001\",\"message\":\"成功\",\"data\":{\"name\":\"张三\"}}");
        assertEquals("ok {\"name\":\"张三\"}", result);
        assertEquals("T0K", token);
        assertEquals("/educlient/v1/customer/profiles?customerNumber=C1", path);
    }

    @Test
    public void successWithEmptyDataFails() {
        // A success status with null data is expected to fail with code 2 and the empty-data
        // message.
        call(200, "{\"status\":\"20001\",\"message\":\"成功\",\"data\":null}");
        assertEquals("fail 2 数据返回为空！", result);
    }

    @Test
    public void serverErrorPassesItsMessage() {
        // Another status is expected to fail with code 3 and the server's message; status "500"
        // gives code 0 and a generic busy message instead.
        call(200, "{\"status\":\"40002\",\"message\":\"密码错误\",\"data\":null}");
        assertEquals("fail 3 密码错误", result);
        call(200, "{\"status\":\"500\",\"message\":\"x\"}");
        assertEquals("fail 0 系统服务繁忙，请稍后再试！", result);
    }

    @Test
    public void non200IsANetworkError() {
        call(500, "oops");
        assertEquals("fail 0 服务器网络异常", result);
        // onAfter must run exactly once, even on failure.
        assertEquals(1, after);
    }
}
