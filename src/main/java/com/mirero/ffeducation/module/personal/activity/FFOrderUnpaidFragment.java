/*
 * Shows the customer's orders as a paged pull-to-refresh list through FFUnpaidOrderAdapter and
 * counts down each order's remaining time about once per second. The refresh listener sets page
 * and isPullDown, sendRequest asks FFPersonalOrderModel for that page, and observe replaces or
 * extends mdatalist. Each successful load then restarts a shared CountDownTimer. That timer lowers
 * every order's times value and redraws the rows until none is above zero.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ff.framework.helper.FLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFPersonalOrderBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.model.FFPersonalOrderModel;
import com.mirero.ffeducation.module.personal.view.FFUnpaidOrderAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//未支付

public class FFOrderUnpaidFragment extends FFBaseFragment {
    private static final String TAG = "FFOrderUnpaidFragment";
    @Bind(R.id.lv_order_record)
    PullToRefreshListView mLvOrderRecord;
    private View mEmptyView;
    private FFUnpaidOrderAdapter mObligationOrderAdapter;
    private int page = 1;
    private ArrayList<FFPersonalOrderBean> mdatalist = new ArrayList<>();
    private FFPersonalOrderModel mFFPersonalOrderModel;
    private boolean isPullDown = true;
    /**
     * One timer is shared by all loads; it is created on the first success and released in
     * onDestroyView.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_record;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        Log.i(TAG, "FFOrderUnpaidFragment init");
        mFFPersonalOrderModel = new FFPersonalOrderModel(observe);
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.order_empty_layout, null);
        mLvOrderRecord.setEmptyView(mEmptyView);
        mObligationOrderAdapter = new FFUnpaidOrderAdapter(null, R.layout.personal_order_record_item, getContext());
        mLvOrderRecord.setAdapter(mObligationOrderAdapter);
        mLvOrderRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                isPullDown = true;
                sendRequest();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                isPullDown = false;
                sendRequest();
            }

        });
        mLvOrderRecord.autoRefresh();
    }

    public FFIPersonalOrderAcitivity observe = new FFIPersonalOrderAcitivity() {
        @Override
        public void onSuccess(List<FFPersonalOrderBean> mlist) {

            if (isPullDown) {
                mdatalist.clear();
            }

            mLvOrderRecord.onRefreshComplete();
            if (mlist == null || mlist.size() == 0) {
                // An empty page rolls page back so the next pull-up requests the same page number
                // again.
                page--;
            } else {
                mdatalist.addAll(mlist);
            }
            // Restarted on every success, including an empty page, so ticking resumes even if an
            // earlier cycle had stopped once all times reached zero.
            setCountDownTime();
            mObligationOrderAdapter.notifyDataSetChanged(mdatalist);
        }

        @Override
        public void onFailed(String status) {
            mLvOrderRecord.onRefreshComplete();
            // Only a failed pull-up undoes its increment; a pull-down has already set page to 1.
            if (!isPullDown) {
                page--;
            }
            Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSucTabRed(String unpay, String done, String comment) {

        }

        @Override
        public void onFailedTabRed(String status) {

        }

        @Override
        public void onSucUpdateTabRed() {

        }

        @Override
        public void onFailedUpdateTabRed(String status) {

        }

    };


    private void setCountDownTime() {
        if (mCountDownTimer == null) {
            // With both durations at 1000 ms no tick does any work; all the work is in onFinish,
            // about one second after each start.
            mCountDownTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    int flag = 0;
                    for (int i = 0; i < mdatalist.size(); i++) {
                        // Each finish takes 1000 from every order's times: 2500 becomes 1500, then
                        // 500, then -500, and only values still above zero count toward flag.
                        Long time = mdatalist.get(i).getTimes() - 1000;
                        mdatalist.get(i).setTimes(time);
                        if (time > 0) {
                            flag++;
                        }
                    }
                    // start is called before the flag check, so the cycle continues unless the
                    // cancel below stops it when no order has time left; with the 2500 example
                    // that happens on the third finish.
                    mCountDownTimer.start();
                    mObligationOrderAdapter.notifyDataSetChanged();
                    if (flag == 0) {
                        mCountDownTimer.cancel();
                    }
                    FLog.i("CountDownTimer");
                }
            };
        } else {
            // An existing timer is cancelled before restarting, so repeated loads reuse one timer
            // instead of running several.
            mCountDownTimer.cancel();
        }
        if (mCountDownTimer != null)
            mCountDownTimer.start();
    }

    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("customerNumber", FFLoginManager.getCustomerID());
        // Same keys as the evaluate list's request; only the fixed condition value differs.
        map.put("condition", "0");
        map.put("pageNum", "" + page);
        mFFPersonalOrderModel.getOrder(map, getActivity());
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // mLvOrderRecord is null after ButterKnife.unbind, so no refresh is attempted without a
        // view.
        if (mLvOrderRecord != null) {
            mLvOrderRecord.autoRefresh();
        }
        FLog.i("onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling stops onFinish from touching the list after the view is gone, and clearing
        // the field makes the next successful load build a new timer.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = null;
    }

}
