/*
 * Callbacks for the result of a schedule request: a list of schedule beans on success, or an error
 * message.
 */
package com.mirero.ffeducation.module.timetable.activity;

import com.mirero.ffeducation.http.bean.timetable.FFScheduleBean;

import java.util.ArrayList;

public interface IFFTimeSchedule {
    public void onGetScheduleSucess(ArrayList<FFScheduleBean> mList);
    public void onGetScheduleFail(String error);
}
