/*
 * Shows the coupon rules from the activity_coupon_rule layout, with a titled bar whose back arrow
 * closes the screen. It loads no data and keeps no state. Each of the four lifecycle overrides
 * reports its stage to the NBS monitoring agent first and then passes on to the base activity.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;

@NBSInstrumented
public class FFCouponRuleActivity extends FFBaseActivity implements TraceFieldInterface{

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_coupon_rule;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back,R.string.coupon_rule_title,0);
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls wrap finish(), so the agent records the back tap as one
                // click event.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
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
        // The agent is told before super runs for both start and stop, so its start and stop
        // records follow the same order as in the other screens.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
