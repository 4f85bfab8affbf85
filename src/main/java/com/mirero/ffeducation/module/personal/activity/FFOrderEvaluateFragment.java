/*
 * Shows the customer's orders as a paged pull-to-refresh list, loading each page through
 * FFPersonalOrderModel and drawing it with FFOrderEvaluateAdapter. The refresh listener sets page
 * and isPullDown, then sendRequest asks the model for that page. The model answers through
 * observe, which reads the same two fields to decide whether to replace or extend mdatalist and
 * whether to roll page back. Loading starts by itself through autoRefresh in onInit and again on
 * each onResume.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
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
import com.mirero.ffeducation.module.personal.view.FFOrderEvaluateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FFOrderEvaluateFragment extends FFBaseFragment {
    private static final String TAG = "FFOrderEvaluateFragment";

    @Bind(R.id.lv_order_record)
    PullToRefreshListView mLvOrderRecord;
    private View mEmptyView;
    private ImageView mImageViewEmpty;
    private TextView mTextViewEmpty;
    private FFOrderEvaluateAdapter mEvaluateOrderAdapter;
    /**
     * Page number sent as pageNum; it starts at 1, is reset to 1 on pull-down and is advanced on
     * pull-up.
     */
    private int page = 1;
    private ArrayList<FFPersonalOrderBean> mdatalist = new ArrayList<>();
    public int PAYMENT_COMPLETE = 6;
    private FFPersonalOrderModel mFFPersonalOrderModel;
    /**
     * Tells the callback whether the answer belongs to a pull-down, which replaces the list, or a
     * pull-up, which appends to it.
     */
    private boolean isPullDown = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_record;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // observe is set by a field initializer, so it already exists when it is handed to the
        // model here.
        mFFPersonalOrderModel = new FFPersonalOrderModel(observe);
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.order_empty_layout, null);
        mLvOrderRecord.setEmptyView(mEmptyView);
        // The adapter starts without data and receives mdatalist later through
        // notifyDataSetChanged in the callback.
        mEvaluateOrderAdapter = new FFOrderEvaluateAdapter(null, R.layout.personal_order_record_done_item, getContext());
        mLvOrderRecord.setAdapter(mEvaluateOrderAdapter);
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

    //界面之间跳转
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the codes before handing the result to the base class.
        FLog.i("requestCode=" + requestCode + "  resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public FFIPersonalOrderAcitivity observe = new FFIPersonalOrderAcitivity() {
        @Override
        public void onSuccess(List<FFPersonalOrderBean> mlist) {
            // Only a pull-down clears the old rows, so a pull-up's page is added after those
            // already shown.
            if (isPullDown)
                mdatalist.clear();
            mLvOrderRecord.onRefreshComplete();
            if (mlist == null || mlist.size() == 0) {
                // An empty page takes back the pull-up's increment: after asking for page 3 and
                // getting nothing, page is 2 again, so the next pull-up asks for 3 once more.
                page--;
            } else {
                mdatalist.addAll(mlist);
            }
            mEvaluateOrderAdapter.notifyDataSetChanged(mdatalist);
        }

        @Override
        public void onFailed(String status) {
            // A pull-down already set page to 1, so only a failed pull-up has an increment to
            // undo.
            if (!isPullDown)
                page--;
            mLvOrderRecord.onRefreshComplete();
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


    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("customerNumber", FFLoginManager.getCustomerID());
        map.put("condition", "2");
        // The fixed condition value is the only entry that differs from the request the
        // unpaid-order list builds.
        map.put("pageNum", "" + page);
        mFFPersonalOrderModel.getOrder(map, getActivity());
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onResume() {
        // ButterKnife.unbind nulls this field in onDestroyView, so the check skips the refresh
        // when no view is bound.
        if (mLvOrderRecord != null) {
            mLvOrderRecord.autoRefresh();
        }
        super.onResume();
        FLog.i("onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
