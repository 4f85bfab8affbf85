/*
 * Shows each store of a team as a row with photo, name and address, and opens
 * FFTeamStoreInfoActivity for the tapped store. The image URL joins the prefix held by the
 * FFTeamDoorListBean given to setTeamDoorListBean with the item's image name. That bean must
 * therefore be set before any row is bound, or convert throws a NullPointerException. The row
 * items themselves come from the list passed to the constructor.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.imageload.FImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamDoorListBean;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonViewHolder;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamStoreInfoActivity;

import java.util.List;

public class FFTeamDoorAdapter extends FFCommonAdapter<FFTeamDoorListBean.PageBeanBean.ListBean> {
    FFTeamDoorListBean mTeamDoorListBean;

    public FFTeamDoorListBean getTeamDoorListBean() {
        return mTeamDoorListBean;
    }

    public void setTeamDoorListBean(FFTeamDoorListBean teamDoorListBean) {
        mTeamDoorListBean = teamDoorListBean;
    }

    public FFTeamDoorAdapter(Context context, List<FFTeamDoorListBean.PageBeanBean.ListBean> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(FFCommonViewHolder viewHolderHelper, final FFTeamDoorListBean.PageBeanBean.ListBean model, ViewGroup parent) {
        ImageView mIvHeader = viewHolderHelper.getImageView(R.id.img_header);
        TextView mTvName = viewHolderHelper.getTextView(R.id.tv_name);
        TextView mTvLocationBrief = viewHolderHelper.getTextView(R.id.tv_location_brief);
        FImageLoader.getInstance().loadImage(mContext, mTeamDoorListBean.getImagePrefix() + model.getImageName(), mIvHeader, R.mipmap.icon_default_doorlist);
        mTvName.setText(model.getFullName());
        mTvLocationBrief.setText(model.getAddress());
        // A new listener replaces the old one on each bind, so a reused row opens the store of its
        // current item. model is final so the anonymous class can capture it.
        viewHolderHelper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.setClass(mContext, FFTeamStoreInfoActivity.class);
                // Appending an empty string turns the organization number into text, so 57 becomes
                // "57", sent under the key organizationNumber.
                intent.putExtra("organizationNumber", model.getOrganizationNumber() + "");
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
