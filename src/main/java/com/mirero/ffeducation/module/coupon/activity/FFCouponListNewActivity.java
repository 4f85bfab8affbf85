package com.mirero.ffeducation.module.coupon.activity;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mirero.ffeducation.R;

/**
 * 领券中心（首页入口）：与 FFCouponListActivity 相同的列表、分页和领取，外层为下拉滚动页
 */
public class FFCouponListNewActivity extends FFCouponListActivity {

    PullToRefreshScrollView mPtrSvCoupon;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_coupon_list_new;
    }
}
