/*
 * Generic RecyclerView adapter in which every row is inflated from one layout and wrapped in a
 * FViewHolderHelper that caches child lookups. onCreateViewHolder inflates the row, wires the
 * whole-row click to the optional listener and lets subclasses attach child listeners once per
 * holder. onBindViewHolder then hands the helper, the position and the model to fillData. The list
 * is held by reference and replaced through setData, which refreshes every row.
 */
package com.ff.framework.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView通用适配器：子类只需在fillData中填充一项数据
 */
public abstract class FRecyclerViewAdapter<M> extends RecyclerView.Adapter<FRecyclerViewAdapter.FRecyclerViewHolder> {

    protected Context mContext;
    protected RecyclerView mRecyclerView;
    /**
     * The only layout used; the adapter has a single view type.
     */
    private final int mItemLayoutId;
    /**
     * May be null; getItemCount then reports zero rows, so no row is bound.
     */
    private List<M> mData;
    private FOnRVItemClickListener mOnRVItemClickListener;

    public FRecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(FViewHolderHelper viewHolderHelper, int position, M model);

    /** 创建列表项时调用，子类在此设置子控件监听 */
    protected void setItemChildListener(FViewHolderHelper viewHolderHelper) {
    }

    @Override
    public FRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final FRecyclerViewHolder holder = new FRecyclerViewHolder(LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at creation, because a holder is reused
                // for other positions. NO_POSITION means the item is gone or a layout is pending,
                // and the click is dropped.
                int position = holder.getAdapterPosition();
                if (mOnRVItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
                }
            }
        });
        // Runs once per created holder, not once per bind, so listeners set here must look up the
        // current position themselves.
        setItemChildListener(holder.mViewHolderHelper);
        return holder;
    }

    @Override
    public void onBindViewHolder(FRecyclerViewHolder holder, int position) {
        fillData(holder.mViewHolderHelper, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<M> getData() {
        return mData;
    }

    /**
     * Stores the caller's list itself, so later in-place edits show only after another notify
     * call.
     */
    public void setData(List<M> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(FOnRVItemClickListener onRVItemClickListener) {
        mOnRVItemClickListener = onRVItemClickListener;
    }

    public static class FRecyclerViewHolder extends RecyclerView.ViewHolder {
        final FViewHolderHelper mViewHolderHelper;

        FRecyclerViewHolder(View itemView) {
            super(itemView);
            mViewHolderHelper = new FViewHolderHelper(itemView);
        }
    }
}
