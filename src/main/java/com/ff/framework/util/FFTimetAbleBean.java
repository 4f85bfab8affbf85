package com.ff.framework.util;

import com.mirero.ffeducation.http.bean.timetable.FFScheduleBean;

/**
 * 时间表中一天的课程（date为yyyy-MM-dd），与课表接口的FFScheduleBean为同一数据
 */
public class FFTimetAbleBean extends FFScheduleBean {
}
