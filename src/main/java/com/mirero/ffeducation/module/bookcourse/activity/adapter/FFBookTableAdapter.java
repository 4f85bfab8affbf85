/*
 * Fills the lesson-schedule table of a course detail page: row number, striped background, lesson
 * date and hours, place and teacher. Each row reads only its own lesson bean and its position.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.zhy.autolayout.AutoLinearLayout;

public class FFBookTableAdapter extends FRecyclerViewAdapter<FFBookInfoBean.CourseLessonsListBean.CourseLessonsBean> {
    public FFBookTableAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFBookInfoBean.CourseLessonsListBean.CourseLessonsBean model) {
        TextView tv_num = viewHolderHelper.getTextView(R.id.tv_num);
        AutoLinearLayout ll_bg = (AutoLinearLayout) viewHolderHelper.getView(R.id.ll_bg);
        TextView tv_time = viewHolderHelper.getTextView(R.id.tv_time);
        TextView tv_adder = viewHolderHelper.getTextView(R.id.tv_adder);
        TextView tv_teach = viewHolderHelper.getTextView(R.id.tv_teach);
        // Numbering starts at 1, so position 0 shows "1".
        tv_num.setText("" + (position + 1));
        // Even positions get white and odd positions get the fafafa color, so rows numbered 1, 3
        // and 5 are white.
        if (position % 2 == 0) {
            ll_bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            ll_bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fafafa));
        }
        // Shows the start date, four spaces, and then the start and end hours joined by a hyphen.
        // The date and hours come from utility methods that receive the timestamps as strings.
        tv_time.setText(FFUtilsBookCourse.timeStamp2Date("" + model.getStartTime()) + "    " +
                FFUtilsBookCourse.timeStamp2House("" + model.getStartTime()) + "-" +
                FFUtilsBookCourse.timeStamp2House(("" + model.getEndTime())));
        tv_adder.setText(model.getRegionSpliceName() + model.getStree());
        // A missing teacher name shows as an empty string instead of the text null.
        tv_teach.setText(model.getTeacherName() == null ? "" : model.getTeacherName());
    }
}
