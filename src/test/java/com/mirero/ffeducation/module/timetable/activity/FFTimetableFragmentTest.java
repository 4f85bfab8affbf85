/*
 * Robolectric tests for the timetable tab: its month calendar, the lesson list for a day, the
 * pull-up that loads another year, the full schedule screen, and the fragment's date helpers.
 * setUp resets the Backend and clears the stored customer id and access token, so tapping the tab
 * first leads to the login screen. openTimetable logs in there and waits until the calendar
 * adapter holds the expected number of months. Calendar rows start two months before the current
 * one. cellOf maps a timestamp to a row and a grid cell, so marker can read the image drawn for
 * that day.
 */
package com.mirero.ffeducation.module.timetable.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ff.framework.tools.FSharedPreference;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.timetable.Day;
import com.mirero.ffeducation.module.bookcourse.BookTesting;
import com.mirero.ffeducation.module.login.activity.FFLoginActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivityTest;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFTimetableFragmentTest {

    private FFMainActivity main;
    /**
     * The ListView inside the calendar's pull-to-refresh view, set by openTimetable. adapter()
     * reads it through its header wrapper.
     */
    private ListView calendar;

    @Before
    public void setUp() {
        Backend.reset();
        // An empty id and token mean no one is signed in, so the timetable tab sends the user to
        // login.
        FSharedPreference.getInstance().putString("customerid", "");
        FSharedPreference.getInstance().putString("accessToken", "");
    }

    /** Starts the app, logs in through the login screen the timetable tab opens, then shows the tab. */
    private void openTimetable(int months) {
        main = FFMainActivityTest.startAfterSplash().get();
        main.findViewById(R.id.ll_tab_timetable).performClick();
        // Tapping the tab started the login screen, which is built from that intent.
        FFLoginActivity login = Robolectric.buildActivity(FFLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_accout)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        // Login is done once the access token is no longer empty.
        Backend.idleUntil(() -> !FFLoginManager.getAccessToken().isEmpty());
        // The tab is tapped again now that a token exists, so the calendar shows instead of the
        // login screen.
        main.findViewById(R.id.ll_tab_timetable).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        calendar = ((PullToRefreshListView) main.findViewById(R.id.lv_calendar)).getRefreshableView();
        // Expects 12 months after the first load and 24 after a pull-up.
        Backend.idleUntil(() -> adapter().getCount() == months);
    }

    private ListAdapter adapter() {
        ListAdapter a = calendar.getAdapter();
        // Once a header view is added, ListView wraps the adapter in a HeaderViewListAdapter.
        // Unwrapping it keeps item indexes equal to month rows, with no header offset.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /**
     * Adds an order for customer 20001 on the given course, numbered T plus the course number (for
     * example T501), and marks it paid in the Backend.
     */
    private static void payFor(String courseNumber) {
        State.Order o = new State.Order();
        o.orderNumber = "T" + courseNumber;
        o.customerNumber = "20001";
        o.courseNumber = courseNumber;
        Backend.state().orders.add(o);
        Backend.markPaid(o.orderNumber);
    }

    /** Row (month, two months back first) and cell of a day of this month's calendar. */
    @SuppressWarnings("unchecked")
    private int[] cellOf(long time) {
        Calendar day = Calendar.getInstance(), now = Calendar.getInstance();
        day.setTimeInMillis(time);
        // The row is the month difference plus 2: this month is row 2, last month row 1, two
        // months back row 0. With now in November, a day in January of the next year gives 12 + 0
        // - 10 + 2 = 4.
        int row = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH) + 2;
        // Each adapter item is the list of Day cells for one month.
        ArrayList<Day> days = (ArrayList<Day>) adapter().getItem(row);
        for (int k = 0; k < days.size(); k++)
            if (days.get(k).getDay().equals("" + day.get(Calendar.DAY_OF_MONTH)) && days.get(k).getType() != Day.DayType.PASS_DAY
                    && days.get(k).getType() != Day.DayType.NEXT_DAY) return new int[]{row, k};
        throw new AssertionError("no cell for " + day.getTime());
    }

    private GridView grid(int row) {
        // Draws the month row with no convertView and returns its day grid.
        return (GridView) adapter().getView(row, null, calendar).findViewById(R.id.gv_calendar_layout);
    }

    private int marker(int[] cell) {
        GridView grid = grid(cell[0]);
        ImageView mark = (ImageView) grid.getAdapter().getView(cell[1], null, grid).findViewById(R.id.img_timetable);
        // Returns the resource id that the marker's background drawable was created from.
        return shadowOf(mark.getBackground()).getCreatedFromResId();
    }

    @Test
    public void monthCalendarMarksThePaidLessonsDay() {
        payFor("501");
        openTimetable(12);
        State.Lesson lesson = Backend.state().course("501").lessons.get(0);
        assertEquals(R.mipmap.color_orange, marker(cellOf(lesson.fromTime)));
        // 86,400,000 ms is one day, so this is the day before the lesson. It has the white marker.
        assertEquals(R.color.white, marker(cellOf(lesson.fromTime - 86_400_000L)));
        // Row 2 is the current month. Calendar.MONTH is zero-based, so one is added before the
        // month suffix.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1 + "月",
                ((TextView) adapter().getView(2, null, calendar).findViewById(R.id.tv_year_month)).getText().toString());
    }

    @Test
    public void userWithoutLessonsSeesAnEmptyCalendar() {
        openTimetable(12);
        for (int row = 0; row < 12; row++) {
            ArrayList<?> days = (ArrayList<?>) adapter().getItem(row);
            for (int k = 0; k < days.size(); k++)
                assertEquals("null", ((Day) days.get(k)).getmList().get(0).getAddress());
        }
    }

    @Test
    public void tappingADayListsItsLessons() {
        payFor("501");
        openTimetable(12);
        State.Lesson lesson = Backend.state().course("501").lessons.get(0);
        int[] cell = cellOf(lesson.fromTime);
        GridView grid = grid(cell[0]);
        // Clicks the lesson day's cell the way the grid's item listener receives it.
        grid.performItemClick(grid.getAdapter().getView(cell[1], null, grid), cell[1], 0);

        RecyclerView list = (RecyclerView) main.findViewById(R.id.schedule_listview);
        assertTrue(list.isShown());
        assertEquals(View.GONE, main.findViewById(R.id.schedule_emptyview).getVisibility());
        // The lesson day lists exactly one lesson, the paid course's first.
        assertEquals(1, list.getAdapter().getItemCount());
        // Creates and binds a holder for position 0 directly, instead of reading a laid-out child.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("少儿英语启蒙班", ((TextView) row.itemView.findViewById(R.id.tv_classname)).getText().toString());
        assertEquals(lesson.from, ((TextView) row.itemView.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals(lesson.to, ((TextView) row.itemView.findViewById(R.id.tv_end_time)).getText().toString());

        // The day before the lesson has no lessons, so the empty view replaces the list.
        int[] free = cellOf(lesson.fromTime - 86_400_000L);
        grid = grid(free[0]);
        grid.performItemClick(grid.getAdapter().getView(free[1], null, grid), free[1], 0);
        assertTrue(main.findViewById(R.id.schedule_emptyview).isShown());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void pullingUpAddsTheNextYearWithItsLessons() {
        payFor("501");
        State.Lesson lesson = Backend.state().course("501").lessons.get(0);
        // Moves the lesson 400 days later, beyond the first twelve months loaded, so it can only
        // appear once the pull-up has added more months.
        lesson.fromTime += 400 * 86_400_000L;
        openTimetable(12);
        // Pulling up asks for the following year of months.
        BookTesting.pullUp((PullToRefreshListView) main.findViewById(R.id.lv_calendar));
        Backend.idleUntil(() -> adapter().getCount() == 24);
        assertEquals(R.mipmap.color_orange, marker(cellOf(lesson.fromTime)));
    }

    @Test
    public void firstLoadReachesTheEndOfTheLastMonthShown() {
        payFor("501");
        State.Lesson lesson = Backend.state().course("501").lessons.get(0);
        // the 365th day from the 1st two months back: row 11's last day (the one before it past a 29 February)
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -2);
        day.set(Calendar.DAY_OF_MONTH, 1);
        // For example, with now in March the start is 1 January, and 364 days later is 31 December
        // in a non-leap year.
        day.add(Calendar.DAY_OF_MONTH, 364);
        lesson.fromTime = day.getTimeInMillis();
        openTimetable(12);
        // Row 11 is the last month of the first twelve-month load.
        assertEquals(11, cellOf(lesson.fromTime)[0]);
        assertEquals(R.mipmap.color_orange, marker(cellOf(lesson.fromTime)));
    }

    @Test
    public void scheduleButtonOpensTheFullSchedule() {
        payFor("501");
        openTimetable(12);
        main.findViewById(R.id.img_schedule_detail).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FFScheduleActivity schedule = Robolectric.buildActivity(FFScheduleActivity.class, intent).setup().get();
        android.widget.ExpandableListView list = schedule.lvExpandlist.getRefreshableView();
        // Schedule groups load from the server, so the test waits for the first one.
        Backend.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        State.Course course = Backend.state().course("501");
        // Each group header is a lesson date written as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(course.lessons.get(0).fromTime)),
                ((TextView) list.getExpandableListAdapter().getGroupView(0, true, null, list)).getText().toString());
        View child = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals(course.courseName, ((TextView) child.findViewById(R.id.tv_classname)).getText().toString());
    }

    @Test
    public void monthRules() {
        // 2024 is a leap year, so its February has 29 days; 2026 is not, so its February has 28.
        assertEquals(29, FFTimetableFragment.getDaysInMonth(Calendar.FEBRUARY, 2024));
        assertEquals(28, FFTimetableFragment.getDaysInMonth(Calendar.FEBRUARY, 2026));
        assertEquals(30, FFTimetableFragment.getDaysInMonth(Calendar.APRIL, 2026));
        assertEquals(31, FFTimetableFragment.getDaysInMonth(Calendar.DECEMBER, 2026));
        // 1 December 2026 is a Tuesday: two padding cells before it in a Sunday-first week
        assertEquals(Calendar.TUESDAY, new FFTimetableFragment().getDaysInWeek(2026, Calendar.DECEMBER));
        // cells are written without leading zeros, the server's dates with them
        assertEquals(0, FFTimetableFragment.getCalendarData("2026-1-5", "2026-01-05"));
        // -1 when the first date is earlier, here across a year change.
        assertEquals(-1, FFTimetableFragment.getCalendarData("2026-12-31", "2027-01-01"));
    }
}
