/*
 * Parses one day with one course from JSON, builds the March 2025 month grid from it and checks
 * the padding days on both sides, the checked date and the courses each day cell carries.
 */
package com.ff.framework.util;

import com.ff.framework.tools.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.ff.framework.FApplication;

import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The timetable's month grid, filled from the server's day list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FApplication.class)
public class CalendarUtilsTest {

    @Test
    public void monthIsPaddedToWeeksAndCarriesTheDaysCourses() {
        ArrayList<FFTimetAbleBean> list = (ArrayList<FFTimetAbleBean>) JsonUtils.getList(
                "[{\"date\":\"2025-03-05\",\"coursTableInfo\":[{\"CourseName\":\"钢琴\",\"address\":\"一楼\",\"from_time\":1741140000000,\"hex_color\":\"#FF4A3A\"}]}]",
                FFTimetAbleBean.class);
        Calendar march = Calendar.getInstance();
        march.set(2025, Calendar.MARCH, 1);

        // The third argument marks the date that comes back checked, and the list supplies the
        // courses matched to each date.
        ArrayList<CalendarData> days = CalendarUtils.getDaysOfMonth(march, 30, "2025#3#5", list);

        // March 2025 starts on a Saturday: 6 days of February before it, 5 of April after it
        assertEquals(42, days.size());
        // Week rows start on Sunday, so the first cell is 23 February, and 23 to 28 are the six
        // padding days. Names drop the leading zeros that the JSON dates have.
        assertEquals("2025-2-23", days.get(0).getName());
        assertEquals(CalendarData.DayType.PASS_DAY, days.get(0).getType());
        assertEquals(CalendarData.DayType.NEXT_DAY, days.get(41).getType());
        // Index 10 is the six padding cells plus offset 4 from 1 March.
        CalendarData fifth = days.get(6 + 4);
        assertEquals("2025-3-5", fifth.getName());
        assertEquals(true, fifth.isChecked());
        assertEquals("钢琴", fifth.getmList().get(0).getCourseName());
        // 6 March has no entry in the JSON, yet its cell still holds one course whose address
        // reads the string null.
        assertEquals("null", days.get(6 + 5).getmList().get(0).getAddress());
    }
}
