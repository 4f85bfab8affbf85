package com.mirero.ffeducation.module.message.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ff.framework.https.BaseApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.MyApp;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.personal.PersonalTestSupport;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

import static com.mirero.ffeducation.module.bookcourse.BookTesting.pullUp;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rows;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.follow;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.tap;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.openPersonalTab;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FFPersonalMessageActivityTest {

    /**
     * The backend's record for the signed-in customer, which the server side changes as messages
     * are read.
     */
    private State.Customer me;

    @Before
    public void setUp() {
        PersonalTestSupport.reset();
        me = signIn();
    }

    /**
     * Reads a text view inside a row view or layout; the overload below applies it to an
     * activity's decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The pull-to-refresh list that both the system and the activity message screens use under the
     * same id.
     */
    private static PullToRefreshListView ptr(android.app.Activity activity) {
        return (PullToRefreshListView) activity.findViewById(R.id.lv_msg_list);
    }

    private FFPersonalMessageActivity openCenter() {
        FFMainActivity main = openPersonalTab();
        tap(main, R.id.rl_msg);
        final FFPersonalMessageActivity center = follow(main, FFPersonalMessageActivity.class);
        // The center's summaries load asynchronously, and a non-empty activity summary shows the
        // first load has landed.
        Backend.idleUntil(() -> text(center, R.id.tv_msg_activity_content).length() > 0);
        return center;
    }

    @Test
    public void theCenterShowsTheLatestMessagesAndReadingThemClearsTheDot() {
        final FFPersonalMessageActivity center = openCenter();
        // The system summary may arrive after the activity one, so it is awaited separately.
        Backend.idleUntil(() -> "平台将于周日凌晨维护两小时。".equals(text(center, R.id.tv_msg_system_content)));
        assertEquals("新年报名季", text(center, R.id.tv_msg_activity_content));
        // The system dot is visible because the seeded system messages start unread.
        assertEquals(View.VISIBLE, center.findViewById(R.id.iv_msg_system_red).getVisibility());
        assertEquals("暂无私信", text(center, R.id.tv_msg_im_content));

        tap(center, R.id.rl_msg_system);
        final FFSystemMsgActivity system = follow(center, FFSystemMsgActivity.class);
        // A count of four adapter rows means the list is loaded; position 1 is the first message.
        Backend.idleUntil(() -> ptr(system).getRefreshableView().getAdapter().getCount() == 4);
        ListView list = ptr(system).getRefreshableView();
        assertEquals("欢迎使用学习平台，祝您学习愉快。", text(list.getAdapter().getView(1, null, list), R.id.tv_system_msg_content));
        // Opening the system list marks system messages read on the backend.
        assertTrue(me.systemRead);

        final FFPersonalMessageActivity again = openCenter();
        // A freshly opened center asks the server again and hides the system dot once the read
        // flag comes back.
        Backend.idleUntil(() -> again.findViewById(R.id.iv_msg_system_red).getVisibility() == View.GONE);
        assertTrue(MyApp.getAppContext().ffjPushControl.getNotifySysStatus());
    }

    @Test
    public void activityMessagesShowWhichActivitiesHaveEnded() {
        FFPersonalMessageActivity center = openCenter();
        tap(center, R.id.rl_msg_activity);
        final FFActivityMsgActivity activities = follow(center, FFActivityMsgActivity.class);
        Backend.idleUntil(() -> ptr(activities).getRefreshableView().getAdapter().getCount() == 4);
        ListView list = ptr(activities).getRefreshableView();
        View running = list.getAdapter().getView(1, null, list);
        View ended = list.getAdapter().getView(2, null, list);
        assertEquals("新年报名季", text(running, R.id.tv_activity_msg_name));
        assertEquals(View.GONE, running.findViewById(R.id.tv_over).getVisibility());
        assertEquals(View.GONE, running.findViewById(R.id.rl_am_check_layout).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.tv_over).getVisibility());
        assertTrue(me.actionRead);
    }

    @Test
    public void pullingUpAddsTheNextPageInsteadOfTheFirstAgain() {
        // Ten extra system messages on top of the seeded ones make the list longer than the first
        // page.
        for (int i = 0; i < 10; i++) {
            State.Message m = new State.Message();
            m.content = "通知" + i;
            m.linkUrl = "";
            Backend.state().systemMessages.add(m);
        }
        FFPersonalMessageActivity center = openCenter();
        tap(center, R.id.rl_msg_system);
        final FFSystemMsgActivity system = follow(center, FFSystemMsgActivity.class);
        Backend.idleUntil(() -> rows(ptr(system)) == 10);
        pullUp(ptr(system));
        Backend.idleUntil(() -> !ptr(system).isRefreshing());
        // The first page shows 10 rows, and pulling up appends the remaining 2, giving 12 rather
        // than a repeated first page of 20.
        assertEquals(12, rows(ptr(system)));

        tap(center, R.id.rl_msg_activity);
        final FFActivityMsgActivity activities = follow(center, FFActivityMsgActivity.class);
        Backend.idleUntil(() -> rows(ptr(activities)) == 2);
        pullUp(ptr(activities));
        Backend.idleUntil(() -> !ptr(activities).isRefreshing());
        // The activity list fits on one page, so pulling up leaves it at 2 rows instead of adding
        // the same rows again.
        assertEquals(2, rows(ptr(activities)));
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndAFailedLoadStopsRefreshing() {
        Backend.state().systemMessages.clear();
        FFPersonalMessageActivity center = openCenter();
        tap(center, R.id.rl_msg_system);
        final FFSystemMsgActivity empty = follow(center, FFSystemMsgActivity.class);
        Backend.idleUntil(() -> !ptr(empty).isRefreshing());
        assertEquals(View.VISIBLE, ptr(empty).getRefreshableView().getEmptyView().getVisibility());

        // The base URL points at port 1 on the loopback address, so the next request fails to
        // connect; the list must still stop refreshing and show its empty view.
        BaseApi.API_BASE_PRD_URL = "http://127.0.0.1:1/educlient/v1/";
        tap(center, R.id.rl_msg_activity);
        final FFActivityMsgActivity failed = follow(center, FFActivityMsgActivity.class);
        Backend.idleUntil(() -> !ptr(failed).isRefreshing());
        assertEquals(View.VISIBLE, ptr(failed).getRefreshableView().getEmptyView().getVisibility());
    }
}
