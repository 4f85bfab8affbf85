/*
 * A single callback asking the implementer to show the order-done popup from a string result map.
 */
package com.mirero.ffeducation.module.personal.activity;

import java.util.Map;

public interface FFIOrderDoneShowPopWindow {
    void showOrderDonePopWindow(Map<String, String> mResultMap);
}
