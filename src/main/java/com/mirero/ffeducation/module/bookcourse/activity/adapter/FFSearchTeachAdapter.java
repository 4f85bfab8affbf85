/*
 * Binds one teacher search result row: name, sex icon, avatar, rating, teaching age, first course
 * category and teaching phase. Each row also holds a nested RecyclerView fed by a new
 * FFSearchTeachSubjectAdapter, which gets FFUtilsBookCourse.getListNum(courseList, 2). The "more"
 * row is shown only when the teacher has over two courses, and it opens FFBookListActivity with
 * the teacher's name and customer number. Tapping a nested course opens FFBookInfoActivity with
 * that course's number. Every nested list uses the one divider instance held by this adapter.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FOnRVItemClickListener;
import com.ff.framework.adapter.recycler.decoration.FRecycleViewDivider;
import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFTeachBean;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonViewHolder;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookListActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.bookcourse.view.FFBaseRatingView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class FFSearchTeachAdapter extends FFCommonAdapter<FFTeachBean.PageBeanBean.ListBean> {
    /**
     * Avatar URL prefix; setUrlhead must run before binding, or the URL starts with "null".
     */
    private String urlhead;

    /**
     * Field initializers run after the super constructor, so mContext holds whatever
     * FFCommonAdapter stored there by this point.
     */
    FRecycleViewDivider divider = new FRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,R.drawable.divide_v_gray_color);

    public FFSearchTeachAdapter(Context context, List<FFTeachBean.PageBeanBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    public String getUrlhead() {
        return urlhead;
    }

    public void setUrlhead(String urlhead) {
        this.urlhead = urlhead;
    }

    @Override
    public void convert(FFCommonViewHolder viewHolderHelper, FFTeachBean.PageBeanBean.ListBean model, ViewGroup parent) {
        // Final copy so the anonymous click listener below can capture the row's model.
        final FFTeachBean.PageBeanBean.ListBean finalModel=model;
        ImageView img_head=viewHolderHelper.getImageView(R.id.img_header);
        TextView tv_name=viewHolderHelper.getTextView(R.id.tv_name);
        ImageView img_sex= viewHolderHelper.getImageView(R.id.img_sex);//1男，2女
        FFBaseRatingView ratingView=viewHolderHelper.getView(R.id.ratingbar);
        TextView  tv_teachingAge=viewHolderHelper.getTextView(R.id.tv_teachingAge);
        TextView tv_courseCategory=viewHolderHelper.getTextView(R.id.tv_courseCategory);
        TextView tv_teachingPhase=viewHolderHelper.getTextView(R.id.tv_teachingPhase);
        RecyclerView recyclerView=viewHolderHelper.getView(R.id.listview_noscroll);
        TextView tv_divider=viewHolderHelper.getTextView(R.id.tv_divider);
        AutoRelativeLayout rl_more=viewHolderHelper.getView(R.id.rl_more);

        tv_name.setText(model.getRealName());
        // A sexType of 0 hides the icon but keeps its space (INVISIBLE). A value of 2 shows the
        // woman icon, and any other nonzero value shows the man icon.
        if (model.getSexType()==0) {
            img_sex.setVisibility(View.INVISIBLE);
        }
        else
        {
            img_sex.setVisibility(View.VISIBLE);
            img_sex.setImageResource(model.getSexType()==2? R.mipmap.icon_woman:R.mipmap.icon_man);
        }
        FImageLoader.getInstance().loadImage(mContext,urlhead + model.getImage(), img_head, R.mipmap.icon_default_teachlist_header);
        ratingView.setRating(model.getLevel());
        // A teaching age of 0 is shown as "1年"; any other value is shown as is.
        tv_teachingAge.setText((model.getTeachingAge()==0?1:model.getTeachingAge()) + "年");
        tv_courseCategory.setText(FFUtilsBookCourse.getStringToFristString(model.getCourseCategory()));
        tv_teachingPhase.setText(model.getTeachingPhase());
        ratingView.setEnabled(false);

        // A new nested adapter is made on every bind, so the nested list never shows a previous
        // row's courses through an old adapter.
        final FFSearchTeachSubjectAdapter ffSearchTeachSubjectAdapter=new FFSearchTeachSubjectAdapter(recyclerView,R.layout.fragment_book_course_teach_subjectitem);
        if (model.getCourseList()!=null)
        {
            // Removing the decoration before adding it keeps a recycled row from stacking one
            // divider per bind.
            recyclerView.removeItemDecoration(divider);
            recyclerView.addItemDecoration(divider);
            recyclerView.setAdapter(ffSearchTeachSubjectAdapter);
            ffSearchTeachSubjectAdapter.setData(FFUtilsBookCourse.getListNum(model.getCourseList(),2));

            // Visibility follows the full list size, not the cut list. With 0 courses both the
            // divider and "more" are hidden; with 1 or 2 only the divider shows; with 3 or more
            // both show.
            if (model.getCourseList().size()==0)
            {
                tv_divider.setVisibility(View.GONE);
                rl_more.setVisibility(View.GONE);
            }
            else if (model.getCourseList().size()<=2)
            {
                tv_divider.setVisibility(View.VISIBLE);
                rl_more.setVisibility(View.GONE);
            }
            else {
                tv_divider.setVisibility(View.VISIBLE);
                rl_more.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // With no course list, the adapter is cleared so a recycled row drops the previous
            // teacher's courses.
            recyclerView.setAdapter(null);
            tv_divider.setVisibility(View.GONE);
            rl_more.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so it always captures the model of the row now
        // shown.
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(mContext, FFBookListActivity.class);
                intent.putExtra("teachName",finalModel.getRealName());
                // The customer number is sent as a String through the "" + concatenation.
                intent.putExtra("customerNumber",""+finalModel.getCustomerNumber());
                mContext.startActivity(intent);
            }
        });

        ffSearchTeachSubjectAdapter.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int positionSubject) {
                Intent intent=new Intent();
                intent.setClass(mContext,FFBookInfoActivity.class);
                // The course is read from the nested adapter's own data, that is, the list after
                // getListNum, at the tapped position.
                intent.putExtra("courseNum",""+ffSearchTeachSubjectAdapter.getData().get(positionSubject).getCourseNumber());
                mContext.startActivity(intent);
            }
        });

    }
}
