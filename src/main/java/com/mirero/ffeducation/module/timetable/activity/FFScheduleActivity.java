/*
 * Lists the current customer's courses from today onward, grouped by day, in an expandable list
 * inside a pull-to-refresh wrapper. onInit attaches the adapter and the refresh listener, then
 * getSchedule requests the schedule starting today. onGetScheduleSucess swaps in the new list,
 * refreshes the adapter and expands every day. The inner adapter reads mList directly, so it sees
 * a new list only once notifyDataSetChanged has run.
 */
package com.mirero.ffeducation.module.timetable.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.ff.framework.util.CalendarDetailData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.timetable.FFScheduleBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.timetable.model.FFScheduleModel;
import com.mirero.ffeducation.module.timetable.view.FFScheduleAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的课表：按天分组列出今天起的课程，下拉刷新
 */
public class FFScheduleActivity extends FFBaseActivity implements IFFTimeSchedule {

    @Bind(R.id.lv_expandlist)
    PullToRefreshExpandableListView lvExpandlist;

    private FFScheduleModel mScheduleModel;
    /**
     * Starts empty so the adapter reports no groups before the first response arrives.
     */
    private ArrayList<FFScheduleBean> mList = new ArrayList<>();
    private ScheduleAdapter mAdapter = new ScheduleAdapter();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_schedule;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle bundle) {
        initTitle(R.mipmap.back, getString(R.string.timetable_schedule_title));
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvExpandlist.getRefreshableView().setAdapter(mAdapter);
        // OnRefreshListener2 gives separate callbacks for pull-down and pull-up.
        lvExpandlist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                getSchedule();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Pulling up loads nothing more; it only ends the refresh indicator.
                lvExpandlist.onRefreshComplete();
            }
        });
        mScheduleModel = new FFScheduleModel(this);
        getSchedule();
    }

    private void getSchedule() {
        Map<String, String> map = new HashMap<>();
        map.put("customerNumber", FFLoginManager.getCustomerID());
        // The start date is today, formatted as year-month-day with dashes in the default time
        // zone.
        map.put("beginDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        mScheduleModel.getSchedule(this, map);
    }

    @Override
    public void onGetScheduleSucess(ArrayList<FFScheduleBean> list) {
        lvExpandlist.onRefreshComplete();
        // The response list replaces the old reference; it is not merged into it.
        mList = list;
        mAdapter.notifyDataSetChanged();
        // Groups are expanded after the adapter is notified, once per day, so every day's courses
        // show without a tap.
        for (int i = 0; i < mList.size(); i++) {
            lvExpandlist.getRefreshableView().expandGroup(i);
        }
    }

    @Override
    public void onGetScheduleFail(String error) {
        lvExpandlist.onRefreshComplete();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    private class ScheduleAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A day whose course list is null counts as having no children, so only its date
            // header shows.
            return mList.get(groupPosition).getCoursTableInfo() == null ? 0 : mList.get(groupPosition).getCoursTableInfo().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mList.get(groupPosition).getCoursTableInfo().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions; hasStableIds returns false to match.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Date headers are plain TextViews built in code, and a recycled view is cast back to
            // one. The padding values are in pixels.
            TextView tvDate = convertView == null ? new TextView(FFScheduleActivity.this) : (TextView) convertView;
            tvDate.setPadding(30, 20, 30, 20);
            tvDate.setText(mList.get(groupPosition).getDate());
            return tvDate;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(FFScheduleActivity.this).inflate(R.layout.fragment_timetable_schedule_item, parent, false);
            }
            CalendarDetailData data = mList.get(groupPosition).getCoursTableInfo().get(childPosition);
            // An empty colour gives white; otherwise Color.parseColor is used, and it throws
            // IllegalArgumentException on text it cannot parse. The start and end times are passed
            // to FFScheduleAdapter.timeStamp2Date as strings.
            convertView.findViewById(R.id.img_schedule).setBackgroundColor(TextUtils.isEmpty(data.getHex_color()) ? Color.WHITE : Color.parseColor(data.getHex_color()));
            ((TextView) convertView.findViewById(R.id.tv_start_time)).setText(FFScheduleAdapter.timeStamp2Date(String.valueOf(data.getFrom_time())));
            ((TextView) convertView.findViewById(R.id.tv_end_time)).setText(FFScheduleAdapter.timeStamp2Date(String.valueOf(data.getTo_time())));
            ((TextView) convertView.findViewById(R.id.tv_classname)).setText(data.getCourseName());
            ((TextView) convertView.findViewById(R.id.tv_class_address)).setText(data.getAddress());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Course rows are not selectable.
            return false;
        }
    }
}
