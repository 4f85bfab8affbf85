/*
 * Robolectric tests for the organisations page inside the main screen's book-course tab, reached
 * by opening the title popup and picking its row 2. One test points BaseApi at an unreachable
 * address so the page's request fails and the error panel shows. It then restores the address and
 * retries until the ViewPager holds four tabs. The other test counts the organisations on the
 * first tab, recreates the main activity, navigates back and expects the same count. firstTeamPage
 * holds the navigation steps both tests share.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ff.framework.https.BaseApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.mirero.ffeducation.module.bookcourse.BookTesting.child;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.click;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.clickRow;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.openBookTab;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.popup;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFTeamFragmentTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void failedCategoriesShowAnErrorPanelAndRetryLoadsTheTabs() {
        FFMainActivity main = Robolectric.buildActivity(FFMainActivity.class).setup().get();
        openBookTab(main);
        // Keep the configured base URL. It is a static field seen by all later code, so it is put
        // back before the retry step.
        String server = BaseApi.API_BASE_PRD_URL;
        // Port 1 on localhost normally refuses connections, so the request made when the
        // organisations page opens fails.
        BaseApi.API_BASE_PRD_URL = "http://127.0.0.1:1/educlient/v1/";
        click(main.findViewById(R.id.tv_titlename));
        clickRow((RecyclerView) popup(main).findViewById(R.id.listview), 2);
        // The fragment is added after the popup click, so the wait checks that it exists before
        // reading its ll_error visibility.
        Backend.idleUntil(() -> child(main, FFTeamFragment.class) != null
                && child(main, FFTeamFragment.class).getView().findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);

        BaseApi.API_BASE_PRD_URL = server;
        View team = child(main, FFTeamFragment.class).getView();
        // With the URL restored, the error view's refresh button loads the categories again. Four
        // tabs are expected, and the error panel must go back to GONE.
        click(team.findViewById(R.id.tv_errorview_fresh));
        ViewPager pages = team.findViewById(R.id.viewpager_team);
        Backend.idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        assertEquals(View.GONE, team.findViewById(R.id.ll_error).getVisibility());
    }

    @Test
    public void aRebuiltMainScreenListsTheSameTeams() {
        ActivityController<FFMainActivity> controller = Robolectric.buildActivity(FFMainActivity.class).setup();
        openBookTab(controller.get());
        PullToRefreshListView before = firstTeamPage(controller.get());
        Backend.idleUntil(() -> rows(before) > 0);
        int teams = rows(before);
        // Each organisation page must finish its first refresh before recreate(), so the count
        // taken afterwards comes only from the rebuilt screen.
        for (Fragment page : child(controller.get(), FFTeamFragment.class).getChildFragmentManager().getFragments()) {
            if (page instanceof FFTeamItemFragment) Backend.idleUntil(() -> !((PullToRefreshListView) page.getView().findViewById(R.id.pullToRefreshListView)).isRefreshing());
        }

        controller.recreate();
        FFMainActivity rebuilt = controller.get();
        // Drain the main looper so work posted by the rebuilt activity runs before the tab is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Select the book-course tab on the new activity, because firstTeamPage looks up that
        // tab's title view to open the popup.
        click(rebuilt.findViewById(R.id.ll_tab_book_course));
        PullToRefreshListView after = firstTeamPage(rebuilt);
        // The wait is for refreshing to stop rather than for rows to appear. A rebuilt list that
        // comes back empty then fails the count assertion instead of leaving the wait unsatisfied.
        Backend.idleUntil(() -> !after.isRefreshing());
        assertEquals(teams, rows(after));
    }

    /** Switches the book-course tab to the organisations and returns the list of their first tab. */
    private static PullToRefreshListView firstTeamPage(FFMainActivity main) {
        click(main.findViewById(R.id.tv_titlename));
        clickRow((RecyclerView) popup(main).findViewById(R.id.listview), 2);
        // Each wait guards a step that finishes later. First the fragment must be added, then its
        // pager gets an adapter, which stays null until the tabs have loaded.
        Backend.idleUntil(() -> child(main, FFTeamFragment.class) != null);
        ViewPager pages = child(main, FFTeamFragment.class).getView().findViewById(R.id.viewpager_team);
        Backend.idleUntil(() -> pages.getAdapter() != null);
        // Callers still wait on the returned list's rows, because the page's view exists before
        // its data does.
        Fragment first = (Fragment) pages.getAdapter().instantiateItem(pages, 0);
        return first.getView().findViewById(R.id.pullToRefreshListView);
    }
}
