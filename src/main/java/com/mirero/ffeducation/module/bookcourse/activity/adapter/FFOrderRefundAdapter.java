/*
 * Lists refund options. Each row shows the option's name and an icon picked from the option's
 * isShow field: icon_order_right when it is true, icon_order_right_grey otherwise.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFOrderRefundBean;

public class FFOrderRefundAdapter extends FRecyclerViewAdapter<FFOrderRefundBean> {
    public FFOrderRefundAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFOrderRefundBean model) {
        TextView tv_msg = viewHolderHelper.getTextView(R.id.tv_msg);
        ImageView img_icon = viewHolderHelper.getImageView(R.id.img_icon);
        tv_msg.setText(model.getName());
        // Reads the isShow field directly. Both branches set an image, so a recycled row always
        // shows the icon for its current option.
        if (model.isShow) {
            img_icon.setImageResource(R.mipmap.icon_order_right);
        } else {
            img_icon.setImageResource(R.mipmap.icon_order_right_grey);
        }
    }
}
