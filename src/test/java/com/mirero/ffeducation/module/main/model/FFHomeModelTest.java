package com.mirero.ffeducation.module.main.model;

import com.mirero.ffeducation.http.bean.home.FFBannerBean;
import com.mirero.ffeducation.http.bean.home.FFCourseBalls;
import com.mirero.ffeducation.http.bean.home.FFHeadLines;
import com.mirero.ffeducation.http.bean.home.FFHomePromoteBean;
import com.mirero.ffeducation.module.ModelHost;
import com.mirero.ffeducation.module.main.activity.FFIHomeFragment;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The home headlines through FFHomeModel and the backend stand-in: opening one counts a read.
 */
@RunWith(RobolectricTestRunner.class)
public class FFHomeModelTest {

    private final Map<String, Object> got = new HashMap<>();

    private final FFIHomeFragment home = new FFIHomeFragment() {
        public void onGetHomePromoteSuccess(FFHomePromoteBean homePromoteBean) { }
        public void onGetHomePromoteFailed(int status, String error) { }
        public void onGetHomeBannerSuccess(FFBannerBean ffBannerBean) { }
        public void onGetHomeBannerFailed(int status, String error) { }
        public void onGetCourseBallSuccess(FFCourseBalls ffCourseBalls) { }
        public void onGetCourseBallFailed(int status, String error) { }
        public void onGetHeadLinesSuccess(FFHeadLines headLines) { got.put("headlines", headLines); }
        public void onGetHeadLinesFailed(int status, String error) { got.put("headlines", error); }
        public void onGetHeadLineReadCountSuccess(String response) { got.put("read", "ok"); }
        public void onGetHeadLineReadCountFailed(int status, String error) { got.put("read", error); }
        public void onGetUnreadMsgStatusSuccess() { }
        public void onGetUnreadMsgStatusFail() { }
    };

    private FFHeadLines.LearningHeadlieListBean first(ModelHost host) {
        Map<String, String> page = new HashMap<>();
        page.put("pageNum", "1");
        new FFHomeModel(home).getHeadLines(host, page);
        Backend.idleUntil(() -> got.containsKey("headlines"));
        return ((FFHeadLines) got.remove("headlines")).getLearningHeadlieList().get(0);
    }

    @Test
    public void openingAHeadlineCountsOneRead() {
        ModelHost host = ModelHost.start();
        FFHeadLines.LearningHeadlieListBean before = first(host);
        Map<String, String> read = new HashMap<>();
        read.put("headlineNumber", "" + before.getHeadline_number());
        new FFHomeModel(home).getHeadLineReadCount(host, read);
        Backend.idleUntil(() -> got.containsKey("read"));
        assertEquals("ok", got.get("read"));
        assertEquals(before.getView_count() + 1, first(host).getView_count());
    }
}
