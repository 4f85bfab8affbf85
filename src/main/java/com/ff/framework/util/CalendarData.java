/*
 * A calendar day identified by a name string, built on Day with only its checked flag and DayType
 * set and the other constructor arguments null.
 */
package com.ff.framework.util;

import com.mirero.ffeducation.http.bean.timetable.Day;

/**
 * 日历中的一天，name为"年-月-日"
 */
public class CalendarData extends Day {

    private String name;

    public CalendarData(String name, DayType type, boolean checked) {
        super(null, null, null, checked, type, null);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setChecked(boolean checked) {
        setIsChecked(checked);
    }
}
