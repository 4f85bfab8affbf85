/*
 * Opens a web-view payment page in its own activity and reports its start, stop, post-create and
 * post-resume events to a performance-tracing agent. doQuickPay is the entry point: it builds the
 * launch intent, and the inherited web-view activity reads the page address from the "extra_url"
 * extra.
 */
package com.galvalio.pay.libsdk.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.pay.libsdk.webview.jsBridge.WebViewActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FfanH5PayActivity extends WebViewActivity implements TraceFieldInterface {

    /**
     * Copies the caller's extras first and sets "extra_url" afterwards, so any "extra_url" in the
     * bundle is overwritten. A null bundle just means no extra extras.
     */
    public static void doQuickPay(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FfanH5PayActivity.class);
        if(bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("extra_url", "https://www.99bill.com/mobsup/app-download/");
        context.startActivity(intent);
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle hook notifies the tracing agent, keyed by the runtime class name, before
        // the superclass does its work.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
