/*
 * Supplies one page of the course-ball grid: page mIndex shows list items from mIndex * 8, up to
 * eight of them. Each cell shows the category name and an icon loaded from the shared image prefix
 * plus the item's icon name. Clicking a cell on page 0 or 1 builds an FFCourseBallBean from the
 * item's category number and level and starts FFMainActivity with a jump action, parameter 4 and
 * the bean in its extras. Cells on later pages only report the click to tracing.
 */
package com.mirero.ffeducation.module.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ff.framework.imageload.FImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.home.FFCourseBallBean;
import com.mirero.ffeducation.http.bean.home.FFCourseBalls;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;

/**
 * Home page adapter
 */
public class FFHomeGridViewAdapter extends BaseAdapter {

    /**
     * Must match the page size the pager adapter uses to count pages, or the slices and the page
     * count fall out of step.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * Compared against the page index mIndex, not against a cell's position.
     */
    private static final int COURSE_BALLS_INDEX_ONE = 0;
    private static final int COURSE_BALLS_INDEX_TWO = 1;

    private LayoutInflater mLayoutInflater;
    private Activity mContext;

    private FFCourseBalls mCourseBalls;

    private int mIndex;
    private int mZeroCount; //no use

    public FFHomeGridViewAdapter(Activity context, FFCourseBalls courseBalls, int index) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mCourseBalls = courseBalls;

        mIndex = index; //0 ,1 ,2...
        mZeroCount = 0;
    }

    @Override
    public int getCount() {
        // Gives 8 for full pages and the remainder for the last: with 19 items, page 0 gets 8 and
        // page 2 gets 19 - 16 = 3; with exactly 16, page 1 gets 16 - 8 = 8.
        return mCourseBalls.getCourseBallsList().size() > (mIndex + 1) * PAGE_SIZE ? PAGE_SIZE : (mCourseBalls.getCourseBallsList().size() - mIndex * PAGE_SIZE);
    }

    @Override
    public Object getItem(int position) {
        // Maps a cell position on this page to its index in the whole list.
        return mCourseBalls.getCourseBallsList().get(mIndex * PAGE_SIZE + position);
    }

    @Override
    public long getItemId(int position) {
        return mIndex * PAGE_SIZE + position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled cells keep their looked-up child views in the tag, so findViewById runs only
        // once per inflated cell.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.home_education_grid_item, parent, false);

            viewHolder.mTextView = (TextView) convertView.findViewById(R.id.tv_education_item);
            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.iv_education_item);
            viewHolder.mRlCourseBallItem = (RelativeLayout) convertView.findViewById(R.id.rl_course_ball_item);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Absolute list index: page 1, cell 3 gives 3 + 8 = 11.
        final int pos = position + mIndex * PAGE_SIZE;
        viewHolder.mTextView.setText(mCourseBalls.getCourseBallsList().get(pos).getCategory_name());
        FImageLoader.getInstance().loadImage(mContext, mCourseBalls.getImagePrefix()
                + mCourseBalls.getCourseBallsList().get(pos).getIcon_image_name(), viewHolder.mImageView);

        // The listener is replaced on every bind so a recycled cell opens the item it shows now.
        viewHolder.mRlCourseBallItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent courseBallIntent;
                // Switches on the page index; both cases build the same intent, and pages past 1
                // match no case.
                switch (mIndex) {
                    case COURSE_BALLS_INDEX_ONE:
                        FFCourseBallBean courseBallBeanOne = new FFCourseBallBean();
                        courseBallBeanOne.setId(mCourseBalls.getCourseBallsList().get(pos).getCategory_number());
                        courseBallBeanOne.setLevel(mCourseBalls.getCourseBallsList().get(pos).getLevel());

                        courseBallIntent = new Intent(mContext, FFMainActivity.class);
                        courseBallIntent.putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE");
                        courseBallIntent.putExtra("action_jump_params", 4);
                        // If FFMainActivity is already in the task, the activities above it are
                        // finished and this intent goes to that instance.
                        courseBallIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                        Bundle bundleOne = new Bundle();
                        // The bean travels in the extras under "course_ball" as a Serializable.
                        bundleOne.putSerializable("course_ball", courseBallBeanOne);
                        courseBallIntent.putExtras(bundleOne);

                        mContext.startActivity(courseBallIntent);
                        break;
                    case COURSE_BALLS_INDEX_TWO:
                        FFCourseBallBean courseBallBeanTwo = new FFCourseBallBean();
                        courseBallBeanTwo.setId(mCourseBalls.getCourseBallsList().get(pos).getCategory_number());
                        courseBallBeanTwo.setLevel(mCourseBalls.getCourseBallsList().get(pos).getLevel());

                        courseBallIntent = new Intent(mContext, FFMainActivity.class);
                        courseBallIntent.putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE");
                        courseBallIntent.putExtra("action_jump_params", 4);
                        courseBallIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        Bundle bundleTwo = new Bundle();
                        bundleTwo.putSerializable("course_ball", courseBallBeanTwo);
                        courseBallIntent.putExtras(bundleTwo);

                        mContext.startActivity(courseBallIntent);
                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Holds the three child views of one cell, looked up once when the cell is inflated.
     */
    private class ViewHolder {
        public ImageView mImageView;
        public TextView mTextView;
        public RelativeLayout mRlCourseBallItem;
    }
}
