/*
 * Binds each team store to a RecyclerView row with photo, name and address, and starts
 * FFTeamStoreInfoActivity when a row is tapped. Both the image prefix and, on tap, the
 * organization number are read from the FFTeamDoorListBean given to setTeamDoorListBean, so it
 * must be set before binding.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.ff.framework.imageload.FImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamDoorListBean;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamStoreInfoActivity;

public class FFTeamInfoDoorAdapter extends FRecyclerViewAdapter<FFTeamDoorListBean.PageBeanBean.ListBean> {
    public FFTeamInfoDoorAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    FFTeamDoorListBean mTeamDoorListBean;

    public FFTeamDoorListBean getTeamDoorListBean() {
        return mTeamDoorListBean;
    }

    public void setTeamDoorListBean(FFTeamDoorListBean teamDoorListBean) {
        mTeamDoorListBean = teamDoorListBean;
    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, final int position, FFTeamDoorListBean.PageBeanBean.ListBean model) {
        ImageView mIvHeader = viewHolderHelper.getImageView(R.id.img_header);
        TextView mTvName = viewHolderHelper.getTextView(R.id.tv_name);
        TextView mTvLocationBrief = viewHolderHelper.getTextView(R.id.tv_location_brief);
        FImageLoader.getInstance().loadImage(mContext, mTeamDoorListBean.getImagePrefix() + model.getImageName(), mIvHeader, R.mipmap.icon_default_doorlist);
        mTvName.setText(model.getFullName());
        mTvLocationBrief.setText(model.getAddress());
        viewHolderHelper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.setClass(mContext, FFTeamStoreInfoActivity.class);
                // The number comes from the bean's page list at the bound position rather than
                // from model. That list must hold the same items in the same order as the
                // adapter's data, and a shorter list throws IndexOutOfBoundsException on tap.
                // Concatenating with an empty string sends the number as text.
                intent.putExtra("organizationNumber", mTeamDoorListBean.getPageBean().getList().get(position).getOrganizationNumber() + "");
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
