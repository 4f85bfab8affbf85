/*
 * Builds month grids for a calendar view and does month-length arithmetic on java.util.Calendar.
 * The main getDaysOfMonth overload makes one CalendarData per day of the month and marks today,
 * the bookable window and the ordered day. It then wraps the month with previous-month days from
 * getTopDay and next-month days from getBottomDay, so the grid starts on a Sunday. Course lists
 * from the beans are attached by matching each cell name against a bean date through
 * getCalendarData. The three static today fields are shared by all callers.
 */
package com.ff.framework.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 日历时间表操作工具类
 * */
public class CalendarUtils {

    /**
     * Read again on each call of the timetable getDaysOfMonth, so "today" follows the clock.
     * getDaysOfMonth compares against these values.
     */
    private static int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private static int  monthOfYear = Calendar.getInstance().get(Calendar.MONTH);
    private static int  curYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Takes a zero-based Calendar month constant and returns that month's length, for example
     * APRIL gives 30. February has 29 days whenever year is divisible by 4, and any value outside
     * 0 to 11 throws IllegalArgumentException.
     */
    public static int getDaysInMonth(int month, int year) {
        int daysInMonth;
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                daysInMonth = 31;
                break;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                daysInMonth = 30;
                break;
            case Calendar.FEBRUARY:
                daysInMonth = (  year % 4 == 0 ) ? 29 : 28;
                break;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
        return daysInMonth;
    }
    /**
     * Adds up the lengths of the flowMonth months after the current one, because the i+1 offset
     * skips the current month; zero or negative input returns 0. Called in January with 2, it sums
     * February and March.
     */
    public static int getFlowMonthDays(int flowMonth){
        int totalDays = 0;
        for(int i=0; i<flowMonth; i++){
            final Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, i+1);
            int days = CalendarUtils.getDaysInMonth(c.get(Calendar.MONTH), c.get(Calendar.YEAR));
            totalDays = totalDays + days;
        }
        return totalDays;
    }
    /**
     * Counts the days left in the current month including today, so the 28th of a 30-day month
     * gives 30 - 28 + 1 = 3.
     */
    public static int currentMonthRemainDays(){
        final Calendar c = Calendar.getInstance();
        return CalendarUtils.getDaysInMonth(c.get(Calendar.MONTH), c.get(Calendar.YEAR)) - c.get(Calendar.DAY_OF_MONTH) + 1;
    }

    /**
     * 从指定日期开始，经过passDays天跨了几个月
     * @return 跨越的月数
     */
    public static int throughMonth(Calendar calendar, int passDays){
        // Works on a clone so the caller's Calendar does not move.
        Calendar c = (Calendar)calendar.clone();
        int curMonth = c.get(Calendar.MONTH);
        int curYear = c.get(Calendar.YEAR);

        //当前所跨的月份所看日期
        c.add(Calendar.DAY_OF_MONTH, passDays-1);

        // The day moves forward by passDays - 1 because the start day counts as the first day. For
        // example, Jan 30 with passDays 3 lands on Feb 1, giving 1. The year term carries across
        // December: Dec 31 with passDays 2 gives 12 + (0 - 11) = 1.
        int monthCount = (c.get(Calendar.YEAR)-curYear)*12 + (c.get(Calendar.MONTH) - curMonth);
        return monthCount;
    }

    /**
     *  获取一个月内的时间表
     *
     *  days 传入时间的月份的时间表
     *
     * */

    public static String[] getDaysOfMonth(Calendar calendar) {
        // Labels a Sunday-first grid with firstDay - 1 blank cells, then "1" to lastDay. A 30-day
        // month starting on a Wednesday (DAY_OF_WEEK 4) gives 33 cells: slots 0 to 2 are blank and
        // slot 3 holds "1".
        final Calendar month = (Calendar)calendar.clone();
        month.set(Calendar.DAY_OF_MONTH, 1); // force To Month's first day
        final int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        final int firstDay = month.get(Calendar.DAY_OF_WEEK);

        final String[] days;
        if (firstDay == 1) {
            days = new String[lastDay + 0 ];
        } else {
            days = new String[lastDay + firstDay - 1];
        }

        // Blanks firstDay slots, one more than the gap; the fill loop below then writes "1" over
        // the last of them.
        if (firstDay > 1) {
            for (int i = 0; i < (0 + firstDay ); i++)
                days[i] = "";
        }else {
            for (int i = 0; i < 0; i++)
                days[i] = "";
        }

        for (int i = (firstDay > 1 ? (firstDay - 1) : 0), dayNumber = 1; i < days.length; i++, dayNumber++) {
            days[i] = "" + dayNumber;
        }

        return days;
    }

    /**
     * 获取一个月内的时间表
     * orderDay，返回表内checked项，显示选中项框，orderDay为空时，则无框显示。
     * orderDay（String）以#作为分隔符的年月日表达式，例如2016#12#30。
     * @param calendar         当前所在月分
     * @param passDays      时间表以从今天开始到passDays结束
     * @param orderDay      按天来记录的情况
     * @param list          各日期的课程数据
     */
    public static ArrayList<CalendarData> getDaysOfMonth(Calendar calendar, int passDays, String orderDay , ArrayList<FFTimetAbleBean> list) {
        final String[] orderInfo;
        boolean isOrdered = false;
        if(orderDay != null){
            // Only a three-part split is used, compared as year, 1-based month and day, and a part
            // that is not a number makes Integer.valueOf throw NumberFormatException.
            orderInfo = orderDay.split("#");
        }else {
            orderInfo = null;
        }

        final Calendar month = (Calendar)calendar.clone();
        month.set(Calendar.DAY_OF_MONTH, 1); // force To Month's first day
        final int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        final int firstDay = month.get(Calendar.DAY_OF_WEEK);

        final ArrayList<CalendarData> calendarDatas = new ArrayList();
        final Calendar today = Calendar.getInstance();
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
        monthOfYear = today.get(Calendar.MONTH);
        curYear = today.get(Calendar.YEAR);
        final int totalDays ;
        if (firstDay == 1) {
            totalDays = lastDay + 0 ;
        } else {
            totalDays = lastDay + firstDay - 1;
        }

        // Holds one cell per day of this month; the neighbouring-month cells are inserted only
        // after the loop, so index i always equals dayNumber - 1 inside it.
        for(int i=0; i<lastDay; i++){
            calendarDatas.add(new CalendarData("", CalendarData.DayType.NOT_ENABLE, isOrdered));
        }

        if (firstDay > 1) {
            for (int i = 0; i < (0 + firstDay ); i++)
                calendarDatas.set(i, new CalendarData("", CalendarData.DayType.NOT_ENABLE, isOrdered));
        }else {
            for (int i = 0; i < 0; i++)
                calendarDatas.set(i, new CalendarData("", CalendarData.DayType.NOT_ENABLE, isOrdered));
        }

        for (int i = 0, dayNumber = 1; i < calendarDatas.size(); i++, dayNumber++) {
            //<editor-fold desc="有效期判断，判断有效时间段">
            final CalendarData.DayType type;
            // Only the current month gets TODAY or a window; days before today or
            // from today + passDays on are EX_DAY.
            if(month.get(Calendar.YEAR) == curYear && month.get(Calendar.MONTH) == monthOfYear){
                // If today is the 10th and passDays is 5, days 10 to 14 form the window, with 10
                // as TODAY and 11 to 14 as NOT_ENABLE; days 1 to 9 and from 15 on are EX_DAY.
                if(dayNumber < dayOfMonth || dayNumber >= dayOfMonth+passDays){
                    type = CalendarData.DayType.EX_DAY;
                }else {
                    type = (dayNumber == dayOfMonth)?CalendarData.DayType.TODAY:CalendarData.DayType.NOT_ENABLE;
                }
            }else{
                type = CalendarData.DayType.NOT_ENABLE;
            }
            //</editor-fold>
            //<editor-fold desc="记录选中项">
            if(orderInfo!=null && orderInfo.length == 3){
                //时间格式正确
                if(Integer.valueOf(orderInfo[0]) == month.get(Calendar.YEAR)
                        && Integer.valueOf(orderInfo[1]) == (month.get(Calendar.MONTH)+1)){
                    //判断右选中项
                    if(Integer.valueOf(orderInfo[2]) == (dayNumber)){
                        // The flag is recomputed for each cell, so only the cell matching all
                        // three orderDay parts is marked.
                        isOrdered = true;
                    }else {
                        isOrdered = false;
                    }
                }else {
                    isOrdered = false;
                }
            }else {
                isOrdered = false;
            }
            //</editor-fold>
            calendarDatas.set(i, new CalendarData(calendar.get(Calendar.YEAR)+ "-" +(calendar.getTime().getMonth()+1)+"-" +dayNumber , type, isOrdered));
            //TODO : 把每个日期内的详细数据赋给集合
            ArrayList<CalendarDetailData> mListDetail = new ArrayList();
            // Each cell of this month gets its own one-entry detail list, which stays unless a
            // bean with the same date replaces it below.
            CalendarDetailData calendarDetailData = new CalendarDetailData();
            calendarDetailData.setAddress("null");
            calendarDetailData.setCourseName("");
            calendarDetailData.setFrom_time(Long.parseLong("123"));
            calendarDetailData.setTransaction_id(0);
            calendarDetailData.setTo_time(1);
            mListDetail.add(calendarDetailData);
            calendarDatas.get(i).setmList(mListDetail);
        }

        // Puts the firstDay - 1 previous-month cells in front and appends next-month cells;
        // Date.getMonth is zero-based like Calendar.MONTH.
        calendarDatas.addAll(0,getTopDay(firstDay,calendar.getTime().getMonth(),calendar.get(Calendar.YEAR)));
        calendarDatas.addAll(getBottomDay(firstDay,calendar.getTime().getMonth(),calendar.get(Calendar.YEAR)));

        for (int i = 0; i <calendarDatas.size() ; i++) {
            calendarDatas.get(0).setChecked(false);
            // list must not be null. A later matching bean replaces an earlier one's course list,
            // and a date that fails to parse compares as -1 and so matches no cell.
            for (int j = 0; j <list.size() ; j++) {
                // Cell names are unpadded, such as 2016-12-5, but getCalendarData compares them as
                // parsed dates, so they still match 2016-12-05. Cells from the neighbouring months
                // are checked too.
                if (getCalendarData(calendarDatas.get(i).getName(),list.get(j).getDate()) == 0){
                    calendarDatas.get(i).setmList(list.get(j).getCoursTableInfo());
                    Log.d("CalendarUtils","1");
                }
            }

        }
        return calendarDatas;
    }
    /**
     * 比较两个 yyyy-MM-dd 格式的日期，结果同 Calendar.compareTo，解析失败时返回-1
     * */
    public static int getCalendarData(String nData , String mData){

        // Each call makes its own SimpleDateFormat, so callers share no formatter, since that
        // class is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        Calendar nCalendar = Calendar.getInstance();
        Calendar mCalendar = Calendar.getInstance();
        try {
            nCalendar.setTime(simpleDateFormat.parse(nData));
            mCalendar.setTime(simpleDateFormat.parse(mData));

            // Both strings parse to midnight, so the same date gives 0, and an earlier nData gives
            // a negative result.
            return  nCalendar.compareTo(mCalendar);

        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     *  获取一个月之前的时间集合
     * */
    public static ArrayList<CalendarData> getTopDay(int firstDay , int month , int year){
        // Builds the firstDay - 1 previous-month days that come before day 1. The zero-based month
        // equals the 1-based number of the previous month, and January wraps to month 12 of year -
        // 1. With firstDay 4 after a 30-day month, (30 - 3) + i + 1 gives PASS_DAY cells 28, 29
        // and 30.
        ArrayList<CalendarData> mList = new ArrayList<>();
        int mTopDaySize ;
        if (firstDay == 1){
            mTopDaySize = 0;
        }else {
            mTopDaySize = firstDay -1;
        }
        int days ;
        if (month == 0){
            days = getDaysInMonth(Calendar.DECEMBER,year-1);
        }else {
            days = getDaysInMonth(month-1,year);
        }
        int passMonth ;
        int passYear = year;
        if (month == 0){
            passMonth = 12;
            passYear = year-1;
        }else {
            passMonth = month;
        }
        // This one list is made before the loop, so every cell shares the same list.
        ArrayList<CalendarDetailData> mListDetail = new ArrayList<>();
        CalendarDetailData calendarDetailData = new CalendarDetailData();
        calendarDetailData.setAddress("null");
        calendarDetailData.setCourseName("");
        calendarDetailData.setFrom_time(Long.parseLong("123"));
        calendarDetailData.setTransaction_id(0);
        mListDetail.add(calendarDetailData);
        for (int i = 0; i <mTopDaySize ; i++) {
            CalendarData calendarData = new CalendarData(passYear+"-"+passMonth+"-"+(((days-mTopDaySize)+i)+1), CalendarData.DayType.PASS_DAY,false);
            calendarData.setmList(mListDetail);
            mList.add(calendarData);
        }
        return mList;
    }

    /**
     *  获取一个月之后的所有时间集合
     * */
    public static ArrayList<CalendarData> getBottomDay(int firstDay , int month , int year){
        // Pads the blank cells plus the month's days to a multiple of seven. A 31-day month with
        // firstDay 4 gives 34, and 34 % 7 = 6, so one cell; an exact multiple adds none.
        ArrayList<CalendarData> mList = new ArrayList<>();
        int days = getDaysInMonth(month, year);
        int passDaySpace ;
        if (firstDay == 1){
            passDaySpace = 0;
        }else {
            passDaySpace = firstDay -1;
        }
        int bottomSpac = 0 ;
        if ((days+passDaySpace)%7 != 0){
            bottomSpac = 7 -((days+passDaySpace)%7) ;
        }
        int nextMonth ;
        int nextYear = year;
        // month + 2 turns the zero-based current month into the 1-based next month; December rolls
        // to month 1 of year + 1.
        if (month == 11){
            nextMonth = 1;
            nextYear = year+1;
        }else {
            nextMonth =  month +2;
        }
        for (int i = 0; i <bottomSpac ; i++) {
            // Unlike in getTopDay, each cell here gets its own detail list.
            ArrayList<CalendarDetailData> mListDetail = new ArrayList<>();
            CalendarDetailData calendarDetailData = new CalendarDetailData();
            calendarDetailData.setAddress("null");
            calendarDetailData.setCourseName("");
            calendarDetailData.setFrom_time(Long.parseLong("123"));
            calendarDetailData.setTransaction_id(0);
            mListDetail.add(calendarDetailData);
            CalendarData calendarData = new CalendarData(nextYear+"-"+nextMonth+"-"+(i+1), CalendarData.DayType.NEXT_DAY,false);
            calendarData.setmList(mListDetail);
            mList.add(calendarData);
        }
        return mList;
    }
}
