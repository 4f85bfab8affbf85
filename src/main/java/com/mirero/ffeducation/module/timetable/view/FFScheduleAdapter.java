/*
 * Fills one schedule row per CalendarDetailData in a RecyclerView. Each row gets a colour block
 * from the entry's hex colour, start and end times formatted as HH:mm, the course name and the
 * address.
 */
package com.mirero.ffeducation.module.timetable.view;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.ff.framework.util.CalendarDetailData;
import com.mirero.ffeducation.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class FFScheduleAdapter extends FRecyclerViewAdapter<CalendarDetailData> {
    public FFScheduleAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, CalendarDetailData model) {
        View mView = viewHolderHelper.getView(R.id.img_schedule);
        TextView timeStart = viewHolderHelper.getTextView(R.id.tv_start_time);
        TextView timeEnd = viewHolderHelper.getTextView(R.id.tv_end_time);
        TextView classname = viewHolderHelper.getTextView(R.id.tv_classname);
        TextView addressDetail = viewHolderHelper.getTextView(R.id.tv_class_address);
        // getHex_color() must not be null because equals is called on it. An empty string falls
        // back to white. Any other value goes to Color.parseColor, which throws
        // IllegalArgumentException unless it is a valid colour string such as "#RRGGBB".
        if (model.getHex_color().equals("")){
            mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else {
            mView.setBackgroundColor(Color.parseColor(model.getHex_color()));
        }
        // The stored from and to values are passed through unchanged, so they must already be in
        // the unit timeStamp2Date expects.
        timeStart.setText(timeStamp2Date(String.valueOf(model.getFrom_time())));
        timeEnd.setText(timeStamp2Date(String.valueOf(model.getTo_time())));
        classname.setText(model.getCourseName());
        addressDetail.setText(model.getAddress());

    }


    /**
     * The string is turned into a Long and given to SimpleDateFormat.format, which reads a Number
     * as milliseconds since the epoch in the device's default time zone. For example, "3600000"
     * gives "01:00" when the zone is UTC. A non-numeric string throws NumberFormatException.
     */
    public static String timeStamp2Date(String seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Long time = new Long(seconds);
        String d = sdf.format(time);
        try {
            sdf.parse(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }
}
