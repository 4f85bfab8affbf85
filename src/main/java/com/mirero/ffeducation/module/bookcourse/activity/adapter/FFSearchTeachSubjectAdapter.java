/*
 * Binds one course row inside a teacher's nested course list: name, type tag, enrolment figures,
 * price and date range. The labels and units of the two enrolment figures depend on the course
 * type. FFUtilsBookCourse.getMoney writes the price text straight into two text views.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookSearchBean;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;

public class FFSearchTeachSubjectAdapter extends FRecyclerViewAdapter<FFBookSearchBean.PageBeanBean.ListBean> {
    /**
     * These values are matched against model.getCourseType() in the switch of fillData.
     */
    private final int TYPE_COURSE_CLASS=0;//班课
    private final int TYPE_COURSE_ONE_TO_ONE=1;//1v1 小时
    private final int TYPE_COURSE_AUDITION=2;//试听

    public FFSearchTeachSubjectAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(final FViewHolderHelper viewHolderHelper, final int position, FFBookSearchBean.PageBeanBean.ListBean model) {
        TextView tv_subject_tag=viewHolderHelper.getTextView(R.id.tv_subject_tag);
        TextView tv_subject_name=viewHolderHelper.getTextView(R.id.tv_subject_name);
        TextView tv_subject_time=viewHolderHelper.getTextView(R.id.tv_subject_time);
        TextView tv_minApplyNumber=viewHolderHelper.getTextView(R.id.tv_minApplyNumber);
        TextView tv_minApplyTitle=viewHolderHelper.getTextView(R.id.tv_minApplyTitle);
        TextView tv_maxApplyNumber=viewHolderHelper.getTextView(R.id.tv_maxApplyNumber);
        TextView tv_maxApplyTitle=viewHolderHelper.getTextView(R.id.tv_maxApplyTitle);
        TextView tv_subject_fund= viewHolderHelper.getTextView(R.id.tv_subject_fund);
        TextView tv_subject_end=viewHolderHelper.getTextView(R.id.tv_subject_end);

        tv_subject_name.setText(model.getCourseName());
        tv_subject_tag.setText(FFUtilsBookCourse.getBookType(String.valueOf(model.getCourseType()), mContext));
        // Types 0 (class) and 2 (audition) show registered and total counts in people; type 1
        // (one-to-one) shows them in class hours. Any other value matches no case, so a recycled
        // row keeps the labels from its last bind.
        switch (model.getCourseType())
        {
            case TYPE_COURSE_CLASS: // 班课
            case TYPE_COURSE_AUDITION://试听
                tv_minApplyTitle.setText("已报人数：");
                tv_minApplyNumber.setText(model.getRegistered_quantity()+"人");
                tv_maxApplyTitle.setText("上限人数：");
                tv_maxApplyNumber.setText(model.getTotal_quantity()+"人");
                break;
            case TYPE_COURSE_ONE_TO_ONE: //1v1小时
                tv_minApplyTitle.setText("已售课时数：");
                tv_minApplyNumber.setText(model.getRegistered_quantity()+"课时");
                tv_maxApplyTitle.setText("上限课时数：");
                tv_maxApplyNumber.setText(model.getTotal_quantity()+"课时");
                break;
        }
        // getMoney sets tv_subject_fund and tv_subject_end itself; nothing is returned to place
        // here.
        FFUtilsBookCourse.getMoney(String.valueOf(model.getCourseType()),model.getLowestPrice(), model.getFinalPrice(),model.getCourseCount(),tv_subject_fund,tv_subject_end);
        // Same date format as the search rows: both ends as yyyy/MM/dd joined with "-".
        tv_subject_time.setText("上课时间：" + FFUtilsBookCourse.getDateTime(model.getStartTime(),"yyyy/MM/dd") + "-" + FFUtilsBookCourse.getDateTime(model.getEndTime(),"yyyy/MM/dd"));
    }
}
