/*
 * Shows the done-order list in pages with pull-to-refresh. A pull down reloads page 1 and replaces
 * the list, and a pull up asks for the next page and appends to it. sendRequest passes page to
 * FFPersonalOrderModel, and the observe callbacks merge the reply using the shared fields page,
 * isPullDown and isRefresh, so these are set before each request. Closing the scanner pop window
 * refreshes the host activity's tab counts and reloads from page 1.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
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
import com.mirero.ffeducation.module.bookcourse.module.scanner.FFIScanerPopListener;
import com.mirero.ffeducation.module.bookcourse.view.FFScanerPopWindow;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.model.FFPersonalOrderModel;
import com.mirero.ffeducation.module.personal.view.FFOrderDoneAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FFOrderDoneFragment extends FFBaseFragment implements FFIOrderDoneShowPopWindow,FFIScanerPopListener {
    private static final String TAG = "FFObligationFragment";
    @Bind(R.id.lv_order_record)
    PullToRefreshListView mLvOrderRecord;


    /**
     * One-based page of the latest request; moved back by one when a pull up fails or any reply
     * has no rows.
     */
    private int page = 1;

    private FFPersonalOrderModel mFFPersonalOrderModel;
    /**
     * True when the next reply should replace the list and scroll to the top instead of appending.
     */
    private boolean isPullDown = true;

    private ArrayList<FFPersonalOrderBean> mdatalist = new ArrayList<>();

    private FFOrderDoneAdapter mCompletedOrderAdapter;

    private View mEmptyView;

    private TextView mTextViewEmpty;
    private ImageView mImageViewEmpty;

    /**
     * Set by setScanerPopClose so the next refresh starts at page 1 even if it arrives as a pull
     * up.
     */
    private boolean isRefresh = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_record;
    }



    @Override
    protected void onInit(Bundle savedInstanceState) {
        Log.e(TAG, "FFObligationFragment init");
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.order_empty_layout,null);
        // observe is a field initializer, so it already exists when the model is built here.
        mFFPersonalOrderModel = new FFPersonalOrderModel(observe);
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.order_empty_layout,null);
        mLvOrderRecord.setEmptyView(mEmptyView);
        // The adapter starts with no data; onSuccess hands it the whole accumulated list each
        // time.
        mCompletedOrderAdapter = new FFOrderDoneAdapter(null, R.layout.personal_order_record_done_item,getContext(),this);
        mLvOrderRecord.setAdapter(mCompletedOrderAdapter);
        mLvOrderRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                isPullDown = true;
                isRefresh = false;
                sendRequest();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With isRefresh false and page 2, a pull up requests page 3 and appends.
                // isRefresh is cleared either way, so only one refresh is forced back to page 1.
                if (isRefresh){
                    page = 1;
                    isPullDown = true;
                    sendRequest();
                }else{
                    page++;
                    isPullDown = false;
                    sendRequest();
                }
                isRefresh = false;
            }

        });
        // Starts the first load as soon as the list is set up.
        mLvOrderRecord.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen; the null check covers calls after onDestroyView
        // has unbound the list.
        if(mLvOrderRecord!=null) {
            mLvOrderRecord.autoRefresh();
        }
        FLog.i("onResume");
    }

    private void sendRequest(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("customerNumber", FFLoginManager.getCustomerID());
        map.put("condition","1" );
        // The page is sent as a decimal string, e.g. page 2 gives "2".
        map.put("pageNum",""+page);
        mFFPersonalOrderModel.getOrder(map,getActivity());

    }
    public FFIPersonalOrderAcitivity observe = new FFIPersonalOrderAcitivity() {

        @Override
        public void onSuccess(List<FFPersonalOrderBean> mlist) {
            // Replies that arrive after the view was unbound are dropped.
            if (mLvOrderRecord == null) {
                return;
            }
            if(isPullDown){
               mdatalist.clear();
            }
            mLvOrderRecord.onRefreshComplete();
            // On a pull up from page 2 to 3 that returns no rows, page goes back to 2, so the next
            // pull up asks for 3 again. An empty first page leaves page at 0, and the next pull up
            // asks for 1.
            if(mlist!=null&&mlist.size()!=0) {
                mdatalist.addAll(mlist);
            }else{
                page--;//无数据，回退页码
            }

            mCompletedOrderAdapter.notifyDataSetChanged(mdatalist);
            // 设置Pull_listViwe滑动到顶部的item

            if(isPullDown){
                mLvOrderRecord.getRefreshableView().setSelection(0);
            }
        }

        @Override
        public void onFailed(String status) {
            if (mLvOrderRecord == null || getActivity() == null) {
                return;
            }
            mLvOrderRecord.onRefreshComplete();
            // Only a pull up had advanced page, so only it is rolled back; a failed pull down
            // leaves the old rows on screen, because they are cleared only in onSuccess.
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

    @Override
    public void reloadData() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mLvOrderRecord to null, which the checks in onResume and observe depend on.
        ButterKnife.unbind(this);
    }


    @Override
    public void showOrderDonePopWindow(Map<String,String> map) {

        FFScanerPopWindow popWindow =new FFScanerPopWindow(getActivity(),map,this);

        // Centres the pop window over the host activity's lv_personal_order view, so the host
        // layout must contain that id.
        popWindow.showAtLocation((View) getActivity().findViewById(R.id.lv_personal_order), Gravity.CENTER,0,0);
    }

    @Override
    public void setScanerPopClose() {
        // Requires the fragment to sit in FFPersonalOrderActivity, whose model is used to refresh
        // the tab counts before the list reloads.
        FLog.i("setScanerPopClose");
        Map<String, String> map = new HashMap<String, String>();
        map.put("customerNumber", FFLoginManager.getCustomerID());
        ((FFPersonalOrderActivity)getActivity()).mFFPersonalOrderModel.getOrderTabRed(map, getActivity());
        page = 1;
        isPullDown = true;
        // With isRefresh set, the autoRefresh below reloads page 1 whichever refresh callback it
        // triggers.
        isRefresh = true;

        mLvOrderRecord.autoRefresh();
    }
}
