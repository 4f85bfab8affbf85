/*
 * Callback for a click on a child view, given the parent and the position.
 */
package com.ff.framework.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;

public interface FOnItemChildClickListener {

	void onItemChildClick(ViewGroup parent, View view, int position);

}
