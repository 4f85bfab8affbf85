/*
 * Adds load-more on top of SwipeRefreshLayout's pull-to-refresh. init connects the refresh gesture
 * to the Config's CallBack. If the last child is a RecyclerView, init also adds a scroll listener
 * to it. loadMore fires at most once until stopLoadMore is called, and never while a refresh runs.
 */
package com.ff.framework.view.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 下拉刷新、滑到底部加载更多的布局，包裹一个RecyclerView
 */
public class FRefreshLoadMoreLayout extends SwipeRefreshLayout {

    private Config mConfig;
    /**
     * Set when onLoadMore is sent and cleared only by stopLoadMore; the caller must call that
     * after each load or later loads stay blocked.
     */
    private boolean mLoadingMore;

    public FRefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(final Config config) {
        mConfig = config;
        // Disabling the layout turns off only the pull gesture; bottom loading is controlled
        // separately by canLoadMore.
        setEnabled(config.canRefresh);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                config.callBack.onRefresh();
            }
        });
        // The RecyclerView must already be the last child when init runs, or no load-more listener
        // is attached.
        if (getChildCount() > 0 && getChildAt(getChildCount() - 1) instanceof RecyclerView) {
            ((RecyclerView) getChildAt(getChildCount() - 1)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // canScrollVertically(1) being false means the list is at its bottom; this
                    // check runs once scrolling stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // With autoLoadMore the check also runs during downward scrolls, so loading
                    // starts without waiting for the list to settle.
                    if (mConfig.autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    private void loadMore() {
        if (mConfig.canLoadMore && !mLoadingMore && !isRefreshing()) {
            mLoadingMore = true;
            mConfig.callBack.onLoadMore();
        }
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    public void stopLoadMore() {
        mLoadingMore = false;
    }

    public static class Config {
        private final CallBack callBack;
        private boolean canRefresh;
        private boolean canLoadMore;
        private boolean autoLoadMore;

        public Config(CallBack callBack) {
            this.callBack = callBack;
        }

        public Config canRefresh(boolean canRefresh) {
            this.canRefresh = canRefresh;
            return this;
        }

        public Config canLoadMore(boolean canLoadMore) {
            this.canLoadMore = canLoadMore;
            return this;
        }

        /** 滑到底部时自动加载，无需松手 */
        public Config autoLoadMore() {
            this.autoLoadMore = true;
            return this;
        }
    }

    public interface CallBack {
        void onRefresh();

        void onLoadMore();
    }
}
