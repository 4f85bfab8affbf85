/*
 * Shows each second-level category as a titled block that holds its own three-column grid of
 * third-level categories. fillData builds a new FFBookSubjectContentAdapter for the block's inner
 * RecyclerView and feeds it that category's children. A tap inside an inner grid goes up through
 * the CallBackPos given to the constructor, as two category numbers: the outer block's first, the
 * tapped child's second.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FOnRVItemClickListener;
import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.ff.framework.adapter.recycler.decoration.FRecycleViewDivider;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookAllSubjectBean;
import com.mirero.ffeducation.module.bookcourse.customview.FFFullyGridLayoutManager;

public class FFBookSubjectChildAdapter extends FRecyclerViewAdapter<FFBookAllSubjectBean.ChildCourseCategoryBean> {

    /**
     * A single divider object shared by every inner grid, so that each bind can remove it and add
     * it again by identity.
     */
    FRecycleViewDivider divider = new FRecycleViewDivider(mContext, 1, R.drawable.divide_v_transparent_color_long);
    /**
     * Holds the inner adapter from the most recent bind; each call to fillData replaces it.
     */
    private FFBookSubjectContentAdapter ffBookSubjectContentAdapter;
    private CallBackPos callBackPos;

    public FFBookSubjectChildAdapter(RecyclerView recyclerView, int itemLayoutId, CallBackPos callBackPos) {
        super(recyclerView, itemLayoutId);
        this.callBackPos = callBackPos;
    }


    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, final int position, FFBookAllSubjectBean.ChildCourseCategoryBean model) {
        RecyclerView recyclerView = (RecyclerView) viewHolderHelper.getView(R.id.recyclerview);
        TextView tv_name = viewHolderHelper.getTextView(R.id.tv_name);
        tv_name.setText(model.getCategoryName());
        ffBookSubjectContentAdapter = new FFBookSubjectContentAdapter(recyclerView, R.layout.activity_booksubject_content_item);
        // The inner grid has three columns laid out vertically.
        FFFullyGridLayoutManager manager = new FFFullyGridLayoutManager(mContext, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Recycled rows are bound again, and adding the same decoration a second time would stack
        // another divider. Removing it first keeps a single copy.
        recyclerView.removeItemDecoration(divider);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(ffBookSubjectContentAdapter);
        // getData().get(position) is this row's own model, so the grid receives this block's
        // children.
        ffBookSubjectContentAdapter.setData(getData().get(position).getChildCourseCategoryBean());
        ffBookSubjectContentAdapter.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int positionChild) {
                //点击的科目序号和品类序号
                callBackPos.clickViewPos(getData().get(position).getCategoryNumber(), getData().get(position).getChildCourseCategoryBean().get(positionChild).getCategoryNumber());
            }
        });
    }


    /**
     * Receives the category number of the outer block and the category number of the tapped inner
     * item.
     */
    public interface CallBackPos {
        void clickViewPos(int categoryNumber, int ChildCategoryNumber);
    }
}
