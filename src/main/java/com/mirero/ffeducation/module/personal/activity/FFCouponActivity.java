/*
 * Shows the user's coupons in a paged pull-to-refresh list and, when opened from an order, lets
 * the user pick one to send back. onInit reads the optional FFOrderCouponBean extra, sets up the
 * list and its listeners, then requests the first page. Pulling down reloads page 1, and pulling
 * up asks for the next page. The fields page, isPullDown and mdatalist carry state from
 * sendRequest to FFCouponModel's onSuccess or onError callback, which adds or drops the page. A
 * chosen coupon number, or -1 from the footer button, goes back through setResult.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.helper.FLog;
import com.ff.framework.view.dialog.FDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderCouponBean;
import com.mirero.ffeducation.http.bean.personal.FFCouponBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.model.FFCouponModel;
import com.mirero.ffeducation.module.personal.view.FFCouponAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class FFCouponActivity extends FFBaseActivity implements View.OnClickListener,FFICounponActivity, TraceFieldInterface {

    @Bind(R.id.rl_coupon_rule)
    AutoRelativeLayout mRlCouponRule;
    @Bind(R.id.lv_coupon)
    PullToRefreshListView mLvCoupon;
    private FFCouponModel mCouponModel;
    private View mEmptyView;
    private FFCouponAdapter mFFCouponAdapter;
    private View mFooterView;
    private TextView mTvUnuseCoupon;
    /**
     * Starts at 1. Pull-up raises it before sending, and it is lowered again when a page comes
     * back empty or a pull-up fails.
     */
    private  int page=1;
    /**
     * All rows received so far; the item listener indexes it with position-1.
     */
    private ArrayList<FFCouponBean.PageBeanBean.ListBean> mdatalist= new ArrayList<>();
    FFOrderCouponBean mFFOrderCouponBean;
    private boolean isClickStatus=false; //是否由订单过来，点击优惠券
    private FDialog mFDialog;
    /**
     * Tells onSuccess whether to replace the rows (first load or pull-down) or add to them
     * (pull-up), and tells onError whether to undo the page increment.
     */
    private boolean isPullDown=true;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_coupon;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // The extra is absent when the screen is opened from elsewhere. The bean then stays null
        // and isClickStatus false, so rows can't be picked and no footer is added.
        mFFOrderCouponBean= (FFOrderCouponBean) getIntent().getSerializableExtra("FFOrderCouponBean");
        if (mFFOrderCouponBean!=null){
            isClickStatus=mFFOrderCouponBean.isFalg();
        }
        initTitle(R.mipmap.back,R.string.coupon,0);
        mTitleLeftIV.setOnClickListener(this);
        mCouponModel=new FFCouponModel(this);
        mEmptyView=LayoutInflater.from(this).inflate(R.layout.coupon_empty_layout,null);
        mLvCoupon.setEmptyView(mEmptyView);
        initFooterView();
        // The adapter starts with no data; rows arrive through notifyDataSetChanged(mdatalist) in
        // onSuccess.
        mFFCouponAdapter=new FFCouponAdapter(null,R.layout.activity_coupon_list_item,this);
        mLvCoupon.setAdapter(mFFCouponAdapter);
        mLvCoupon.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                isPullDown=true;
                sendRequest();
                FLog.i("onPullDownToRefresh page "+page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                isPullDown=false;
                sendRequest();
                FLog.i("onPullUpToRefresh page "+page);
            }
        });
        mLvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Positions count one row before the data, so position 1 is index 0. With 5
                // coupons the footer sits at position 6, and 6-1 is not below 5, so taps on it are
                // skipped.
                if (isClickStatus && position-1 < mdatalist.size()){
                    if (mdatalist.get(position-1).getUseStatus() == 2){
                        // 如果是过期状态 不能点击
                        Toast.makeText(FFCouponActivity.this,getString(R.string.coupon_old),Toast.LENGTH_LONG).show();
                    }else {
                        Intent intent=new Intent();
                        // Returns the chosen coupon number to the caller with RESULT_OK and closes
                        // this screen.
                        intent.putExtra("couponNumber",mdatalist.get(position-1).getCouponNumber());
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        sendRequest();
        FLog.i("isClickStatus "+isClickStatus);
    }

    private void initFooterView() {
        // The footer and its tv_unuse_coupon button exist only when the bean is present. The
        // button stays hidden until a non-empty page arrives.
        if (mFFOrderCouponBean!=null) {
            mFooterView = LayoutInflater.from(this).inflate(R.layout.layout_coupon_footer, null);
            mTvUnuseCoupon = (TextView) mFooterView.findViewById(R.id.tv_unuse_coupon);
            mTvUnuseCoupon.setOnClickListener(this);
            mTvUnuseCoupon.setVisibility(View.GONE);
            mLvCoupon.getRefreshableView().addFooterView(mFooterView);
        }
    }

    @OnClick(R.id.rl_coupon_rule)
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_coupon_rule:
                startActivity(new Intent(this,FFCouponRuleActivity.class));
                break;
            case R.id.titleLeftIV:
                FLog.i("onClick_titleLeftIV");
                finish();
                break;
            case R.id.tv_unuse_coupon:
                Intent intent=new Intent();
                // Returns couponNumber -1 with RESULT_OK, so the caller gets an answer even though
                // no row was picked.
                intent.putExtra("couponNumber",-1);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    private void sendRequest(){
        Map<String,String> map=new HashMap<>();
        map.put("customerNumber", FFLoginManager.getCustomerID());
        map.put("pageNum",page+"");
        // The course, city, organization and price from the order are sent only in selection mode.
        // Otherwise the request carries just the customer and the page.
        if (isClickStatus&&mFFOrderCouponBean!=null){
            map.put("courseNum",mFFOrderCouponBean.getCourseNum());
            map.put("cityNumber",mFFOrderCouponBean.getCityNumber());
            map.put("organizationNumber",mFFOrderCouponBean.getOrganizationNumber());
            map.put("totalPrice",mFFOrderCouponBean.getTotalPrice());
        }
        mCouponModel.getCoupon(map,this);
    }

    @Override
    public void onSuccess(FFCouponBean couponBean) {
        // A pull-down response replaces the whole list, while a pull-up response is added to the
        // end.
        if (isPullDown){
            mdatalist.clear();
        }
        mLvCoupon.onRefreshComplete();
        if (couponBean!=null){
            // An empty or missing list undoes the page step. If a pull-up from page 2 to 3 brings
            // nothing, page goes back to 2, so the next pull-up asks for 3 again.
            if (couponBean.getPageBean().getList()==null||couponBean.getPageBean().getList().size()==0){
                page--;
            }else {
                mdatalist.addAll(couponBean.getPageBean().getList());

                if (mFFOrderCouponBean!=null)
                {
                    // mTvUnuseCoupon is created only when mFFOrderCouponBean is non-null, as in
                    // initFooterView, so this check keeps the code from touching a footer that was
                    // never made.
                    mTvUnuseCoupon.setVisibility(View.VISIBLE);
                }
            }
            // Also runs for an empty page, so a pull-down that returns nothing leaves the list
            // cleared.
            mFFCouponAdapter.notifyDataSetChanged(mdatalist);
        }
        if (couponBean!=null&&couponBean.getPageBean().getList()!=null){
            FLog.i("mlist="+couponBean.getPageBean().getList().size());
        }
        FLog.i(" onSuccess page "+page);
    }

    @Override
    public void onError(String msg) {
        if (mLvCoupon!=null){
            mLvCoupon.onRefreshComplete();
        }
        // Only a pull-up moved page forward, so only a pull-up is stepped back. A failed pull-down
        // leaves page at 1 and keeps the old rows, because clearing happens only in onSuccess.
        if (!isPullDown){
            page--;
        }
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
