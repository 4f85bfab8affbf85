/*
 * Callback for a click on a whole item, given the parent, the view and the position.
 */
package com.ff.framework.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;

public interface FOnRVItemClickListener {
	void onRVItemClick(ViewGroup parent, View view, int position);
}
