/*
 * Renders the cells of the third-level category grid. Each cell shows its name and is styled from
 * its isShow flag: white text on the tag background when the flag is set, and filter-colored text
 * on the unselected image otherwise. The adapter only reads the flag and never changes it.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookAllSubjectBean;

public class FFBookSubjectContentAdapter extends FRecyclerViewAdapter<FFBookAllSubjectBean.ChildChildCourseCategoryBean> {
    public FFBookSubjectContentAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFBookAllSubjectBean.ChildChildCourseCategoryBean model) {
        TextView tv_name = viewHolderHelper.getTextView(R.id.tv_name);
        tv_name.setText(model.getCategoryName());
        // Each branch sets both the background and the text color, so a recycled cell does not
        // keep the look of the item it showed before.
        if (model.isShow()) {
            tv_name.setBackgroundResource(R.drawable.icon_book_tag);
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tv_name.setBackgroundResource(R.mipmap.icon_unselect);
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_filter_text));
        }
    }

}
