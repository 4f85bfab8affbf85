/*
 * Callbacks that deliver calendar course data per date, or an error message, to the timetable
 * fragment.
 */
package com.mirero.ffeducation.module.timetable.activity;

import com.ff.framework.util.FFTimetAbleBean;

import java.util.ArrayList;

public interface IFFTimetableCalender
{
    public void onGetCalender(ArrayList<FFTimetAbleBean> mList);
    public void onGetCalenderFail(String error);
}
