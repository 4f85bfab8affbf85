/*
 * Callback for a compound button inside an item changing its checked state, given the parent, the
 * button, the position and the new state.
 */
package com.ff.framework.adapter.recycler;

import android.view.ViewGroup;
import android.widget.CompoundButton;

public interface FOnItemChildCheckedChangeListener {
	
	void onItemChildCheckedChanged(ViewGroup parent, CompoundButton view,
									int position, boolean isChecked);

}
