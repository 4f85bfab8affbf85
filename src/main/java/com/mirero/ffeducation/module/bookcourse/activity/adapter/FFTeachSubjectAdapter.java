/*
 * Binds each course search result to a card row in a RecyclerView, showing its name, type tag,
 * enrollment figures, price and class dates. fillData runs for every bound position, looks up the
 * row's text views through the view holder helper and fills them from the list item. The course
 * type picks both the tag text and whether the figures count people or lesson hours. The two price
 * views are handed to FFUtilsBookCourse.getMoney to fill, together with the type, lowest price,
 * final price and course count.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookSearchBean;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;

public class FFTeachSubjectAdapter extends FRecyclerViewAdapter<FFBookSearchBean.PageBeanBean.ListBean> {

    public FFTeachSubjectAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);

    }

    /**
     * Course type codes compared against getCourseType. As private final ints with constant
     * initializers they are compile-time constants, which the switch needs for its case labels.
     */
    private final int TYPE_COURSE_CLASS = 0;
    private final int TYPE_COURSE_ONE_TO_ONE = 1;
    private final int TYPE_COURSE_AUDITION = 2;
    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFBookSearchBean.PageBeanBean.ListBean model) {
        TextView tv_subject_tag = viewHolderHelper.getTextView(R.id.tv_subject_tag);
        TextView tv_subject_name = viewHolderHelper.getTextView(R.id.tv_subject_name);
        TextView tv_subject_time = viewHolderHelper.getTextView(R.id.tv_subject_time);

        TextView tv_minApplyNumber = viewHolderHelper.getTextView(R.id.tv_minApplyNumber);
        TextView tv_minApplyTitle = viewHolderHelper.getTextView(R.id.tv_minApplyTitle);
        TextView tv_maxApplyNumber = viewHolderHelper.getTextView(R.id.tv_maxApplyNumber);
        TextView tv_maxApplyTitle = viewHolderHelper.getTextView(R.id.tv_maxApplyTitle);

        TextView tv_subject_fund = viewHolderHelper.getTextView(R.id.tv_subject_fund);
        TextView tv_subject_end = viewHolderHelper.getTextView(R.id.tv_subject_end);

        tv_subject_name.setText(model.getCourseName());
        tv_subject_tag.setText(FFUtilsBookCourse.getBookType(String.valueOf(model.getCourseType()),mContext));
        // Types 0 and 2 show the enrolled count and the cap in people, while type 1 shows sold and
        // maximum lesson hours. For example, alreadyBuy 12 and maxApplyNumber 30 on type 0 give
        // "12人" and "30人". Any other type matches no case and leaves these four views as they
        // were.
        switch (model.getCourseType()){
            case TYPE_COURSE_CLASS:
            case TYPE_COURSE_AUDITION:
                tv_minApplyTitle.setText("已报人数：");
                tv_minApplyNumber.setText(model.getAlreadyBuy()+"人");
                tv_maxApplyTitle.setText("上限人数：");
                tv_maxApplyNumber.setText(model.getMaxApplyNumber()+"人");
                break;
            case TYPE_COURSE_ONE_TO_ONE:
                tv_minApplyTitle.setText("已售课时数：");
                tv_minApplyNumber.setText(model.getAlreadyBuy()+"课时");
                tv_maxApplyTitle.setText("上限课时数：");
                tv_maxApplyNumber.setText(model.getMaxApplyNumber()+"课时");
                break;
        }

        FFUtilsBookCourse.getMoney(
                String.valueOf(model.getCourseType()),
                model.getLowestPrice(),
                model.getFinalPrice(),
                model.getCourseCount(),
                tv_subject_fund,
                tv_subject_end
        );

        // The class time line joins the start and end times, each formatted with the pattern
        // yyyy/MM/dd, with a hyphen between them.
        tv_subject_time.setText("上课时间：" +
                FFUtilsBookCourse.timeToObj(model.getStartTime(), "yyyy/MM/dd") + "-" +
                FFUtilsBookCourse.timeToObj(model.getEndTime(), "yyyy/MM/dd")
        );
    }
}
