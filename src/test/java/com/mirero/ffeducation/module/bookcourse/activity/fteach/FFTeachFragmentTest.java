/*
 * Exercises FFTeachFragment, the teacher list that openBookTab hands back from the main screen's
 * book tab, against a reset Backend. setUp keeps that list and the fragment's root, which holds
 * its three tab buttons. The tests reorder the list through the sort popup and the rank tab,
 * narrow it with the filter popup, and page past the end of the data. They also follow rows to the
 * teacher and course detail screens.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.mirero.ffeducation.module.bookcourse.BookTesting.child;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.click;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.clickRow;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.openBookTab;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.popup;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.pullUp;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rowText;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFTeachFragmentTest {

    private FFMainActivity main;
    private PullToRefreshListView teachers;
    private View tabs;

    @Before
    public void setUp() {
        Backend.reset();
        main = Robolectric.buildActivity(FFMainActivity.class).setup().get();
        teachers = openBookTab(main);
        tabs = child(main, FFTeachFragment.class).getView();
    }

    @Test
    public void sortRankAndSexFilterChangeTheTeachersListed() {
        assertEquals("排名", ((TextView) tabs.findViewById(R.id.tv_tab2)).getText().toString());
        assertEquals("筛选", ((TextView) tabs.findViewById(R.id.tv_tab3)).getText().toString());
        click(tabs.findViewById(R.id.ll_tab1));
        clickRow((RecyclerView) popup(main).findViewById(R.id.listview), 1);
        // The tab label takes the chosen row's text at once, before the reordered list is waited
        // for.
        assertEquals("教龄最长", ((TextView) tabs.findViewById(R.id.tv_tab1)).getText().toString());
        Backend.idleUntil(() -> "陈琴".equals(rowText(teachers, 0, R.id.tv_name)));

        click(tabs.findViewById(R.id.ll_tab2));
        // The rank tab reorders the list on a single tap, with no popup.
        Backend.idleUntil(() -> "李雯".equals(rowText(teachers, 0, R.id.tv_name)));

        click(tabs.findViewById(R.id.ll_tab3));
        View filter = popup(main);
        // Sex row 1 leaves two teachers, and after submit the filter popup must no longer be
        // registered on the event bus.
        clickRow((RecyclerView) filter.findViewById(R.id.gridview_sex), 1);
        click(filter.findViewById(R.id.tv_submit));
        Backend.idleUntil(() -> rows(teachers) == 2);
        assertFalse(FFEventBus.eventBusForInfo.isRegistered(shadowOf(main.getApplication()).getLatestPopupWindow()));
        assertEquals("张远", rowText(teachers, 0, R.id.tv_name));
        assertEquals("佐藤健", rowText(teachers, 1, R.id.tv_name));
    }

    @Test
    public void emptyNextPageKeepsTheRowsAndACourseOpensItsDetail() {
        // Pulling up asks for the next page, which is empty, so once refreshing stops the four
        // rows must still be there.
        pullUp(teachers);
        Backend.idleUntil(() -> !teachers.isRefreshing());
        assertEquals(4, rows(teachers));

        clickRow(teachers, 0);
        Intent teacher = shadowOf(main).getNextStartedActivity();
        assertEquals(FFTeachInfoActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("401", teacher.getStringExtra("customerNumber"));

        // Row 1's view is built directly from the adapter so its nested course list can be
        // clicked; that row's second course is 502.
        View row = teachers.getRefreshableView().getAdapter().getView(1, null, teachers.getRefreshableView());
        clickRow((RecyclerView) row.findViewById(R.id.listview_noscroll), 1);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(FFBookInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("502", course.getStringExtra("courseNum"));
    }
}
