/*
 * Builds a scrolling list of month blocks for the timetable. Each outer row is one list of Day
 * cells, shown as a month label above a non-scrolling grid driven by its own
 * FFTimetableGridViewAdapter. When a grid cell is tapped, the row index, the cell index, a
 * "year年month月day" label and the cell's DayType go to the IFFTimetableGrid callback. The row at
 * index 2 gets the title colours and every other row is drawn grey. The "now" date is passed down
 * unchanged to each grid adapter so it can compare dates.
 */
package com.mirero.ffeducation.module.timetable.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ff.framework.view.noscrollview.FNoScrollGridView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.timetable.Day;
import com.mirero.ffeducation.module.timetable.activity.IFFTimetableGrid;

import java.util.ArrayList;

public class FFTimetableAdapter extends BaseAdapter {
    /**
     * Each inner list holds the cells of one month grid.
     */
    private ArrayList<ArrayList<Day>> list = new ArrayList<>();
    private Context context;
    private IFFTimetableGrid mInferface;
    private String mDateNow;

    public FFTimetableAdapter(ArrayList<ArrayList<Day>> list, Context context, IFFTimetableGrid Inferface, String dateNow) {
        this.context = context;
        this.list = list;
        this.mInferface = Inferface;
        this.mDateNow = dateNow;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows rather than throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder = null;
        // A freshly inflated row builds its own grid adapter in the ViewHolder constructor. A
        // recycled row keeps that adapter and only receives new data below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.calendar, null, false);
            viewHolder = new ViewHolder(view);
            viewHolder.textView = (TextView) view.findViewById(R.id.tv_year_month);
            viewHolder.view = view.findViewById(R.id.view_timeable_title_line);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The grid adapter only swaps its list reference, so notifyDataSetChanged is needed to
        // redraw the cells.
        viewHolder.adapter.setData(list.get(position));
        viewHolder.adapter.notifyDataSetChanged();
        // The listener is replaced on every bind so the captured row position matches the data
        // currently shown, even in a recycled view.
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position_item, long id) {
                // The label takes the year, month and day from the clicked cell.
                // Months are stored zero-based, so "0" becomes 1月.
                NBSEventTraceEngine.onItemClickEnter(view, position_item, this);
                //用于日历Listview的刷新
                mInferface.refreshListview(position, position_item, list.get(position).get(position_item).getYear() + "年" + (Integer.parseInt(list.get(position).get(position_item).getMonth()) + 1) + "月" + list.get(position).get(position_item).getDay(),
                         list.get(position).get(position_item).getType());
                // Closes the trace opened by onItemClickEnter, so the two calls stay paired around
                // the callback.
                NBSEventTraceEngine.onItemClickExit();

            }
        });
        // Both branches set the line and the label colours, because a recycled view would
        // otherwise keep the previous row's styling.
        if (position == 2) {
            viewHolder.view.setBackgroundResource(R.color.color_timetable_title);
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_timetable_title));
        } else {

            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.calendar_enable_color));
            viewHolder.view.setBackgroundResource(R.color._CCCCCC);
        }
        // The month comes from cell 10, so every row must have at least 11 cells. The month is
        // zero-based and the addition runs before the string concatenation, so a month of "2"
        // gives 2 + 1 = 3 and the label "3月".
        viewHolder.textView.setText(Integer.parseInt(list.get(position).get(10).getMonth()) + 1 + "月");
        return view;
    }

    /**
     * This is an inner class rather than a static one because its constructor reads the enclosing
     * adapter's context and mDateNow.
     */
    public class ViewHolder {
        TextView textView;
        FNoScrollGridView gridView;
        FFTimetableGridViewAdapter adapter;
        View view;

        public ViewHolder(View view) {
            gridView = (FNoScrollGridView) view.findViewById(R.id.gv_calendar_layout);
            adapter = new FFTimetableGridViewAdapter(context,mDateNow);
            gridView.setAdapter(adapter);
        }
    }
}
