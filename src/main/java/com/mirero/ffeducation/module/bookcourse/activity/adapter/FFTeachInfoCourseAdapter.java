/*
 * Shows a plain list of strings, putting each string into the row's tv_name text view as given.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.mirero.ffeducation.R;

public class FFTeachInfoCourseAdapter extends FRecyclerViewAdapter<String> {
    public FFTeachInfoCourseAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }
    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, String model) {
        // The cast requires tv_name in the item layout to be a TextView.
        TextView tv_name=(TextView) viewHolderHelper.getView(R.id.tv_name);
        tv_name.setText(model);
    }
}
