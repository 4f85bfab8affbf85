/*
 * Robolectric tests for the home tab's content on a logged-out main screen started through
 * FFMainActivityTest.startAfterSplash. They cover the banner, the promote pager with its
 * famous-teacher, today's-course and organization tabs, and the headline list. Clicks lead to the
 * course, teacher or headline detail screen, read from the activity's started-intent queue. The
 * headline test also returns the detail screen's result to the main screen and waits for the
 * backend's view count to rise.
 */
package com.mirero.ffeducation.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ff.framework.tools.FSharedPreference;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachInfoActivity;
import com.mirero.ffeducation.module.main.view.FFPromoteFamousPagerAdapter;
import com.mirero.ffeducation.module.main.view.FFPromoteTodayPagerAdapter;
import com.mirero.ffeducation.module.main.view.InfiniteViewPager.FFInfiniteViewPager;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFMainFragmentTest {

    private FFMainActivity main;

    @Before
    public void setUp() {
        Backend.reset();
        FSharedPreference.getInstance().putString("customerid", "");
        FSharedPreference.getInstance().putString("accessToken", "");
        main = FFMainActivityTest.startAfterSplash().get();
    }

    /**
     * Measures and lays out the whole window at a fixed 720 by 1280, so the pagers have sized
     * pages to click and a width to aim touches at.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    @Test
    public void bannerOpensTheCourseItLinksTo() {
        // The banner's ViewPager is the first child of the banner view.
        final ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        // Waits until the banner shows one page per banner in the backend data.
        Backend.idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == Backend.state().banners.size());
        layout(main.getWindow().getDecorView());
        pages.getChildAt(0).performClick();
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(FFBookInfoActivity.class.getName(), course.getComponent().getClassName());
        String link = Backend.state().banners.get(0).get("linkUrl").getAsString();
        // The expected course number is the link text after course=, which is seven characters
        // long; for example, a link ending in ?course=C1 gives C1.
        assertEquals(link.substring(link.indexOf("course=") + 7), course.getStringExtra("courseNum"));
    }

    @Test
    public void tappingARecommendedTeacherOpensThatTeacher() {
        final FFInfiniteViewPager pager = (FFInfiniteViewPager) main.findViewById(R.id.vp_promote_pager);
        Backend.idleUntil(() -> pager.getAdapter() instanceof FFPromoteFamousPagerAdapter && pager.getAdapter().getCount() > 3);
        layout(main.getWindow().getDecorView());
        // Moves to item 1 without animation, so the touch lands on that item at once.
        pager.setCurrentItem(1, false);
        assertEquals(1, pager.getCurrentItem());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap rather than a swipe, and they
        // go through the pager's own touch handling.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pager.getWidth() / 2, 20, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, pager.getWidth() / 2, 20, 0));
        // The teacher screen is started for a result, so it is read from the for-result queue.
        ShadowActivity.IntentForResult teacher = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FFTeachInfoActivity.class.getName(), teacher.intent.getComponent().getClassName());
        // The teacher number is read from the adapter's own data at index 1, the current item that
        // was tapped.
        int expected = ((FFPromoteFamousPagerAdapter) pager.getAdapter()).getPromoteFamousInfos().getTeacherRecommends().getList().get(1).getCustomer_number();
        assertEquals(String.valueOf(expected), teacher.intent.getStringExtra("customerNumber"));
        assertEquals(FFMainFragment.REQUEST_FOR_PROMOTE, teacher.requestCode);
    }

    @Test
    public void todayCardsShowTheCoursesPrices() {
        final FFInfiniteViewPager pager = (FFInfiniteViewPager) main.findViewById(R.id.vp_promote_pager);
        Backend.idleUntil(() -> pager.getAdapter() instanceof FFPromoteFamousPagerAdapter);
        // Tapping the today tab swaps the pager's adapter; the wait holds until the new adapter
        // has one card per backend course.
        main.findViewById(R.id.rl_tab_today_course).performClick();
        Backend.idleUntil(() -> pager.getAdapter() instanceof FFPromoteTodayPagerAdapter
                && ((FFPromoteTodayPagerAdapter) pager.getAdapter()).getItemCount() == Backend.state().courses.size());
        FFPromoteTodayPagerAdapter cards = (FFPromoteTodayPagerAdapter) pager.getAdapter();
        // Prices are shown with a yuan sign and two decimals.
        assertEquals("¥960.00", ((TextView) cards.getView(0, null, pager).findViewById(R.id.tv_pti_price)).getText().toString());
        assertEquals("¥260.00", ((TextView) cards.getView(1, null, pager).findViewById(R.id.tv_pti_price)).getText().toString());
    }

    @Test
    public void scanAllReturnsWithATabThatHasContent() {
        // With no organizations left in the backend, the screen is started again so the
        // organization tab loads empty.
        Backend.state().organizations.clear();
        main = FFMainActivityTest.startAfterSplash().get();
        final FFInfiniteViewPager pager = (FFInfiniteViewPager) main.findViewById(R.id.vp_promote_pager);
        Backend.idleUntil(() -> pager.getAdapter() instanceof FFPromoteFamousPagerAdapter);
        main.findViewById(R.id.rl_tab_organization).performClick();
        // On the empty organization tab the scan-all link is hidden but keeps its space; switching
        // to the famous tab, which has content, shows it again.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_promote_scan_all).getVisibility());
        main.findViewById(R.id.rl_tab_famous).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_promote_scan_all).getVisibility());
    }

    @Test
    public void readingAHeadlineCountsTheView() throws Exception {
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_fragment_main)).getRefreshableView();
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        // Taken before the tap, so the backend's count can be compared after the detail screen
        // closes.
        final int before = Backend.state().headlines.get(0).viewCount;
        row.performClick();
        ShadowActivity.IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FFHeadLineDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(Backend.state().headlines.get(0).headlineNumber, detail.intent.getStringExtra("headlineNumber"));

        Activity screen = Robolectric.buildActivity(FFHeadLineDetailActivity.class, detail.intent).setup().get();
        String url = shadowOf((WebView) screen.findViewById(R.id.wv_head_line)).getLastLoadedUrl();
        // Fetches the page the web view was given over real HTTP and checks that it contains the
        // headline's title and content.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains(Backend.state().headlines.get(0).title) && page.contains(Backend.state().headlines.get(0).content));
        }
        screen.findViewById(R.id.titleLeftIV).performClick();
        assertTrue(screen.isFinishing());
        // Hands the detail screen's result back to the main screen, as returning from it would.
        shadowOf(main).receiveResult(detail.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The view count rises on the backend first, and then the row's read-count text shows the
        // new number.
        Backend.idleUntil(() -> Backend.state().headlines.get(0).viewCount == before + 1);
        Backend.idleUntil(() -> ((TextView) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list)
                .findViewById(R.id.tv_headline_read_count)).getText().toString().contains(String.valueOf(before + 1)));
    }
}
