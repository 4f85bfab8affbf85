/*
 * Renders filter choices as grid cells. The background image shows whether each choice is
 * selected, and the text size is picked from the choice's name.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;

/**
 * 筛选
 */

public class FFGridViewFilterAdapter extends FRecyclerViewAdapter<FFTitleBean> {
    public FFGridViewFilterAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFTitleBean model) {
        TextView tv_subject_name = (TextView) viewHolderHelper.getView(R.id.tv_subject_name);
        tv_subject_name.setText(model.getCategoryName());
        // Selected choices use icon_select and the rest use icon_unselect. Both branches set a
        // background, so a recycled cell never keeps the previous one.
        if (model.isShow()) {
            tv_subject_name.setBackgroundResource(R.mipmap.icon_select);
        } else {
            tv_subject_name.setBackgroundResource(R.mipmap.icon_unselect);
        }
        // Any name containing the digit 0 gets 12dp text and every other name gets 14dp, so "100"
        // is drawn at 12dp and "English" at 14dp.
        if (model.getCategoryName().contains("0")) {
            tv_subject_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else {
            tv_subject_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }
}
