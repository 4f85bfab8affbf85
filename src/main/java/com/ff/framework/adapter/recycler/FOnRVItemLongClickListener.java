/*
 * Callback for a long click on a whole item; it returns a boolean result.
 */
package com.ff.framework.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;

public interface FOnRVItemLongClickListener {
    boolean onRVItemLongClick(ViewGroup parent, View view, int position);
}
