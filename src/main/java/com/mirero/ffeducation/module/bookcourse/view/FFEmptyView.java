/*
 * Fills this AutoLinearLayout with the emptyview_custom layout and puts an image resource and a
 * text into it. Only the three-argument constructor supplies them; the XML constructors run init
 * with imgId 0 and text null.
 */
package com.mirero.ffeducation.module.bookcourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 自定义空布局（当没有数据时显示）
 */
public class FFEmptyView extends AutoLinearLayout {
    private ImageView img_emptyview;
    private TextView tv_emptyview;

    Context context;

    /**
     * imgId and text must be assigned before init, which reads them.
     */
    public FFEmptyView(Context context, int imgId, String text) {
        super(context);
        this.context = context;
        this.imgId = imgId;
        this.text = text;
        init();
    }

    /**
     * Set only by the constructor above; the other constructors leave the defaults 0 and null.
     */
    private int imgId;
    private String text;

    public FFEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FFEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    public FFEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated without a parent, so MATCH_PARENT params are set by hand before adding it,
        // making the inner layout fill this view.
        View view = LayoutInflater.from(context).inflate(R.layout.emptyview_custom, null);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        this.addView(view);
        tv_emptyview = (TextView) view.findViewById(R.id.tv_emptyview);
        img_emptyview = (ImageView) view.findViewById(R.id.img_emptyview);
        img_emptyview.setImageResource(imgId);
        tv_emptyview.setText(text);
    }
}
