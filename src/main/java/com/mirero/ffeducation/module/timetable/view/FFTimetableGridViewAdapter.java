/*
 * Draws the day cells of one month grid from a list of Day objects. Each cell shows its day text
 * and a background that depends on whether it is checked. A marker image appears only when the
 * day's first detail entry has an address other than the literal string "null". The marker colour
 * comes from comparing the day with the "now" date and from the checked flag. Text colour and
 * enabled state then follow the day's DayType. The outer timetable adapter supplies the list
 * through setData.
 */
package com.mirero.ffeducation.module.timetable.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.util.CalendarDetailData;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.timetable.Day;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FFTimetableGridViewAdapter extends BaseAdapter {
    /**
     * setData replaces this list wholesale, and the caller must then call notifyDataSetChanged.
     */
    private ArrayList<Day> list = new ArrayList<>();
    private Context context;
    private String mDateNow;

    public FFTimetableGridViewAdapter(Context context, String mDateNow) {
        this.mDateNow = mDateNow;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public void setData(ArrayList<Day> list) {
        this.list = list;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null, so callers work from the position and the outer list instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.calendar_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) view.findViewById(R.id.tv_calendar_item);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.img_timetable);
            viewHolder.layout = (AutoRelativeLayout) view.findViewById(R.id.relativ_calender_bg);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        viewHolder.textView.setText(list.get(position).getDay());

        // An unchecked TODAY cell has this background overwritten in the switch below.
        if (list.get(position).isChecked()) {
            viewHolder.layout.setBackgroundResource(R.mipmap.ico_calender_bg);
        } else {
            viewHolder.layout.setBackgroundResource(R.color.white);
        }
        // getmList() must hold at least one element and its first element must be a
        // CalendarDetailData. The address is compared with the four-letter text "null", not with a
        // null reference.
        if (!((CalendarDetailData) list.get(position).getmList().get(0)).getAddress().equals("null")){
            // A positive result means mDateNow is later than the cell's date, so a cell already in
            // the past gets the grey marker.
            if (compareDate(mDateNow,list.get(position).getYear()+"-"+list.get(position).getMonth()+"-"+list.get(position).getDay())>0){
                viewHolder.imageView.setBackgroundResource(R.mipmap.color_gray);
            }else{
                if (list.get(position).getType() != Day.DayType.TODAY) {
                    viewHolder.imageView.setBackgroundResource(R.mipmap.color_gray);
                }
                viewHolder.imageView.setBackgroundResource(R.mipmap.color_orange);
            }
            // A checked cell always ends with the white marker, whatever colour was chosen above.
            if (list.get(position).isChecked()) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.color_white);
            }


        }else {
            // Setting white here clears any marker a recycled view still shows from an earlier
            // day.
            viewHolder.imageView.setBackgroundResource(R.color.white);
        }



        // PASS_DAY, NEXT_DAY and the default case disable the text and make the layout
        // non-clickable. TODAY leaves both as they are.
        switch (list.get(position).getType()) {
            case TODAY:
                if (list.get(position).isChecked()) {
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    // The today background is applied only when the cell is not checked, so the
                    // checked background set earlier wins.
                    viewHolder.layout.setBackgroundResource(R.mipmap.ico_calender_today_bg);
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color._1D1D26));
                }
                break;
            case PASS_DAY:
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color._E0E0E0));
                viewHolder.textView.setEnabled(false);
                viewHolder.layout.setClickable(false);
                break;
            case NEXT_DAY:
                viewHolder.layout.setClickable(false);
                viewHolder.textView.setEnabled(false);
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color._E0E0E0));
                break;
            default:
                viewHolder.layout.setClickable(false);
                viewHolder.textView.setEnabled(false);
                if (list.get(position).isChecked()) {
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
                }else{
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color._1D1D26));
                }

        }


        return view;
    }

    public class ViewHolder {
        TextView textView;
        AutoRelativeLayout layout;
        ImageView imageView;
    }

    /**
     * Parses both strings as yyyy-MM-dd and returns Calendar.compareTo of the two dates: negative
     * when nDate is earlier, zero when equal, positive when later. If either string fails to
     * parse, the stack trace is printed and 0 is returned, which the caller treats as not in the
     * past. The parse is lenient, so a one-digit month or day is still accepted.
     */
    private int compareDate(String nDate, String mDate) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        int flag = 0;
        Calendar mCalendar = Calendar.getInstance();
        Calendar mCalendar2 = Calendar.getInstance();
        try {
            mCalendar.setTime(sd.parse(nDate));
            mCalendar2.setTime(sd.parse(mDate));
            flag = mCalendar.compareTo(mCalendar2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }
}
