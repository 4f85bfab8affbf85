package com.mirero.ffeducation.module.message.model;

import com.ff.framework.tools.FSharedPreference;
import com.mirero.ffeducation.http.bean.personal.FFSystemMsgBean;
import com.mirero.ffeducation.module.ModelHost;
import com.mirero.ffeducation.module.message.activity.FFIPersonalMsgActivity;
import com.mirero.ffeducation.module.message.activity.FFISysMsgActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Messages through the message models and the backend stand-in: the calls carry no parameters,
 * so the reader is known by the login token alone, and reading a list clears only its own dot.
 */
@RunWith(RobolectricTestRunner.class)
public class FFMessageModelsTest {

    private ModelHost host;
    private final Map<String, Object> got = new HashMap<>();

    @Before
    public void setUp() {
        host = ModelHost.start();
    }

    @SuppressWarnings("unchecked")
    private <T> T await(String key) {
        Backend.idleUntil(() -> got.containsKey(key));
        return (T) got.remove(key);
    }

    private final FFIPersonalMsgActivity dots = new FFIPersonalMsgActivity() {
        public void onSucRedSystem(String show, String time, String content) { got.put("system", show + content); }
        public void onFailedRedSystem(String str) { got.put("system", str); }
        public void onSucRedActivity(String show, String time, String content) { got.put("activity", show); }
        public void onFailedRedActivity(String str) { got.put("activity", str); }
    };

    private String systemDot() {
        new FFPersonalMsgModel(dots).getSystemMsgRed(host);
        return await("system");
    }

    @Test
    public void readingTheSystemMessagesClearsOnlyThatDotOfThatReader() {
        Backend.state().customer("20001").tokenId = "token-20001";
        FSharedPreference.getInstance().putString("accessToken", "token-20001");
        String latest = null;
        long newest = 0;
        for (State.Message m : Backend.state().systemMessages)
            if (m.createdAt > newest) {
                newest = m.createdAt;
                latest = m.content;
            }
        assertEquals("1" + latest, systemDot());

        new FFSystemMsgModel(new FFISysMsgActivity() {
            public void onSuccess(List<FFSystemMsgBean> list) { got.put("list", list); }
            public void onFailed(String str) { got.put("list", str); }
        }).getSystemMsg(host);
        assertEquals(Backend.state().systemMessages.size(), ((List<?>) await("list")).size());

        assertEquals("0" + latest, systemDot());
        new FFPersonalMsgModel(dots).getActivityMsgRed(host);
        assertEquals("1", await("activity"));

        FSharedPreference.getInstance().putString("accessToken", "");
        assertEquals("1" + latest, systemDot());
    }
}
