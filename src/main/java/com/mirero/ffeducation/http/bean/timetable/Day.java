/*
 * Represents one cell of a custom calendar: day, month and year as strings, a checked flag, a
 * DayType category and a list of CalendarDetailData entries. The single constructor takes all six
 * values and passes each one through its setter.
 */
package com.mirero.ffeducation.http.bean.timetable;

import com.ff.framework.util.CalendarDetailData;

import java.util.List;

/**
 * 自定义日历类实体bean类
 */
public class Day {
    //日期类型
    public enum DayType{
        /**
         * type holds exactly one constant, so a cell marked TODAY is not also marked ENABLE or
         * PASS_DAY.
         */
        TODAY,
        ENABLE,//可点击的
        NOT_ENABLE,//不可点击的
        EX_DAY,//有效期外的日期
        PASS_DAY,//比今天早的日期
        NEXT_DAY//比今天晚的日期

    }

    /**
     * Kept as strings, not ints, so comparing or sorting dates needs parsing first.
     */
    private String day;
    private String month;
    private String year;
    private boolean isChecked;
    private DayType type;
    private List<CalendarDetailData> mList;

    public DayType getType() {
        return type;
    }

    public void setType(DayType type) {
        this.type = type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<CalendarDetailData> getmList() {
        return mList;
    }

    public void setmList(List<CalendarDetailData> mList) {
        this.mList = mList;
    }

    //构造方法
    public Day(String day,String month,String year,boolean isChecked,DayType type,List<CalendarDetailData> list) {
        // Assigns through the setters, so any logic later added to a setter also runs at
        // construction; the list is stored as the same reference passed in.
        this.setDay(day);
        this.setMonth(month);
        this.setYear(year);
        this.setIsChecked(isChecked);
        this.setType(type);
        this.setmList(list);
    }



}
