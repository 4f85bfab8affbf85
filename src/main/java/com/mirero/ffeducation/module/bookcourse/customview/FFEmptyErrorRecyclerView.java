/*
 * Extends RecyclerView so that it swaps itself with an empty-state view when its adapter has no
 * items, and can show an error view with a refresh button. Texts and images for both views come
 * from XML attributes read once at construction. The views themselves are found under a host view
 * passed in through setContext or setAdapter(adapter, view), and neither can appear until that
 * happens. An observer registered on the current adapter rechecks the item count on full changes,
 * insertions and removals, and every recheck hides the error view.
 */
package com.mirero.ffeducation.module.bookcourse.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.helper.FLog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;

public class FFEmptyErrorRecyclerView extends RecyclerView {

    public interface OnClickErrorView {
        void onClickFresh();
    }

    protected final String TAG = getClass().getName();
    //相关布局文件
    public View view;
    /**
     * Both stay null until a host view is set; while they are null, checkIfDataEmpty skips the
     * empty/list toggle and setErrorViewVisibility only logs.
     */
    protected View emptyView;
    protected View errorView;
    //emptyview的控件
    protected ImageView img_emptyview;
    protected TextView tv_emptyview;
    //emptyview控件的数据来源
    protected String emptyview_msg;
    protected int emptyview_drawable_img;
    //errorview的控件
    protected ImageView img_errorview;
    protected TextView tv_errorview_msg;
    protected TextView tv_errorview_internet_msg;
    protected TextView tv_errorview_fresh;
    //errorview 控件的数据来源
    protected String errorview_tv_first_msg;
    protected String errorview_tv_second_msg;
    protected int errorview_drawable_img;
    protected String errorview_bt_msg;
    protected int errorview_bt_drawable_bg;
    //监听刷新按钮
    protected OnClickErrorView onClickErrorView;


    public FFEmptyErrorRecyclerView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public FFEmptyErrorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public FFEmptyErrorRecyclerView(Context context, @Nullable AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, 0, defStyle);
    }

    /**
     * Attributes are read by position in the FFEmptyErrorRecyclerView styleable. Strings missing
     * from the XML stay null and leave the layout's own text in place, while missing images and
     * the button background fall back to the default resources given here.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.FFEmptyErrorRecyclerView, defStyleAttr, defStyleRes);

        emptyview_msg = typedArray.getString(0);
        emptyview_drawable_img = typedArray.getResourceId(1, R.mipmap.icon_bookempty);
        errorview_tv_first_msg = typedArray.getString(2);
        errorview_tv_second_msg = typedArray.getString(3);
        errorview_bt_msg = typedArray.getString(5);
        errorview_bt_drawable_bg = typedArray.getResourceId(6, R.color.color_title_text_select);
        errorview_drawable_img = typedArray.getResourceId(4, R.mipmap.icon_errorview);
        typedArray.recycle();
    }

    /**
     * Always replaces the host view. A null view is stored, but nothing is rebound, so previously
     * found empty and error views stay in use.
     */
    public void setContext(View view) {
        this.view = view;
        if (view != null) {
            setDataToEmptyView();
            setDataToErrorView();
        }
    }

    /**
     * The host view is bound only when none is set yet, so a later call keeps the first host; the
     * adapter is then installed through the override below.
     */
    public void setAdapter(Adapter adapter, View view) {
        if (this.view == null) {
            this.view = view;
            setDataToEmptyView();
            setDataToErrorView();
        }
        setAdapter(adapter);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Moving the observer from the old adapter to the new one stops a replaced adapter from
        // toggling this view.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        // Runs the check at once, because registering an observer does not fire it. With a null
        // adapter, checkIfDataEmpty leaves visibility alone but still hides the error view.
        observer.onChanged();

    }

    /**
     * Kept as one field so that the same instance can later be unregistered from a previous
     * adapter.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfDataEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfDataEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfDataEmpty();
        }
    };

    /**
     * Example: an adapter going from 3 items to 0 shows the empty view and sets this list to GONE;
     * adding one item back reverses both. Any data event also hides the error view, so a
     * successful reload clears an earlier error.
     */
    protected void checkIfDataEmpty() {
        if (emptyView != null && getAdapter() != null) {
            if (getAdapter().getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                this.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                this.setVisibility(View.VISIBLE);
            }
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * The callback is stored only when the error view exists and is replaced on each call; passing
     * null leaves the refresh button doing nothing.
     */
    public void setErrorViewVisibility(boolean isShowErrorView, OnClickErrorView onClickErrorView) {
        if (errorView == null)
            FLog.e(TAG, "the errorView is null,please include the errorView int your layout");
        else {
            this.onClickErrorView = onClickErrorView;
            if (isShowErrorView) errorView.setVisibility(View.VISIBLE);
            else errorView.setVisibility(View.GONE);
        }
    }

    protected void setDataToEmptyView() {
        emptyView = view.findViewById(R.id.empty_view);
        if (emptyView == null)
            FLog.e(TAG, "the emptyviwe is null,please include the emptyview int your layout");
        else {
            tv_emptyview = (TextView) emptyView.findViewById(R.id.tv_emptyview);
            img_emptyview = (ImageView) emptyView.findViewById(R.id.img_emptyview);

            // A null message keeps whatever text the included layout defines, but the image is
            // always set, using the default when the attribute is missing.
            if (emptyview_msg != null) tv_emptyview.setText(emptyview_msg);
            img_emptyview.setImageResource(emptyview_drawable_img);
        }
    }

    protected void setDataToErrorView() {
        errorView = view.findViewById(R.id.error_view);
        if (errorView == null)
            FLog.e(TAG, "the errorView is null,please include the errorView int your layout");
        else {
            tv_errorview_internet_msg = (TextView) errorView.findViewById(R.id.tv_errorview_internet_msg);
            tv_errorview_msg = (TextView) errorView.findViewById(R.id.tv_errorview_msg);
            tv_errorview_fresh = (TextView) errorView.findViewById(R.id.tv_errorview_fresh);
            img_errorview = (ImageView) errorView.findViewById(R.id.img_errorview);
            if (errorview_tv_first_msg != null)
                tv_errorview_internet_msg.setText(errorview_tv_first_msg);
            if (errorview_tv_second_msg != null) tv_errorview_msg.setText(errorview_tv_second_msg);
            if (errorview_bt_msg != null) tv_errorview_fresh.setText(errorview_bt_msg);
            tv_errorview_fresh.setBackgroundResource(errorview_bt_drawable_bg);
            img_errorview.setImageResource(errorview_drawable_img);
            // The listener reads onClickErrorView at click time, so a callback set later through
            // setErrorViewVisibility takes effect without rebinding.
            tv_errorview_fresh.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    if (onClickErrorView != null) onClickErrorView.onClickFresh();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        }
    }
}
