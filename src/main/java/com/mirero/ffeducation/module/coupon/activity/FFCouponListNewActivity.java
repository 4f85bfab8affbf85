/*
 * Reuses the coupon list screen with a different layout that wraps the list in a pull-to-refresh
 * scroll view.
 */
package com.mirero.ffeducation.module.coupon.activity;

import android.os.Bundle;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mirero.ffeducation.R;

/**
 * 领券中心（首页入口）：与 FFCouponListActivity 相同的列表、分页和领取，外层下拉也刷新列表
 */
public class FFCouponListNewActivity extends FFCouponListActivity {

    PullToRefreshScrollView mPtrSvCoupon;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_coupon_list_new;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        mPtrSvCoupon.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The outer pull only triggers a reload: its spinner is closed at once, and the
                // coupon list runs its own refresh through autoRefresh.
                mPtrSvCoupon.onRefreshComplete();
                mLvCouponList.autoRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pulling up loads nothing here; the refresh state is just ended.
                mPtrSvCoupon.onRefreshComplete();
            }
        });
    }
}
