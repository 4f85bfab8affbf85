/*
 * Shows a paged, pull-to-refresh list of coupons and lets the user claim one. onInit builds the
 * adapter over mCouponList and asks FFCouponListModel for page 1. The customer number is added
 * only when FFLoginManager.needLogin() is false. Pulling down reloads page 1, and pulling up
 * requests currentPage + 1. The model reports back through the FFICouponListActivity callbacks,
 * which replace or append pages and mark a claimed coupon. Claim taps reach onCouponReceive, the
 * OnCouponReceiveListener handed to the adapter; it sends users who need login through
 * FFLoginManager first. mParams, currentPage and receivePos are shared by the refresh listener,
 * the login agent and the callbacks.
 */
package com.mirero.ffeducation.module.coupon.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.coupon.FFCouponListBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.coupon.model.FFCouponListModel;
import com.mirero.ffeducation.module.coupon.view.FFCouponListAdapter;
import com.mirero.ffeducation.module.coupon.view.OnCouponReceiveListener;
import com.mirero.ffeducation.module.login.activity.FFLoginAgent;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.view.FFSharePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领取优惠券页面
 */
@NBSInstrumented
public class FFCouponListActivity extends FFBaseActivity implements FFICouponListActivity, View.OnClickListener,
        OnCouponReceiveListener {

    /**
     * Assigned by ButterKnife.bind in onCreate through FFCouponListActivity$$ViewBinder, which
     * writes the field directly, so it must stay non-private.
     */
    @Bind(R.id.lv_coupon_list)
    PullToRefreshListView mLvCouponList;

    private FFCouponListAdapter mCouponListAdapter;
    /**
     * Backing list given to mCouponListAdapter; it is changed in place (clear, addAll, setSign)
     * and never reassigned after onInit, with notifyDataSetChanged after each change.
     */
    private List<FFCouponListBean.PageBeanBean.ListBean> mCouponList;
    private FFCouponListModel mCouponListModel;

    private static final String CUSTOMER_NUMBER = "customerNumber";
    private static final String PAGE_NUMBER = "pageNum";
    private static final String COUPON_NUMBER = "couponNumber";
    /**
     * Parameters reused for every list request; PAGE_NUMBER is overwritten before each call, and
     * CUSTOMER_NUMBER is present only if the user was logged in at init or after the login agent
     * ran.
     */
    private Map<String, String> mParams;
    /**
     * Page last requested; it starts at 1 and steps back by one when a later page comes back empty
     * or a request fails.
     */
    private int currentPage;
    /**
     * Row whose claim request was sent last, read by onReceiveCouponSuccess; a newer claim
     * overwrites it.
     */
    private int receivePos;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_get_coupon;
    }

    @Override
    protected View getLoadingView() {
        // No separate loading view; progress is shown with showLoadingDialog instead.
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.coupon_list_title, R.mipmap.icon_teachinfo_share);
        mTitleLeftIV.setOnClickListener(this);
        mTitleRightIV.setOnClickListener(this);

        // Closed again in onGetCouponListSuccess or onGetCouponListFailed, or in onResume while
        // login is still needed.
        showLoadingDialog(null);
        mCouponList = new ArrayList<>();
        mCouponListAdapter = new FFCouponListAdapter(FFCouponListActivity.this, FFCouponListActivity.this,
                mCouponList, R.layout.item_get_coupon);
        mLvCouponList.setAdapter(mCouponListAdapter);
        // The listener relies on mParams and mCouponListModel, which are created further down in
        // this method.
        mLvCouponList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                mParams.put(PAGE_NUMBER, "" + currentPage);
                mCouponListModel.getCouponList(mParams, FFCouponListActivity.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after page 2 has loaded, a pull up sets currentPage to 3 and requests
                // pageNum "3"; an empty or failed reply moves it back to 2.
                currentPage++;
                mParams.put(PAGE_NUMBER, "" + currentPage);
                mCouponListModel.getCouponList(mParams, FFCouponListActivity.this);
            }
        });

        // Both branches start at page 1 with a fresh map and model; only the logged-in branch adds
        // the customer number.
        if (FFLoginManager.needLogin()) {
            currentPage = 1;
            mParams = new HashMap<>();
            mParams.put(PAGE_NUMBER, "" + currentPage);
            mCouponListModel = new FFCouponListModel(FFCouponListActivity.this);
            mCouponListModel.getCouponList(mParams, this);
        } else {
            currentPage = 1;
            mParams = new HashMap<>();
            mParams.put(CUSTOMER_NUMBER, FFLoginManager.getCustomerID());
            mParams.put(PAGE_NUMBER, "" + currentPage);
            mCouponListModel = new FFCouponListModel(FFCouponListActivity.this);
            mCouponListModel.getCouponList(mParams, this);
        }
    }

    @Override
    public void onClick(View v) {
        // The NBSEventTraceEngine enter and exit calls bracket the click handling and stay paired.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
            case R.id.titleRightIV:
                String share_title = "优学空间红包来啦！";
                String share_text = "免费领券还让你抵扣报名费的红包都不要？";
                String share_image = null;
                // The share popup gets a fixed title and text, no image URL and the app logo as a
                // bitmap, and is anchored to the bottom of the content view.
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.logo);
                FFSharePopWindow sharePopWindow = new FFSharePopWindow(FFCouponListActivity.this, share_title,
                        share_text, share_image, null, bitmap);
                sharePopWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onCouponReceive(int pos) {
        // A user who needs login goes through FFLoginManager.run instead of claiming pos; the
        // agent's execute resets to page 1 and reloads with the customer number.
        if (FFLoginManager.needLogin()) {
            FFLoginManager.run(this, new FFLoginAgent() {
                @Override
                public void execute() {
                    mParams.clear();
                    currentPage = 1;
                    mParams.put(CUSTOMER_NUMBER, FFLoginManager.getCustomerID());
                    mParams.put(PAGE_NUMBER, "" + currentPage);
                    mCouponListModel.getCouponList(mParams, FFCouponListActivity.this);
                }
            });
            showLoadingDialog(null);
        } else {
            // Out-of-range positions are ignored. Sign 0 sends a claim, 1 shows an already-claimed
            // toast, 2 shows an all-claimed toast, and any other value does nothing.
            if (pos >= 0 && pos < mCouponList.size()) {
                switch (mCouponList.get(pos).getSign()) {
                    case 0:
                        // Saved before the request so the success callback can find the row to
                        // mark.
                        receivePos = pos;
                        Map<String, String> map = new HashMap<>();
                        map.put(CUSTOMER_NUMBER, FFLoginManager.getCustomerID());
                        map.put(COUPON_NUMBER, "" + mCouponList.get(pos).getCouponNumber());
                        mCouponListModel.receiveCoupon(map, this);
                        break;
                    case 1:
                        Toast.makeText(FFCouponListActivity.this, "已领过啦，不能重复领取哦", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(FFCouponListActivity.this, "来晚啦，已领光啦", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onGetCouponListSuccess(FFCouponListBean couponListBean) {
        mLvCouponList.onRefreshComplete();
        // 第一页
        if (couponListBean.getPageBean().getPageNum() <= 1) {
            mCouponList.clear();
            mCouponList.addAll(couponListBean.getPageBean().getList());
        } else { // 加载更多
            // A null or empty later page means no more data; currentPage steps back so the next
            // pull up asks for the same page again.
            if (couponListBean.getPageBean().getList() == null || couponListBean.getPageBean().getList().size() == 0) {
                currentPage--;
            } else {
                mCouponList.addAll(couponListBean.getPageBean().getList());
            }
        }
        mCouponListAdapter.notifyDataSetChanged();
        dismissLoadingDialog();
    }

    @Override
    public void onGetCouponListFailed(int status, String msg) {
        mLvCouponList.onRefreshComplete();
        // Stepping back lets the next pull up retry the page that failed.
        currentPage--;
        Toast.makeText(FFCouponListActivity.this, msg, Toast.LENGTH_SHORT).show();
        dismissLoadingDialog();

    }

    @Override
    public void onReceiveCouponSuccess() {
        // Marks the stored row as claimed (sign 1) locally instead of reloading, so a second tap
        // shows the already-claimed toast.
        mCouponList.get(receivePos).setSign(1);
        mCouponListAdapter.notifyDataSetChanged();
        Toast.makeText(FFCouponListActivity.this, "已成功领取优惠券", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReceiveCouponFailed(int status, String msg) {
        Toast.makeText(FFCouponListActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a loading dialog left open from onInit or onCouponReceive if the user comes back
        // without having logged in.
        if (FFLoginManager.needLogin()) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through FFCouponListActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
