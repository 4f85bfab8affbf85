/*
 * Fills each team row in a list with its logo, name, short introduction and a nested row of
 * business-scope tags. The image URL is imagePrefix joined with the item's image name, so
 * setImagePrefix should be called before rows are bound; a null prefix is concatenated as the text
 * "null". Every convert call builds a fresh FFBookInfoTagAdapter for the row's inner RecyclerView,
 * so tags never carry over from a previous item.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamListBean;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonViewHolder;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;

import java.util.List;

public class FFTeamAdapter extends FFCommonAdapter<FFTeamListBean.PageBeanBean.ListBean> {
    private String imagePrefix;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public FFTeamAdapter(Context context, List<FFTeamListBean.PageBeanBean.ListBean> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(FFCommonViewHolder viewHolderHelper, FFTeamListBean.PageBeanBean.ListBean model, ViewGroup parent) {
        ImageView imageView = viewHolderHelper.getImageView(R.id.img_header);
        TextView mTvName = viewHolderHelper.getTextView(R.id.tv_team_name);
        RecyclerView recyclerview_certificates = viewHolderHelper.getView(R.id.recyclerview_certificates);
        TextView mtvBrief = viewHolderHelper.getTextView(R.id.tv_team_brief);
        FImageLoader.getInstance().loadImage(mContext, imagePrefix + model.getImageName(), imageView, R.mipmap.icon_default_team);
        mTvName.setText(model.getFull_name());
        mtvBrief.setText(model.getShortIntro());

        FFBookInfoTagAdapter ffBookInfoTagAdapter = new FFBookInfoTagAdapter(recyclerview_certificates, R.layout.activity_bookinfo_tag_item);
        recyclerview_certificates.setAdapter(ffBookInfoTagAdapter);
        // Business scopes are turned into a string list by getToStringList, then passed with the
        // count 3 through getListNum before becoming the tag adapter's data.
        ffBookInfoTagAdapter.setData(FFUtilsBookCourse.getListNum(FFUtilsBookCourse.getToStringList(model.getBizScopes()), 3));

    }
}
