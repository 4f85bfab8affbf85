/*
 * Robolectric tests for the main screen. A first start shows a guide; a later start shows a splash
 * and then the home tab filled from the backend. The timetable tab needs login, a jump extra on a
 * new intent switches tabs, recreation keeps the home tab, and back asks for a second press. The
 * server's version settings can raise an upgrade dialog. startAfterSplash is shared with
 * FFMainFragmentTest, which builds on the same started screen.
 */
package com.mirero.ffeducation.module.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ff.framework.tools.FSharedPreference;
import com.ff.framework.util.FAppUtil;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.login.activity.FFLoginActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.activity.FFPersonalFragment;
import com.mirero.ffeducation.module.timetable.activity.FFTimetableFragment;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFMainActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
        // An empty customer id and access token make every test start logged out.
        FSharedPreference.getInstance().putString("customerid", "");
        FSharedPreference.getInstance().putString("accessToken", "");
    }

    /** Launches the app as on a later start, lets the splash pass and waits for the home headlines. */
    public static ActivityController<FFMainActivity> startAfterSplash() {
        // Storing the running version as the last one seen is what skips the first-start guide;
        // the guide test stores an empty string instead.
        FSharedPreference.getInstance().putString("f_client_version", FAppUtil.getVersionName());
        ActivityController<FFMainActivity> controller = Robolectric.buildActivity(FFMainActivity.class).setup();
        FFMainActivity main = controller.get();
        assertTrue(main.findViewById(R.id.iv_splash_screen).isShown());
        // Advances the main looper clock by 3.1 seconds so the timed splash has passed; the start
        // test then checks that it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        final ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_fragment_main)).getRefreshableView();
        // The home list has header views, so its adapter is a HeaderViewListAdapter and the
        // headline count is read from the adapter it wraps.
        Backend.idleUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        return controller;
    }

    @Test
    public void startShowsHomeWithTheServersData() {
        FFMainActivity main = startAfterSplash().get();
        assertFalse(main.findViewById(R.id.iv_splash_screen).isShown());
        assertTrue(main.findViewById(R.id.iv_tab_home).isSelected());
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_fragment_main)).getRefreshableView();
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        assertEquals(Backend.state().headlines.get(0).title, ((TextView) row.findViewById(R.id.tv_headline_title)).getText().toString());
        // Waits for both pagers' adapters, which may arrive after the headlines.
        Backend.idleUntil(() -> ((ViewPager) main.findViewById(R.id.vp_promote_pager)).getAdapter() != null
                && ((ViewPager) main.findViewById(R.id.vp_home_education_type)).getAdapter() != null);
        assertTrue(((ViewPager) main.findViewById(R.id.vp_promote_pager)).getAdapter().getCount() > 0);
        assertTrue(((ViewPager) main.findViewById(R.id.vp_home_education_type)).getAdapter().getCount() > 0);
        // With the default app config no dialog, such as the upgrade prompt, is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void firstStartShowsTheGuideUntilEnter() {
        FSharedPreference.getInstance().putString("f_client_version", "");
        FFMainActivity main = Robolectric.buildActivity(FFMainActivity.class).setup().get();
        ViewPager guide = (ViewPager) main.findViewById(R.id.vp_splash);
        assertTrue(guide.isShown());
        // There are four guide pages, each with its own dot.
        assertEquals(4, guide.getAdapter().getCount());
        assertEquals(4, ((android.view.ViewGroup) main.findViewById(R.id.ll_dotLayout)).getChildCount());
        assertFalse(main.findViewById(R.id.iv_goto_main).isShown());
        // The enter button shows only on the last page, index 3.
        guide.setCurrentItem(3);
        assertTrue(main.findViewById(R.id.iv_goto_main).isShown());
        main.findViewById(R.id.iv_goto_main).performClick();
        assertFalse(guide.isShown());
        assertFalse(main.findViewById(R.id.ll_dotLayout).isShown());
        // Entering records the running version, so the next start skips the guide.
        assertEquals(FAppUtil.getVersionName(), FSharedPreference.getInstance().getString("f_client_version", ""));
    }

    @Test
    public void timetableTabAsksForLoginFirst() {
        FFMainActivity main = startAfterSplash().get();
        main.findViewById(R.id.ll_tab_book_course).performClick();
        assertTrue(main.findViewById(R.id.iv_tab_book_course).isSelected());

        main.findViewById(R.id.ll_tab_timetable).performClick();
        // While logged out, tapping the timetable tab starts the login screen and leaves the
        // book-course tab selected.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(FFLoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(main.findViewById(R.id.iv_tab_timetable).isSelected());
        assertTrue(main.findViewById(R.id.iv_tab_book_course).isSelected());

        // Only a customer id is stored, and that is enough for the tab to open on the next tap.
        FFLoginManager.saveCustomerID("20001");
        main.findViewById(R.id.ll_tab_timetable).performClick();
        // Idling the main looper lets the fragment transaction run before the fragment's
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.iv_tab_timetable).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(FFTimetableFragment.class.toString()).isVisible());
    }

    @Test
    public void jumpExtraSwitchesTheTab() {
        ActivityController<FFMainActivity> controller = startAfterSplash();
        FFMainActivity main = controller.get();
        // newIntent delivers the jump extra to the running activity as a new intent, not as a
        // fresh start.
        controller.newIntent(new Intent(main, FFMainActivity.class).putExtra(FFMainActivity.ACTION_JUMP, FFMainActivity.INTENT_ACTION_JUMP_PERSONAL));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.iv_tab_mine).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(FFPersonalFragment.class.toString()).isVisible());
    }

    @Test
    public void rebuildingTheScreenKeepsTheHomeTab() {
        ActivityController<FFMainActivity> controller = startAfterSplash();
        // Waits for both pagers first, so no reply meant for the first instance is still pending
        // when the screen is recreated.
        Backend.idleUntil(() -> ((ViewPager) controller.get().findViewById(R.id.vp_promote_pager)).getAdapter() != null
                && ((ViewPager) controller.get().findViewById(R.id.vp_home_education_type)).getAdapter() != null);
        controller.recreate();
        FFMainActivity main = controller.get();
        Backend.idleUntil(() -> ((ViewPager) main.findViewById(R.id.vp_promote_pager)).getAdapter() != null);
        assertTrue(main.findViewById(R.id.iv_tab_home).isSelected());
        // Fragments are looked up with their class's toString() as the tag.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(FFMainFragment.class.toString()).isVisible());
    }

    @Test
    public void firstBackAsksForASecondOne() {
        FFMainActivity main = startAfterSplash().get();
        main.onBackPressed();
        // The first back press only shows the press-again-to-exit toast and leaves the activity
        // running.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void upgradeDialogShowsWhenTheServerAsks() {
        // These edits come before startAfterSplash because the config is fetched during startup.
        // Setting isNeedPopup to 1 with a currentVersion of 9.9.9 is what makes the dialog appear.
        JsonObject version = Backend.state().appConfig.getAsJsonObject("clientVersionControlSetting");
        version.addProperty("currentVersion", "9.9.9");
        version.addProperty("isNeedPopup", 1);
        version.addProperty("versionIntro", "修复了一些问题");
        startAfterSplash();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.tv_app_update_content)).getText().toString());
        // The left button closes the dialog.
        dialog.findViewById(R.id.btn_dialog_left).performClick();
        assertFalse(dialog.isShowing());
    }
}
