/*
 * Ties FFTeamTeachListBean items to a RecyclerView item layout through FRecyclerViewAdapter.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.RecyclerView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.mirero.ffeducation.http.bean.bookcourse.FFTeamTeachListBean;

public class FFTeamTeachListAdapter extends FRecyclerViewAdapter<FFTeamTeachListBean>{

    public FFTeamTeachListAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * Writes nothing into the row, so each item shows its layout exactly as inflated.
     */
    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFTeamTeachListBean model) {

    }
}
