/*
 * Shows a list of plain strings as tags in a course-detail RecyclerView, writing each string
 * unchanged into the item's tv_tag view.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.mirero.ffeducation.R;

/**
 * 课程详情
 */

public class FFBookInfoTagAdapter extends FRecyclerViewAdapter<String> {
    public FFBookInfoTagAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, String model) {
        TextView tv_tag = viewHolderHelper.getTextView(R.id.tv_tag);
        tv_tag.setText(model);
    }
}
