/*
 * Robolectric tests for the course list screen of one organisation, opened with the outletNumber
 * and teamName extras. The title joins the team name with a fixed suffix. Each ViewPager tab holds
 * a fragment whose pull-to-refresh list is filled with that type's courses from Backend. Rows
 * arrive after setup() returns, so every assertion on a list first waits in Backend.idleUntil. The
 * second test rebuilds the activity and checks that the first tab fills again.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.mirero.ffeducation.module.bookcourse.BookTesting.rowText;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rows;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FFTeamBookListActivityTest {

    @Before
    public void setUp() {
        // Reset Backend before each test so each one starts from the same fixture state.
        Backend.reset();
    }

    @Test
    public void coursesOfTheOrganisationComeByTypeTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFTeamBookListActivity.class)
                .putExtra("outletNumber", "302").putExtra("teamName", "晨光语言·徐汇店");
        FFTeamBookListActivity activity = Robolectric.buildActivity(FFTeamBookListActivity.class, intent).setup().get();
        assertEquals("晨光语言·徐汇店的课程", ((TextView) activity.findViewById(R.id.titleCenterTV)).getText().toString());
        // instantiateItem gives the page fragment at position 0. Its view is needed to look up the
        // list, so setup() must have run before this call.
        Fragment oneToOne = (Fragment) activity.viewpager.getAdapter().instantiateItem(activity.viewpager, 0);
        PullToRefreshListView list = oneToOne.getView().findViewById(R.id.pullToRefreshListView);
        // For outlet 302, the one-to-one tab is expected to hold exactly one course, which is
        // checked by name below.
        Backend.idleUntil(() -> rows(list) == 1);
        assertEquals("雅思7分冲刺一对一", rowText(list, 0, R.id.tv_book_name));

        // Make tab 1 current before fetching its fragment. Its one class-type course is checked by
        // its bundle price, ¥960.00 for 4 lessons.
        activity.viewpager.setCurrentItem(1);
        Fragment classes = (Fragment) activity.viewpager.getAdapter().instantiateItem(activity.viewpager, 1);
        PullToRefreshListView classList = classes.getView().findViewById(R.id.pullToRefreshListView);
        Backend.idleUntil(() -> rows(classList) == 1);
        assertEquals("¥960.00/4课时", rowText(classList, 0, R.id.tv_price));
    }

    @Test
    public void aRebuiltScreenKeepsEachTabsCourses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFTeamBookListActivity.class)
                .putExtra("outletNumber", "302").putExtra("teamName", "晨光语言·徐汇店");
        ActivityController<FFTeamBookListActivity> controller = Robolectric.buildActivity(FFTeamBookListActivity.class, intent).setup();
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            // Wait until every course page has stopped refreshing. recreate() then runs only after
            // the first loads finish, so the check afterwards is about the rebuilt screen and not
            // a load left over from the old one.
            if (page instanceof FFTeamBookItemFragment) Backend.idleUntil(() -> !((PullToRefreshListView) page.getView().findViewById(R.id.pullToRefreshListView)).isRefreshing());
        }
        // recreate() replaces the activity with a new instance. controller.get() must be called
        // again afterwards, because the earlier reference points at the destroyed one.
        controller.recreate();
        FFTeamBookListActivity activity = controller.get();
        Fragment oneToOne = (Fragment) activity.viewpager.getAdapter().instantiateItem(activity.viewpager, 0);
        PullToRefreshListView list = oneToOne.getView().findViewById(R.id.pullToRefreshListView);
        Backend.idleUntil(() -> rows(list) == 1);
        assertEquals("雅思7分冲刺一对一", rowText(list, 0, R.id.tv_book_name));
    }
}
