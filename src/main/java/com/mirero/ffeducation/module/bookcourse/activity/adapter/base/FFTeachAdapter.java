/*
 * Binds one teacher row: name, a gender icon, an avatar loaded from urlhead plus the teacher's
 * image path, a read-only rating, years of teaching, course category, teaching phase, and a nested
 * list of the teacher's courses. The "more" row and the divider appear or hide depending on how
 * many courses the teacher has. Tapping "more" opens FFBookListActivity for the teacher, and
 * tapping a nested course opens FFBookInfoActivity for that course. setUrlhead should be called
 * before rows bind, because every avatar URL is built from it.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter.base;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FOnRVItemClickListener;
import com.ff.framework.adapter.recycler.decoration.FRecycleViewDivider;
import com.ff.framework.imageload.FImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFTeachBean;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFTeachSubjectAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookListActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.bookcourse.view.FFBaseRatingView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class FFTeachAdapter extends FFCommonAdapter<FFTeachBean.PageBeanBean.ListBean> {

    /**
     * Created once and shared by every row's nested RecyclerView, so the same instance can be
     * removed before it is re-added on a recycled row.
     */
    FRecycleViewDivider divider;

    public String getUrlhead() {
        return urlhead;
    }

    public void setUrlhead(String urlhead) {
        this.urlhead = urlhead;
    }

    /**
     * Prefix joined directly to each teacher's image path to form the avatar URL.
     */
    private String urlhead;

    public FFTeachAdapter(Context context, List<FFTeachBean.PageBeanBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        divider = new FRecycleViewDivider(mContext, 1, R.drawable.divide_v_gray_color);
    }

    @Override
    public void convert(FFCommonViewHolder viewHolderHelper, final FFTeachBean.PageBeanBean.ListBean model, ViewGroup parent) {
        ImageView img_head = viewHolderHelper.getImageView(R.id.img_header);
        TextView tv_name = viewHolderHelper.getTextView(R.id.tv_name);
        ImageView img_sex = viewHolderHelper.getImageView(R.id.img_sex);
        FFBaseRatingView ratingView = (FFBaseRatingView) viewHolderHelper.getView(R.id.ratingbar);
        TextView tv_teachingAge = viewHolderHelper.getTextView(R.id.tv_teachingAge);
        TextView tv_courseCategory = viewHolderHelper.getTextView(R.id.tv_courseCategory);
        TextView tv_teachingPhase = viewHolderHelper.getTextView(R.id.tv_teachingPhase);
        RecyclerView recyclerView = (RecyclerView) viewHolderHelper.getView(R.id.listview_noscroll);
        final TextView tv_divider = viewHolderHelper.getTextView(R.id.tv_divider);
        AutoRelativeLayout rl_more = (AutoRelativeLayout) viewHolderHelper.getView(R.id.rl_more);

        tv_name.setText(model.getRealName());

        // A sexType of 0 hides the icon but keeps its space (INVISIBLE), 2 shows the woman icon,
        // and any other value shows the man icon.
        if (model.getSexType() == 0) {
            img_sex.setVisibility(View.INVISIBLE);
        } else {
            img_sex.setVisibility(View.VISIBLE);
            img_sex.setImageResource(model.getSexType() == 2 ? R.mipmap.icon_woman : R.mipmap.icon_man);
        }
        FImageLoader.getInstance().loadImage(mContext, urlhead + model.getImage(), img_head, R.mipmap.icon_default_teachlist_header);

        ratingView.setRating(model.getLevel());
        // A teaching age of 0 is shown as 1, so 0 gives "1年" and 5 gives "5年".
        tv_teachingAge.setText((model.getTeachingAge() == 0 ? 1 : model.getTeachingAge()) + "年");

        tv_courseCategory.setText(FFUtilsBookCourse.getStringToFristString(model.getCourseCategoryNames()));
        tv_teachingPhase.setText(model.getTeachingPhase());

        ratingView.setEnabled(false);
        // A new subject adapter is built on every bind, so the click listener below reads this
        // row's own courses.
        final FFTeachSubjectAdapter ffSearchTeachSubjectAdapter = new FFTeachSubjectAdapter(recyclerView, R.layout.fragment_book_course_teach_subjectitem);
        if (model.getCourseList() != null) {

            // A recycled RecyclerView may already carry the divider, and removing it first keeps
            // exactly one.
            recyclerView.removeItemDecoration(divider);//避免重复添加
            recyclerView.addItemDecoration(divider);
            recyclerView.setAdapter(ffSearchTeachSubjectAdapter);
            // Only the list returned by getListNum with a limit of 2 is shown; the "more" button
            // opens the full list.
            ffSearchTeachSubjectAdapter.setData(FFUtilsBookCourse.getListNum(model.getCourseList(), 2));

            // Zero courses hide both the divider and "more", one or two courses show only the
            // divider, and three or more show both.
            if (model.getCourseList().size() == 0) {
                tv_divider.setVisibility(View.GONE);
                rl_more.setVisibility(View.GONE);
            } else if (model.getCourseList().size() <= 2) {//不超过两个时不显示更多按钮
                tv_divider.setVisibility(View.VISIBLE);
                rl_more.setVisibility(View.GONE);
            } else {
                tv_divider.setVisibility(View.VISIBLE);
                rl_more.setVisibility(View.VISIBLE);
            }
        } else {
            // Detaching the adapter stops a recycled row from still showing the previous teacher's
            // courses.
            recyclerView.setAdapter(null);
            tv_divider.setVisibility(View.GONE);
            rl_more.setVisibility(View.GONE);
        }


        // 更多
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the click for the tracing engine and must stay
                // paired around the handler body.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.setClass(mContext, FFBookListActivity.class);
                intent.putExtra("teachName", model.getRealName());
                // The customer number is sent as a String through concatenation, not as its
                // numeric type.
                intent.putExtra("customerNumber", "" + model.getCustomerNumber());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        ffSearchTeachSubjectAdapter.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int positionSubject) {
                Intent intent = new Intent();
                intent.setClass(mContext, FFBookInfoActivity.class);
                // positionSubject indexes the adapter's own data, which is the trimmed list, not
                // the model's full course list.
                intent.putExtra("courseNum", String.valueOf(ffSearchTeachSubjectAdapter.getData().get(positionSubject).getCourseNumber()));
                mContext.startActivity(intent);
            }
        });

    }
}
