/*
 * Base Activity: onCreate sets the subclass's layout, binds ButterKnife views and then calls
 * onInit, so bound views are ready there. One lazily built loading dialog holding a ProgressBar
 * can be shown and dismissed. In onDestroy, the dialog is dismissed and the views unbound.
 */
package com.ff.framework.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.ff.framework.R;

import butterknife.ButterKnife;

/**
 * 所有Activity的基类：onCreate中设置布局、绑定视图后调用onInit，并提供加载对话框
 */
public abstract class FBaseActivity extends FragmentActivity {

    private Dialog mLoadingDialog;

    protected abstract int getLayoutResource();

    protected abstract View getLoadingView();

    protected abstract void onInit(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        onInit(savedInstanceState);
    }

    /** 显示可取消的加载框，取消时回调listener（可为null） */
    public void showLoadingDialog(DialogInterface.OnCancelListener listener) {
        // Nothing is shown while the Activity is finishing, since its window is going away.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.Dialog);
            mLoadingDialog.setContentView(new ProgressBar(this));
            // The back key cancels the dialog; touching outside it does not.
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Set on every call, so the latest caller's listener replaces any earlier one; null clears
        // it.
        mLoadingDialog.setOnCancelListener(listener);
        // Repeated calls while the dialog is visible only swap the listener.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
