/*
 * Reports a selected calendar cell by month row, cell index and day type.
 */
package com.mirero.ffeducation.module.timetable.activity;

import com.mirero.ffeducation.http.bean.timetable.Day;

public interface IFFTimetableGrid {
    public void refreshListview(int mListPosition, int mGridPosition, String async, Day.DayType type);
}
