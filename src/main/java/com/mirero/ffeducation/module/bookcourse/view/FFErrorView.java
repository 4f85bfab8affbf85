/*
 * Fills this AutoLinearLayout with the errorview_custom layout and turns taps on its refresh text
 * into a call to the OnClickBack that the owner sets. All four constructors run the same init, so
 * the view works the same whether built in code or from XML.
 */
package com.mirero.ffeducation.module.bookcourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 自定义错误布局（当数据请求错误时显示）
 */
public class FFErrorView extends AutoLinearLayout {
    private TextView tv_errorview_fresh;

    Context context;

    public FFErrorView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    public FFErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FFErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    public FFErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated without a parent, so explicit MATCH_PARENT params make the inner layout fill
        // this view.
        View view = LayoutInflater.from(context).inflate(R.layout.errorview_custom, null);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        this.addView(view);
        tv_errorview_fresh = (TextView) view.findViewById(R.id.tv_errorview_fresh);
        // onClickBack is read at tap time without a null check, so setOnClickBack must be called
        // before the refresh text can be tapped.
        tv_errorview_fresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                onClickBack.callBack();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Called once on each tap of the refresh text.
     */
    public interface OnClickBack {
        public void callBack();
    }

    public OnClickBack getOnClickBack() {
        return onClickBack;
    }

    public void setOnClickBack(OnClickBack onClickBack) {
        this.onClickBack = onClickBack;
    }

    OnClickBack onClickBack;
}
