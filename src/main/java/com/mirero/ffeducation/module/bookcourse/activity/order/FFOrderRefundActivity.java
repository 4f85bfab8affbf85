/*
 * Shows a refund request screen: a list of refund reasons fetched for the logged-in customer, a
 * free-text box and a submit button. onInit builds the list and the module, then asks the module
 * for reasons using the customer number. The module answers through the getRefundList callbacks,
 * which fill the adapter. Tapping a reason stores its id in refundReasonId and marks only that row
 * as shown. Submit sends the original order number, the typed text and that id through the module,
 * and a successful reply closes the screen.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.ff.framework.adapter.recycler.FOnRVItemClickListener;
import com.ff.framework.adapter.recycler.decoration.FRecycleViewDivider;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFOrderRefundBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFOrderRefundAdapter;
import com.mirero.ffeducation.module.bookcourse.module.forder.FFOrderRefundModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//退款申请
@NBSInstrumented
public class FFOrderRefundActivity extends FFBaseActivity implements View.OnClickListener,FFIOrderRefundActivity,TraceFieldInterface {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ed_content)
    EditText ed_content;
    @Bind(R.id.bt_submit)
    Button bt_submit;

    /**
     * Created in onInit with this activity as both context and callback target; it serves both the
     * reason-list request and the refund submission.
     */
    FFOrderRefundModule ffOrderRefundModule;
    FFOrderRefundAdapter ffOrderRefundAdapter;
    /**
     * Read from the launching intent under the same key that is later sent as the order number
     * field, and null if the extra is absent.
     */
    private String orderNumber;
    private final String CUSTOMERNUMBER = "customerNumber";
    private final String REFUNDREASONID = "refundReasonId";
    private final String NAME = "name";
    private final String CUSTOM_REFUND_REASON = "customRefundReason";
    private final String ORIGINALORDERNUMBER = "originalOrderNumber";
    /**
     * -1 means no reason has been picked yet; onClick refuses to submit while it holds -1.
     */
    private int refundReasonId = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_orderrefund;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle bundle) {
        initTitle(R.mipmap.icon_back, R.string.timet_able, 0);
        mTitleCenterTV.setText(getString(R.string.order_refund));
        mTitleLeftIV.setOnClickListener(this);

        // The adapter must exist before setListeners runs, because setListeners registers the item
        // click listener on it.
        ffOrderRefundAdapter = new FFOrderRefundAdapter(recyclerView, R.layout.activity_orderrefund_listitem);
        recyclerView.addItemDecoration(new FRecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divide_v_gray_color));
        recyclerView.setAdapter(ffOrderRefundAdapter);
        setListeners();
        orderNumber = getIntent().getStringExtra(ORIGINALORDERNUMBER);
        ffOrderRefundModule = new FFOrderRefundModule(this, this);

        // The reason-list request carries only the logged-in customer's number.
        Map<String, String> map = new HashMap<String, String>();
        map.put(CUSTOMERNUMBER, FFLoginManager.getCustomerID());
        ffOrderRefundModule.getRefundList(map);
    }

    private void setListeners() {
        bt_submit.setOnClickListener(this);

        ffOrderRefundAdapter.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View view, int position) {
                // The id is stored even when the tapped row is already selected. Example: rows 0,
                // 1 and 2 with row 1 shown; tapping row 2 sets refundReasonId to row 2's id, and
                // because row 2 is not shown yet, the block below marks rows 0 and 1 false and row
                // 2 true, then redraws.
                refundReasonId = ffOrderRefundAdapter.getData().get(position).getRefundReasonId();
                boolean isSelect = ffOrderRefundAdapter.getData().get(position).isShow();
                if (!isSelect) {
                    ffOrderRefundAdapter.getData().get(position).setShow(!isSelect);
                    // Rewrites the flag on every row so that exactly the tapped position stays
                    // shown.
                    for (FFOrderRefundBean ffOrderRefundBean : ffOrderRefundAdapter.getData()) {
                        if (position != ffOrderRefundAdapter.getData().indexOf(ffOrderRefundBean))
                            ffOrderRefundBean.setShow(false);
                        else ffOrderRefundBean.setShow(true);
                    }
                    ffOrderRefundAdapter.notifyDataSetChanged();
                }
            }
        });

        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole text length rather than this edit, so once the text is 200 or
                // more characters long, every further change shows the toast again.
                if (ed_content.getText().length() >= 200) {
                    Toast.makeText(FFOrderRefundActivity.this, getString(R.string.order_refund_text), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.bt_submit:
                // Both an empty reason list and a missing pick give the same toast; break still
                // reaches the tracing exit at the end.
                if (ffOrderRefundAdapter.getData().size() == 0 || refundReasonId == -1) {
                    Toast.makeText(this, getString(R.string.refund_empty), Toast.LENGTH_SHORT).show();
                    break;
                }
                // ed_content may be empty here; the custom reason is optional and sent as typed.
                Map<String, String> map = new HashMap<String, String>();
                map.put(ORIGINALORDERNUMBER, orderNumber);
                map.put(CUSTOM_REFUND_REASON, ed_content.getText().toString());
                map.put(REFUNDREASONID, refundReasonId + "");
                ffOrderRefundModule.sendRefundOrder(map);
                break;
            case R.id.titleLeftIV:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void getRefundListOnSuccess(List<FFOrderRefundBean> data) {
        ffOrderRefundAdapter.setData(data);
    }

    @Override
    public void getRefundListFailed(String msg) {

    }

    @Override
    public void getRefundOrderOnSuccess(String data) {
        // A successful submission only closes the screen; the reply text itself is not used.
        finish();
    }

    @Override
    public void getRefundOrderFailed(String msg) {

    }
    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle hook reports the activity class name to the tracing engine before calling
        // super.
        NBSEventTraceEngine.onPostCreateEvent( getClass().getName());
        super.onPostCreate(bundle);
    }
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent( getClass().getName());
        super.onPostResume();
    }

    /**
     * Started时间跟踪
     */
    @Override
    public void onStart() {
        // Starting and stopping are reported to the application state monitor so that the
        // activity's visible time can be tracked.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }
    /**
     * Stopped时间跟踪
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
