/*
 * Shows a bottom popup with either a single wheel offering two sex options or three linked wheels
 * for year, month and day, and reports the choice through IFFWheelViewPopListener. The constructor
 * inflates the layout and wires the wheels, and only then does getType pick the mode, since that
 * step uses the wheels. In date mode, a wheel change cascades downward: a new year rebuilds the
 * month and day lists, and a new month rebuilds the day list. The chosen labels are kept in the
 * mSelect* strings, which onClick joins and parses into epoch milliseconds. onClick tells the two
 * modes apart only by whether the month wheel is hidden.
 */
package com.mirero.ffeducation.module.personal.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ff.framework.util.CalendarUtils;
import com.ff.framework.view.commonwheel.wheel.widget.OnWheelChangedListener;
import com.ff.framework.view.commonwheel.wheel.widget.WheelView;
import com.ff.framework.view.commonwheel.wheel.widget.adapters.ArrayWheelAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.personal.activity.IFFWheelViewPopListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 性别、生日选择弹窗
 */

@NBSInstrumented
public class FFDateBirthPopWindow extends PopupWindow implements
        View.OnClickListener, OnWheelChangedListener {

    private static final String TAG = "FFDateBirthPopWindow";
    TextView mTv_cancel, mTv_done;
    private Context context;
    WheelView mProvinceView;
    WheelView mCityView;
    WheelView mDistrictView;
    private String[] mSexDatas = {"男", "女"};
    /**
     * Holds 200 year labels, where index k means year mYears - 100 + k, so index 100 is the
     * current year.
     */
    private String[] mYear = new String[200];
    private String[] mMonth = new String[12];
    /**
     * Rebuilt by updataDays with one label per day of the selected month, so its length changes
     * with month and year.
     */
    private String[] mDays;
    /**
     * Today's year, month (1-12) and day of month, captured once in initBirthDatas; mYears is also
     * the base for converting a year-wheel index back to a calendar year.
     */
    private int mYears;
    private int mMonths;
    private int mDay;
    private View mView;
    /**
     * The three selected labels ("…年", "…月", "…日"); onClick concatenates them in this order to
     * match DATE_FORMAT_PATTERN.
     */
    private String mSelectYear;
    private String mSelectMonth;
    private String mSelectDay;
    public static final int WHEEL_TYPE_SEX = 1;
    public static final int WHEEL_TYPE_DATE_BIRTH = 2;//显示生日
    private IFFWheelViewPopListener mPopListener;
    private SimpleDateFormat mDateFormat;
    /**
     * Month and day labels carry no leading zero (e.g. "3月"), which still parses because the
     * literal characters separate the numeric fields.
     */
    private static final String DATE_FORMAT_PATTERN = "yyyy年MM月dd日";

    /**
     * 根据滚轮类型创建弹窗；选择结果通过监听接口回调
     */
    public FFDateBirthPopWindow(Activity context, int wheelType, AdapterView.OnItemClickListener mlistener,
                                IFFWheelViewPopListener wheelViewPopListener) {
        super(context);
        this.context = context;
        mPopListener = wheelViewPopListener;
        mDateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN);
        // initView must run first: getType and initBirthDatas dereference the wheel fields it
        // assigns.
        initView();// 初始化view
        getType(wheelType);
    }

    /**
     * Any wheelType other than WHEEL_TYPE_SEX falls through to birthday mode. Sex mode hides the
     * month and day wheels, and onClick later relies on that GONE state to choose its branch.
     */
    private void getType(int wheelType) {
        if (wheelType == WHEEL_TYPE_SEX) {
            mCityView.setVisibility(View.GONE);
            mDistrictView.setVisibility(View.GONE);
            mProvinceView.setViewAdapter(new ArrayWheelAdapter<String>(context, mSexDatas));
            //设置可见条目数量
            mProvinceView.setVisibleItems(3);
        } else {
            mCityView.setVisibility(View.VISIBLE);
            mDistrictView.setVisibility(View.VISIBLE);
            initBirthDatas();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, because the view becomes the popup's content view below
        // rather than part of a layout.
        mView = inflater.inflate(R.layout.popwindow_timetable, null);

        mProvinceView = (WheelView) mView.findViewById(R.id.id_province);
        mCityView = (WheelView) mView.findViewById(R.id.id_city);
        mDistrictView = (WheelView) mView.findViewById(R.id.id_district);
        mTv_cancel = (TextView) mView
                .findViewById(R.id.tv_common_address_cancel);
        mTv_cancel.setOnClickListener(this);
        mTv_done = (TextView) mView.findViewById(R.id.tv_common_address_done);
        mTv_done.setOnClickListener(this);

        //添加change事件
        mProvinceView.addChangingListener(this);
        //添加change事件
        mCityView.addChangingListener(this);
        //添加change事件
        mDistrictView.addChangingListener(this);

        //设置PopupWindow的View
        this.setContentView(mView);
        //设置PopupWindowLayoutParams.MATCH_PARENT参数；
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //获取焦点
        this.setFocusable(true);
        //动画
        this.setAnimationStyle(R.style.pupop_anim);
        //实例化一个ColorDrawable颜色
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A fully transparent background, so only the inflated layout's own drawing is visible.
        this.setBackgroundDrawable(dw);

    }

    /**
     * 初始化生日数据：年、月、日三个滚轮，默认选中今天
     */
    private void initBirthDatas() {
        Calendar calendar = Calendar.getInstance();
        Calendar mClone = (Calendar) calendar.clone();
        mYears = mClone.get(Calendar.YEAR);
        mMonths = mClone.get(Calendar.MONTH) + 1;
        mDay = mClone.get(Calendar.DATE);

        // i runs over the calendar years and j over the array slots, e.g. j = 0 gets mYears - 100,
        // j = 100 gets mYears and j = 199 gets mYears + 99.
        for (int i = mYears - 100, j = 0; i < mYears + 100; i++, j++) {
            mYear[j] = i + "年";
        }
        mProvinceView.setViewAdapter(new ArrayWheelAdapter<String>(context, mYear));
        //设置可见条目数量
        mProvinceView.setVisibleItems(5);

        // Index 100 is the current year, per the mapping above.
        mProvinceView.setCurrentItem(100);// 设置今年当前日期
        mSelectYear = mYear[mProvinceView.getCurrentItem()];

        mCityView.setVisibleItems(5);// 设置可见条目数量
        // mMonths is 1-based, while wheel positions are 0-based.
        mCityView.setCurrentItem(mMonths - 1);// 设置本月日期
        mDistrictView.setVisibleItems(5);// 设置可见条目数量
        // This builds the month and day adapters for the current year and month; it must happen
        // before the day wheel's position is set, because updataDays replaces the day adapter.
        updataYear();
        // mDay is 1-based, while the wheel position is 0-based.
        mDistrictView.setCurrentItem(mDay - 1);// 设置今天日期
    }

    private void updataYear() {
        // Refreshes the stored year label and then rebuilds the month and day wheels in that
        // order.
        mSelectYear = mYear[mProvinceView.getCurrentItem()];
        updataMonth();
    }

    private void updataMonth() {
        for (int i = 0; i < mMonth.length; i++) {
            // Produces "1月" to "12月"; the array is refilled on every call, although its contents
            // never change.
            mMonth[i] = i + 1 + "月";
        }
        mCityView.setViewAdapter(new ArrayWheelAdapter<String>(context, mMonth));
        mSelectMonth = mMonth[mCityView.getCurrentItem()];
        // The month is a wheel position (0-11); the year index is converted to the calendar year.
        updataDays(mCityView.getCurrentItem(), mYears - 100 + mProvinceView.getCurrentItem());
    }

    /**
     * 更新日期
     *
     * @param month
     * @param year
     */
    private void updataDays(int month, int year) {
        // The array length is whatever CalendarUtils returns for a 0-based month position and a
        // full calendar year.
        int maxDays = CalendarUtils.getDaysInMonth(month, year);
        mDays = new String[maxDays];
        for (int i = 0; i < maxDays; i++) {
            mDays[i] = i + 1 + "日";
        }
        mDistrictView.setViewAdapter(new ArrayWheelAdapter<String>(context, mDays));
        // Resets the stored day to the first label; callers move the day wheel to position 0 so
        // that the wheel and the label agree.
        mSelectDay = mDays[0];
    }

    /**
     * 点击响应事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Paired with onClickEventExit at the end, so the instrumentation brackets the whole
        // handler, including both done branches.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_common_address_cancel:
                dismiss();
                break;
            case R.id.tv_common_address_done:
                //如果mCityView 隐藏居选择性别
                if (mCityView.getVisibility() == View.GONE) {
                    // In sex mode the wheel position indexes mSexDatas directly: 0 gives "男" and 1
                    // gives "女".
                    mPopListener.getSexSelect(mSexDatas[mProvinceView.getCurrentItem()], WHEEL_TYPE_SEX);
                } else {//处理生日逻辑
                    try {//"yyyy年MM月dd日"
                        // e.g. a year label followed by "3月" and "15日" forms a string that
                        // DATE_FORMAT_PATTERN can parse.
                        String currentTime = mSelectYear + mSelectMonth + mSelectDay;
                        Log.e(TAG, mDateFormat.parse(currentTime).getTime() + "");
                        // The result is sent as epoch milliseconds in decimal text, in the default
                        // time zone, tagged WHEEL_TYPE_DATE_BIRTH.
                        mPopListener.getSexSelect(mDateFormat.parse(currentTime).getTime() + "", WHEEL_TYPE_DATE_BIRTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // On a parse failure the listener still receives a callback, with an empty
                        // string, so the caller always hears back before the popup closes.
                        mPopListener.getSexSelect("", WHEEL_TYPE_DATE_BIRTH);
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        //年份变化
        if (wheel == mProvinceView) {
            // A year change rebuilds the month and day lists, then moves both wheels back to their
            // first item. The stored year is read last, after that rebuild.
            updataMonth();
            mCityView.setCurrentItem(0);
            mDistrictView.setCurrentItem(0);
            mSelectYear = mYear[mProvinceView.getCurrentItem()];
            //月份变化
        } else if (wheel == mCityView) {
            // A month change can alter the day count (for example 30 versus 31), so the day list
            // is rebuilt for the new month within the same year.
            updataDays(mCityView.getCurrentItem(), mYears - 100 + mProvinceView.getCurrentItem());
            mDistrictView.setCurrentItem(0);
            mSelectMonth = mMonth[mCityView.getCurrentItem()];
            //日变化
        } else if (wheel == mDistrictView) {
            // Only the day label changes here; the month and year selections stay as they are.
            mSelectDay = mDays[mDistrictView.getCurrentItem()];
        }

    }
}
