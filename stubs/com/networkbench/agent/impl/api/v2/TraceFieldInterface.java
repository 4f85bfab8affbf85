/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: pass-through, no tracing. */
package com.networkbench.agent.impl.api.v2;

import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public interface TraceFieldInterface {
    default void _nbs_setTrace(NBSTraceUnit unit) {
    }
}
