/*
 * Fragment base that adds public empty-state and error view fields to FBaseFragment for subclasses
 * to fill.
 */
package com.mirero.ffeducation.module;

import com.ff.framework.ui.FBaseFragment;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;

/**
 * 封装Fragment的基本实现
 */
public abstract class FFBaseFragment extends FBaseFragment {

    public FFEmptyView emptyView;
    public FFErrorView errorView;
}
