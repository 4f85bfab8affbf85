/*
 * Fills each course row in a teacher's info list with the course name and a cover image. The cover
 * URL is urlhead followed by the item's image names, so setUrlhead must be called before rows are
 * bound.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;

public class FFTeachInfoAdapter extends FRecyclerViewAdapter<FFBookBean.PageBeanBean.ListBean> {

    /**
     * Prefix for cover URLs; while it is null, the loaded URL begins with "null".
     */
    private String urlhead;

    public String getUrlhead() {
        return urlhead;
    }

    public void setUrlhead(String urlhead) {
        this.urlhead = urlhead;
    }

    public FFTeachInfoAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * Left empty, so no child views in a row get click listeners from this adapter.
     */
    @Override
    protected void setItemChildListener(final FViewHolderHelper viewHolderHelper) {

    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFBookBean.PageBeanBean.ListBean model) {
        TextView tv_name=viewHolderHelper.getTextView(R.id.tv_name);
        TextView tv_money=viewHolderHelper.getTextView(R.id.tv_money);
        ImageView img_header=viewHolderHelper.getImageView(R.id.img_header);
        tv_name.setText(model.getCourseName());
        // This loadImage call passes no placeholder resource, unlike the other adapters here.
        FImageLoader.getInstance().loadImage(mContext,urlhead+model.getImageNames(),img_header);
    }
}
