/*
 * Passes a click on to noDoubleClick only when more than 1000 ms have passed since the last click
 * it passed on.
 */
package com.mirero.ffeducation.module.bookcourse.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

@NBSInstrumented
public abstract class FFNoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    public long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: after an accepted click at 5000 ms, 5800 is dropped and 6001 passes. Dropped
        // clicks leave lastClickTime unchanged.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            noDoubleClick(view);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public abstract void noDoubleClick(View view);

}
