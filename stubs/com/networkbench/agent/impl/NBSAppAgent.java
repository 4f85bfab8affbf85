/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: pass-through, no tracing. */
package com.networkbench.agent.impl;

import android.content.Context;

public class NBSAppAgent {
    private String licenseKey;

    public static NBSAppAgent setLicenseKey(String key) {
        NBSAppAgent agent = new NBSAppAgent();
        agent.licenseKey = key;
        return agent;
    }

    public boolean start(Context context) {
        return licenseKey != null;
    }
}
