/*
 * Drives the book-course tab of the main screen against the reset Backend. It covers switching the
 * title between the teacher, course and organisation lists, opening search, and two home shortcuts
 * that reach the running screen as a new intent with a preset filter. Lists are read through
 * BookTesting once the expected row counts have arrived.
 */
package com.mirero.ffeducation.module.bookcourse.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.home.FFCourseBallBean;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookFragment;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamFragment;
import com.mirero.ffeducation.module.main.activity.FFHomeSearchActivity;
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
import static com.mirero.ffeducation.module.bookcourse.BookTesting.openBookTab;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.popup;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.clickRow;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rowText;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFBookCourseFragmentTest {

    /**
     * The controller is kept so a test can pause the screen, hand it a new intent and resume it.
     */
    private ActivityController<FFMainActivity> controller;
    private FFMainActivity main;

    @Before
    public void setUp() {
        Backend.reset();
        controller = Robolectric.buildActivity(FFMainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Taps a row of the title pop-up's list: row 1 selects courses and row 2 selects
     * organisations.
     */
    private void pickTitle(int row) {
        click(main.findViewById(R.id.tv_titlename));
        RecyclerView titles = popup(main).findViewById(R.id.listview);
        clickRow(titles, row);
    }

    @Test
    public void titleSwitchesBetweenTeachersCoursesAndOrganisations() {
        PullToRefreshListView teachers = openBookTab(main);
        TextView title = main.findViewById(R.id.tv_titlename);
        // The tab opens on the teacher list, with four rows from the Backend data.
        assertEquals("找老师", title.getText().toString());
        assertEquals(4, rows(teachers));
        assertEquals("李雯", rowText(teachers, 0, R.id.tv_name));

        pickTitle(1);
        assertEquals("选课程", title.getText().toString());
        // Fragments and rows load asynchronously, so each is awaited before it is read.
        Backend.idleUntil(() -> child(main, FFBookFragment.class) != null);
        PullToRefreshListView courses = child(main, FFBookFragment.class).getView().findViewById(R.id.pullToRefreshListView_book);
        Backend.idleUntil(() -> rows(courses) == 6);
        assertEquals("少儿英语启蒙班", rowText(courses, 0, R.id.tv_book_name));

        // Search opened from the course list carries type 1.
        click(main.findViewById(R.id.img_search));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(FFHomeSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("type", -1));

        pickTitle(2);
        assertEquals("寻机构", title.getText().toString());
        Backend.idleUntil(() -> child(main, FFTeamFragment.class) != null);
        ViewPager pages = child(main, FFTeamFragment.class).getView().findViewById(R.id.viewpager_team);
        // The organisation pager waits for its four category pages. instantiateItem then returns
        // the fragment for page 0, whose list fills with three rows.
        Backend.idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        assertEquals("全部", pages.getAdapter().getPageTitle(0));
        assertEquals("语言培训", pages.getAdapter().getPageTitle(1));
        PullToRefreshListView organisations = ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView().findViewById(R.id.pullToRefreshListView);
        Backend.idleUntil(() -> rows(organisations) == 3);
        assertEquals("晨光语言教育", rowText(organisations, 0, R.id.tv_team_name));
    }

    @Test
    public void homeShortcutPresetsAuditionCourses() {
        openBookTab(main);
        Intent jump = new Intent(main, FFMainActivity.class).putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE")
                .putExtra("action_jump_params", 3);
        // pause, newIntent and resume hand the jump to the running screen. Parameter 3 leaves one
        // course, an audition course, and switches the title to courses.
        controller.pause().newIntent(jump).resume();
        Backend.idleUntil(() -> child(main, FFBookFragment.class) != null);
        PullToRefreshListView courses = child(main, FFBookFragment.class).getView().findViewById(R.id.pullToRefreshListView_book);
        Backend.idleUntil(() -> rows(courses) == 1);
        assertEquals("日语入门试听课", rowText(courses, 0, R.id.tv_book_name));
        assertEquals("选课程", ((TextView) main.findViewById(R.id.tv_titlename)).getText().toString());
    }

    @Test
    public void homeCourseBallPresetsItsSubject() {
        openBookTab(main);
        // The course ball's id 11 and level 2 narrow the course list to two rows, in the order
        // asserted below.
        FFCourseBallBean ball = new FFCourseBallBean();
        ball.setId(11);
        ball.setLevel(2);
        Intent jump = new Intent(main, FFMainActivity.class).putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE")
                .putExtra("action_jump_params", 4).putExtra("course_ball", ball);
        controller.pause().newIntent(jump).resume();
        Backend.idleUntil(() -> child(main, FFBookFragment.class) != null);
        PullToRefreshListView courses = child(main, FFBookFragment.class).getView().findViewById(R.id.pullToRefreshListView_book);
        Backend.idleUntil(() -> rows(courses) == 2);
        assertEquals("少儿英语启蒙班", rowText(courses, 0, R.id.tv_book_name));
        assertEquals("雅思7分冲刺一对一", rowText(courses, 1, R.id.tv_book_name));
    }
}
