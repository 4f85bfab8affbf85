/*
 * Shows a year of month calendars in a pull-to-refresh list, fills the days with the user's
 * courses from the server and shows the schedule of a selected day below the list. onInit asks
 * FFTimetableModel for calendar data, and the model answers through onGetCalender or
 * onGetCalenderFail. getDaysOfYear then appends twelve month grids of Day cells to mCalendarList,
 * which FFTimetableAdapter renders. Pulling down clears the list and reloads from the current
 * year, while pulling up requests the next year and appends it. refreshListview records the
 * selected month and cell positions, which onHiddenChanged later uses to clear the selection.
 */
package com.mirero.ffeducation.module.timetable.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ff.framework.helper.FLog;
import com.ff.framework.util.CalendarDetailData;
import com.ff.framework.util.FFTimetAbleBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.timetable.Day;
import com.mirero.ffeducation.http.bean.timetable.Day.DayType;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.timetable.model.FFTimetableModel;
import com.mirero.ffeducation.module.timetable.view.FFScheduleAdapter;
import com.mirero.ffeducation.module.timetable.view.FFTimetableAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class FFTimetableFragment extends FFBaseFragment implements AdapterView.OnItemClickListener,IFFTimetableCalender,View.OnClickListener, IFFTimetableGrid {
    private static final String TAG = "TimetableFragment";
    @Bind(R.id.timet_title)
    AutoLinearLayout timetTitle;
    @Bind(R.id.lv_calendar)
    PullToRefreshListView lvCalendar;
    @Bind(R.id.schedule_listview)
    RecyclerView scheduleListview;
    @Bind(R.id.layout_schedule)
    AutoLinearLayout layoutSchedule;
    @Bind(R.id.img_schedule_detail)
    ImageView mImageView;
    @Bind(R.id.schedule_emptyview)
    RelativeLayout mLayout;
    @Bind(R.id.tv_back_to_month)
    TextView tvBackToMonth;
    @Bind(R.id.line_top_)
    View lineTop;
    private FFScheduleAdapter mScheduleAdapter;//课表adapter
    /**
     * The outer list holds one entry per month row of the calendar list. The inner list holds that
     * month's grid cells in week order, including padding days of the neighbouring months. Each
     * successful load appends twelve months.
     */
    private ArrayList<ArrayList<Day>> mCalendarList = new ArrayList<>();
    private Calendar mCalendar;
    private String mDateNow = null;
    private FFTimetableAdapter mAdapter;
    /**
     * These hold the date at init time, with the month zero-based as Calendar gives it. Pull-up
     * moves mYear forward one year, and failure moves it back one.
     */
    private int mYear, mMonth, mDay;
    private FFTimetableModel mFFtimetableModel;
    /**
     * These are the message codes posted to handler. Its switch matches the literal values 99 and
     * -99, so changing these fields alone breaks the match.
     */
    public int REFRESH_SUCESS = 99;
    public int REFRESH_ERROR = -99;
    /**
     * Counts the yearly pages loaded. It is 1 after an initial load or pull-down and goes up by
     * one per pull-up. A failure lowers it by one, but never below 1.
     */
    private int calerdarPage = 1;
    /**
     * -66 means no cell is selected. refreshListview sets both fields to the selected month row
     * and cell index.
     */
    private int mSelectListPosition = -66;
    private int mSelectGridPosition = -66;
    /**
     * Inflated once in onInit and set as the list's empty view only when a load fails.
     */
    private AutoLinearLayout emptyLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_time_table;
    }
    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Uses the bound views, so the binding must already have run when onInit is called.
        mImageView.setOnClickListener(this);
        tvBackToMonth.setOnClickListener(this);
        mFFtimetableModel = new FFTimetableModel(this);
        emptyLayout = (AutoLinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.emptyview_custom,null);
        mCalendar = Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        Map<String, String> params = new HashMap<>();
        ((FFMainActivity) getActivity()).showLoadingDialog(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {

            }
        });
        params.put("customerNumber", FFLoginManager.getCustomerID());
        // getDate gives a zero-based month, so +1 turns it into the one-based month used in the
        // request string. For May 2020 (mMonth 4), getDate returns 2020 and 2, giving "2020-3-1".
        params.put("beginDate", "" + getDate()[0] + "-" + (getDate()[1] + 1) + "-" + 1);
        params.put("endDate", "");
        params.put("dayNum", "" + 365);
        // Built from the zero-based mMonth, so 5 January 2020 gives "2020-0-5". It is handed to
        // the adapter once.
        mDateNow = "" + mYear + "-" + mMonth + "-" + mDay;
        mAdapter = new FFTimetableAdapter(mCalendarList, getActivity(), this, mDateNow);
        lvCalendar.setAdapter(mAdapter);
        // BOTH enables pull-down, which reloads from the current year, and pull-up, which appends
        // the next year.
        lvCalendar.setMode(PullToRefreshBase.Mode.BOTH);
        lvCalendar.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads only with a network connection. Otherwise it stops the refresh indicator
                // through handler and shows a toast.
                if (NetworkUtil.getNetworkConnectionStatus(getActivity()))
                {
                    FLog.e("--------------------","" + NetworkUtil.getNetworkConnectionStatus(getActivity()));

                    // The list and selection are cleared before the request, so no stored cell
                    // index points into data that is about to be rebuilt.
                    mCalendarList.clear();
                    mAdapter.notifyDataSetChanged();
                    mSelectListPosition = -66;
                    mSelectGridPosition = -66;
                    // Returns to the real current year, undoing any pull-up increments, so getDate
                    // and getDaysOfYear start again from the first page.
                    mYear = mCalendar.get(Calendar.YEAR);

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("customerNumber", FFLoginManager.getCustomerID());
                    Log.e("beginDate", "" + getDate()[0] + "-" + (getDate()[1] + 1) + "-" + 1);
                    map.put("beginDate", "" + getDate()[0] + "-" + (getDate()[1] + 1) + "-" + 1);
                    map.put("endDate", "");
                    // Refreshes request 372 days, while the first request in onInit asks for 365.
                    map.put("dayNum", "" + 372);
                    calerdarPage = 1;
                    mFFtimetableModel.getCalenderData(getActivity(), map);
                }
                else
                {
                    FLog.e("--------------------","" + NetworkUtil.getNetworkConnectionStatus(getActivity()));
                    handler.sendEmptyMessage(REFRESH_ERROR);
                    Toast.makeText(getActivity(),"网络异常！",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up needs a loaded first page; with an empty list it only stops the
                // indicator.
                if (mCalendarList.size() > 0)
                {
                    Map<String, String> parmas = new HashMap<String, String>();
                    parmas.put("customerNumber", FFLoginManager.getCustomerID());
                    // The begin date is one year after the page built from the current mYear: with
                    // mYear 2020 and mMonth 4 it is "2021-3-1". mYear is raised after the string
                    // is built, so the reply is laid out from the new year.
                    parmas.put("beginDate", "" + (getDate()[0] + 1) + "-" + (getDate()[1] + 1) + "-" + "1");
                    parmas.put("endDate", "");
                    parmas.put("dayNum", "" + 372);
                    calerdarPage++;
                    mYear++;
                    mFFtimetableModel.getCalenderData(getActivity(), parmas);
                }
                else
                {
                    lvCalendar.onRefreshComplete();
                }
            }
        });
        // This is the first request; its reply arrives in onGetCalender or onGetCalenderFail.
        mFFtimetableModel.getCalenderData(getActivity(), params);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scheduleListview.setLayoutManager(mLayoutManager);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only reports the click to the tracing engine, between matching enter and exit calls.
        NBSEventTraceEngine.onItemClickEnter(view, i,this);
        NBSEventTraceEngine.onItemClickExit();;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again after a cell was selected, this unchecks that
        // cell, scrolls the calendar to position 3 and hides the schedule views. The stored
        // positions are kept, so they must still index into mCalendarList.
        if (hidden == false)
        {
            if (mSelectGridPosition != -66 && mSelectListPosition != -66)
            {
                mCalendarList.get(mSelectListPosition).get(mSelectGridPosition).setIsChecked(false);
                mAdapter.notifyDataSetChanged();
                lvCalendar.getRefreshableView().setSelection(3);
                mLayout.setVisibility(View.GONE);
                lineTop.setVisibility(View.GONE);
                scheduleListview.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The detail image opens FFScheduleActivity. The back-to-month text scrolls to list
        // position 3, the same row the first page selects after loading.
        if (view.getId() == R.id.img_schedule_detail)
        {
            Intent intent = new Intent(getActivity(), FFScheduleActivity.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.tv_back_to_month)
        {
            lvCalendar.getRefreshableView().setSelection(3);
        }
        NBSEventTraceEngine.onClickEventExit();;
    }

    /**
     * 获取一年的数据
     *
     * @param mList
     *            获取到的服务器数据
     * @param year
     *            年
     * @param month
     *            月
     */
    private void getDaysOfYear(ArrayList<FFTimetAbleBean> mList, int year, int month) {
        // Starts two months before the given month, matching getDate, and wraps into the previous
        // year. For January 2020 (month 0), the twelve rows run from November 2019 to October
        // 2020.
        month = month - 2;
        for (int i = 0; i < 12; i++) {
            ArrayList<Day> arrayList = new ArrayList<Day>();
            // The -2 and -1 cases only occur on the first pass; 12 occurs when the loop steps past
            // December.
            if (month == -2) {
                month = 10;
                year--;
            } else if (month == -1) {
                month = 11;
                year--;
            } else if (month == 12) {
                month = 0;
                year++;
            }
            int day = getDaysInMonth(month, year);
            // Every real day starts as NOT_ENABLE with one placeholder detail whose address is the
            // string "null". refreshListview uses that address to recognise a day without courses.
            for (int k = 0; k < day; k++) {
                ArrayList<CalendarDetailData> daysList = new ArrayList<CalendarDetailData>();
                CalendarDetailData calendarDetailData = new CalendarDetailData();
                calendarDetailData.setAddress("null");
                calendarDetailData.setCourseName("");
                calendarDetailData.setFrom_time(Long.parseLong("123"));
                calendarDetailData.setTransaction_id(0);
                calendarDetailData.setTo_time(0);
                calendarDetailData.setCourse_type(0);
                calendarDetailData.setHex_color("#FFFFFF");
                daysList.add(calendarDetailData);
                // The month is stored zero-based, as Calendar numbers it.
                Day dayBean = new Day("" + (k + 1), "" + month, "" + year, false, DayType.NOT_ENABLE, daysList);
                arrayList.add(dayBean);
            }
            // Padding from the previous month goes in front and padding from the next month at the
            // end, so each row fills whole weeks that start on Sunday.
            arrayList.addAll(0, getPassDay(year, month));
            arrayList.addAll(getNextDay(year, month));
            // Rows are appended, so a pull-up adds its year after the rows already shown.
            mCalendarList.add(arrayList);
            month++;
        }
        // Walks every cell of every loaded row, earlier pages included, and compares each cell
        // with every server entry, so the cost grows with both counts.
        for (int j = 0; j < mCalendarList.size(); j++)
        {
            for (int k = 0; k < mCalendarList.get(j).size(); k++)
            {
                // Both sides use zero-based months, so the string match finds today. Padding cells
                // with the same date keep their type, so only the cell inside its own month
                // becomes TODAY.
                if ((mCalendarList.get(j).get(k).getYear() + "-" + mCalendarList.get(j).get(k).getMonth() + "-" + mCalendarList.get(j).get(k).getDay()).equals("" + mCalendar.get(Calendar.YEAR) + "-" + mCalendar.get(Calendar.MONTH) + "-" + mDay))
                {
                    if (mCalendarList.get(j).get(k).getType() != DayType.PASS_DAY && mCalendarList.get(j).get(k).getType() != DayType.NEXT_DAY)
                    {
                        mCalendarList.get(j).get(k).setType(DayType.TODAY);
                    }

                }
                for (int r = 0; r < mList.size(); r++)
                {
                    // Here the month is made one-based to match the server date. getCalendarData
                    // returns 0 only for the same day and -1 for an unparsable date, so an
                    // unparsable date never matches. A later matching entry replaces an earlier
                    // one's course list.
                    if (getCalendarData(mCalendarList.get(j).get(k).getYear() + "-" + (Integer.parseInt(mCalendarList.get(j).get(k).getMonth()) + 1) + "-" + mCalendarList.get(j).get(k).getDay(), mList.get(r).getDate()) == 0)
                    {
                        mCalendarList.get(j).get(k).setmList(mList.get(r).getCoursTableInfo());
                    }
                }
            }
        }
            mAdapter.notifyDataSetChanged();
        // Only the first page scrolls to row 3; appended pages leave the scroll position alone.
        if (calerdarPage == 1)
        {
            lvCalendar.getRefreshableView().setSelection(3);
        }
    }

    //设置日期的初始日期
    public int[] getDate()
    {
        int[] date = new int[2];
        // For example, mYear 2020 with mMonth 0 gives month -2, which becomes 10 with year 2019,
        // that is November 2019.
        int month = mMonth - 2;
        int year = mYear;
        if (month == -2)
        {
            month = 10;
            year--;
        }
        else if (month == -1)
        {
            month = 11;
            year--;
        }
        else if (month == 12)
        {
            month = 0;
            year++;
        }
        date[0] = year;
        date[1] = month;
        return date;
    }
    /**
     * 比较两个日期，如果第一个日期大于第二个日期返回1，相等返回0，小于返回-1；解析失败返回-1
     *
     * @param dateOne
     *            格式YYYY-mm-dd
     * @param dateTwo
     *            格式YYYY-mm-dd
     */
    public static int getCalendarData(String dateOne, String dateTwo)
    {
        // Both dates parse to midnight of their day before the Calendar times are compared, so
        // equal dates give 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        int result = 0;
        Calendar nCalendar = Calendar.getInstance();
        Calendar mCalendar = Calendar.getInstance();
        try
        {
            nCalendar.setTime(simpleDateFormat.parse(dateOne));
            mCalendar.setTime(simpleDateFormat.parse(dateTwo));
            result = nCalendar.compareTo(mCalendar);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            // A parse failure yields -1, the same value as "earlier", so callers that test only
            // for 0 treat it as no match.
            result = -1;
        }
        return result;
    }

    /**
     * 获取该月第一天是星期几
     */
    public int getDaysInWeek(int year, int month) {
        // DAY_OF_MONTH is set last to 1, so the result is the weekday of the month's first day,
        // from 1 for Sunday to 7 for Saturday.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * month is zero-based as in Calendar. February has 29 days when year % 4 == 0 and 28
     * otherwise, and any value outside 0 to 11 throws IllegalArgumentException.
     */
    public static int getDaysInMonth(int month, int year) {
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            case Calendar.FEBRUARY:
                return (year % 4 == 0) ? 29 : 28;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    @Override
    public void onGetCalender(ArrayList<FFTimetAbleBean> mList)
    {
        ((FFMainActivity) getActivity()).dismissLoadingDialog();
        if (mList != null && NetworkUtil.getNetworkConnectionStatus(getActivity()))
        {
            getDaysOfYear(mList, mYear, mMonth);
        }
        handler.sendEmptyMessage(REFRESH_SUCESS);
    }

    @Override
    public void onGetCalenderFail(String error) {
        // Shows the error, sets the empty view on the list and stops the indicator through
        // handler.
        Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
        lvCalendar.setEmptyView(emptyLayout);
        handler.sendEmptyMessage(REFRESH_ERROR);
        // calerdarPage goes back by one but stays at least 1. mYear drops on every failure,
        // reversing the increment that a pull-up makes before its request.
        if (calerdarPage > 1)
        {
            calerdarPage--;
        }
        mYear--;
    }
    /**
     * The no-argument constructor binds it to the looper of the thread that builds the fragment.
     * Both cases stop the pull indicator and close the loading dialog; the literals 99 and -99 are
     * the values of REFRESH_SUCESS and REFRESH_ERROR.
     */
    public Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case -99:
                    ((FFMainActivity) getActivity()).dismissLoadingDialog();
                    lvCalendar.onRefreshComplete();
                    break;
                case 99:
                    lvCalendar.onRefreshComplete();
                    ((FFMainActivity) getActivity()).dismissLoadingDialog();
                    break;
            }
        }
    };

    @Override
    public void refreshListview(int mListPosition, int mGridPosition, String async, DayType type)
    {
        // Selects the cell at month row mListPosition and index mGridPosition and unchecks every
        // other cell. Positions are recorded for any type, but a PASS_DAY or NEXT_DAY cell is not
        // checked and the schedule panel is left as it was.
        for (int i = 0; i < mCalendarList.size(); i++)
        {
            for (int k = 0; k < mCalendarList.get(i).size(); k++)
            {
                if (i == mListPosition && k == mGridPosition)
                {
                    mSelectListPosition = mListPosition;
                    mSelectGridPosition = mGridPosition;
                    if (type != DayType.NEXT_DAY && type != DayType.PASS_DAY)
                    {
                        mCalendarList.get(i).get(k).setIsChecked(true);
                        // The first detail's address decides the panel: the placeholder "null"
                        // shows the empty view and top line, and anything else shows the schedule
                        // list. This assumes the day's list has at least one entry, as the
                        // placeholders built here do.
                        if (mCalendarList.get(i).get(k).getmList().get(0).getAddress().equals("null"))
                        {
                            mLayout.setVisibility(View.VISIBLE);
                            lineTop.setVisibility(View.VISIBLE);
                            scheduleListview.setVisibility(View.GONE);
                        }
                        else
                        {
                            mLayout.setVisibility(View.GONE);
                            lineTop.setVisibility(View.GONE);
                            scheduleListview.setVisibility(View.VISIBLE);
                        }
                            // A new adapter is created on each selection and given that day's
                            // course list.
                            mScheduleAdapter = new FFScheduleAdapter(scheduleListview,R.layout.fragment_timetable_schedule_item);
                            mScheduleAdapter.setData(mCalendarList.get(mListPosition).get(mGridPosition).getmList());
                            scheduleListview.setAdapter(mScheduleAdapter);
                            layoutSchedule.setVisibility(View.VISIBLE);
                            }

                        }
                        else
                        {
                            mCalendarList.get(i).get(k).setIsChecked(false);
                        }
                    }
                }
                // A single notify after the loop redraws the checked state of every row.
                mAdapter.notifyDataSetChanged();
            }


    // 获取当月之前的日期
    private ArrayList<Day> getPassDay(int year, int month) {
        ArrayList<Day> mList = new ArrayList<Day>();
        // The number of leading cells is the weekday number of the month's first day minus one.
        // For example, a month starting on Wednesday (4) after a 30-day month gets days 28, 29 and
        // 30, from 30 - 3 + 1 + index.
        int firstDay = getDaysInWeek(year, month);
        int mTopDaySize;
        if (firstDay == 1) {
            mTopDaySize = 0;
        } else {
            mTopDaySize = firstDay - 1;
        }
        int day;
        // The padding cells carry the previous month, so January steps back to December of the
        // year before.
        if (month == Calendar.JANUARY) {
            month = 11;
            --year;
            day = getDaysInMonth(month, year);
        } else {
            month--;
            day = getDaysInMonth(month, year);
        }
        for (int index = 0; index < mTopDaySize; index++) {
            ArrayList<CalendarDetailData> daysList = new ArrayList<CalendarDetailData>();
            CalendarDetailData calendarDetailData = new CalendarDetailData();
            calendarDetailData.setAddress("null");
            calendarDetailData.setCourseName("");
            calendarDetailData.setFrom_time(Long.parseLong("123"));
            calendarDetailData.setTransaction_id(0);
            calendarDetailData.setTo_time(0);
            calendarDetailData.setCourse_type(0);
            calendarDetailData.setHex_color("#FFFFFF");
            daysList.add(calendarDetailData);
            Day dayBean = new Day("" + (day - mTopDaySize + 1 + index), "" + month, "" + year, false, DayType.PASS_DAY,
                    daysList);
            mList.add(dayBean);
        }
        return mList;
    }

    // 获取下个月之后的日期
    private ArrayList<Day> getNextDay(int year, int month) {

        ArrayList<Day> mList = new ArrayList<Day>();
        int mTopDaySize;
        if (getDaysInWeek(year, month) == 1) {
            mTopDaySize = 0;
        } else {
            mTopDaySize = getDaysInWeek(year, month) - 1;
        }
        int day = getDaysInMonth(month, year);// 获取当前月的天数
        int getDay;
        // December's trailing days belong to January of the following year.
        if (month == 11) {
            getDay = 0;
            year = year + 1;
        } else {
            getDay = month + 1;
        }

        int bottomSpac = 0;

        // Fills out the last week. With 31 days and 3 leading cells, 34 % 7 is 6, so one cell
        // numbered 1 of the next month is added; a total divisible by 7 adds none.
        if (((day + mTopDaySize) % 7) != 0) {
            bottomSpac = 7 - (day + mTopDaySize) % 7;
        }

        for (int index = 0; index < bottomSpac; index++) {
            ArrayList<CalendarDetailData> daysList = new ArrayList<CalendarDetailData>();
            CalendarDetailData calendarDetailData = new CalendarDetailData();
            calendarDetailData.setAddress("null");
            calendarDetailData.setCourseName("");
            calendarDetailData.setFrom_time(Long.parseLong("123"));
            calendarDetailData.setTransaction_id(0);
            calendarDetailData.setTo_time(0);
            calendarDetailData.setCourse_type(0);
            calendarDetailData.setHex_color("#FFFFFF");
            daysList.add(calendarDetailData);
            Day dayBean = new Day("" + (index + 1), "" + getDay, "" + year, false, DayType.NEXT_DAY, daysList);
            mList.add(dayBean);
        }
        return mList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated ViewBinder.unbind, so nothing may
        // touch them until the view is bound again.
        ButterKnife.unbind(this);
    }

}
