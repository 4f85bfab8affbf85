/*
 * Binds the fragment's pullToRefreshListView field to the view with that id when ButterKnife binds
 * the fragment, and clears the field again on unbind.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fcollect;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;

public class FFTeamCollectFragment$$ViewBinder<T extends FFTeamCollectFragment> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView fails when the layout has no view with this id; the quoted text names
		// the field in that error.
		view = (View)finder.findRequiredView(source, R.id.pullToRefreshListView, "field \'pullToRefreshListView\'");
		target.pullToRefreshListView = (PullToRefreshListView)finder.castView(view, R.id.pullToRefreshListView, "field \'pullToRefreshListView\'");
	}

	@Override
	public void unbind(T target)
	{
		target.pullToRefreshListView = null;
	}
}
