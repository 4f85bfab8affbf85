/*
 * Click callback for loaders, handed the view that was tapped.
 */
package com.ff.framework.view.layoutloader;

import android.view.View;

/**
 * 错误布局的时候的点击后的处理
 *
 */
public interface onFLayoutLoaderClickListener {

    void onLoadingClick(View view);
}
