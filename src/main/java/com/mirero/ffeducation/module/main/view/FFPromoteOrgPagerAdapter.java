/*
 * Supplies pages of recommended organizations to an infinite pager. Each page shows a rounded
 * image, full name and an intro cut to 50 characters. A tap stores the organization's index and
 * number, then opens the store detail or the organization detail screen depending on its level
 * type, for a result with request code 10. As in the teacher pager, setCurrentPosition and clicks
 * store the pair, and getCurrentPromote later finds the same organization by number after
 * setPromoteOrgInfos has swapped the data.
 */
package com.mirero.ffeducation.module.main.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.imageload.FGlideRoundCornersTransform;
import com.ff.framework.imageload.FImageLoader;
import com.ff.framework.util.FScreenUtil;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.home.FFHomePromoteBean;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamStoreInfoActivity;
import com.mirero.ffeducation.module.main.view.InfiniteViewPager.FFInfinitePagerAdapter;

/**
 * des:推荐机构
 */
public class FFPromoteOrgPagerAdapter extends FFInfinitePagerAdapter {

    /**
     * Only replaced when the new object and its organization section are both non-null.
     */
    private FFHomePromoteBean mHomePromoteBean;
    private Activity mContext;
    /**
     * Organization number of the remembered entry, or -1 when none is remembered.
     */
    private int currentPromoteNum;
    /**
     * Index of the remembered entry when it was stored. getCurrentPromote checks it again against
     * the current list.
     */
    private int currentPosition;

    /**
     * Level-type values: 0 opens the store detail screen and 1 opens the organization detail
     * screen.
     */
    final private int ORG_STORE=0;
    final private int ORG=1;
    /**
     * A static holder keeps no reference to the adapter; the constructor looks up the three child
     * views once per inflated page.
     */
    private  static class ViewHolder {
        TextView mTvName;// 名称
        ImageView mIvAvatar;// 头像
        TextView mTvBrief;// 简介

        public ViewHolder(View convertView) {

            mTvName = (TextView) convertView.findViewById(R.id.tv_poi_title);
            mIvAvatar = (ImageView) convertView.findViewById(R.id.iv_poi_avatar);
            mTvBrief = (TextView) convertView.findViewById(R.id.tv_poi_brief);
        }
    }

    public FFPromoteOrgPagerAdapter(Activity context, FFHomePromoteBean data) {
        mHomePromoteBean = data;
        mContext = context;
        this.currentPromoteNum = -1;
        this.currentPosition = -1;
    }

    public FFHomePromoteBean getPromoteOrgInfos() {
        return mHomePromoteBean;
    }

    public void setPromoteOrgInfos(FFHomePromoteBean data) {

        // 判断被设置的数据是否是null 或者数据为空
        if (data != null && data.getOrgRecommends() != null) {
            // The list inside the section may still be null; getItemCount then reports zero pages.
            mHomePromoteBean = data;
        }
    }

    public void setCurrentPosition(int currentPosition) {
        // The position is stored as given even when the number below resets to -1.
        this.currentPosition = currentPosition;
        // 如果被设置的当前值无意义或者数据为空，则将当前id 清空 为 -1
        if (currentPosition < 0 || mHomePromoteBean == null
                || mHomePromoteBean.getOrgRecommends() == null
                || mHomePromoteBean.getOrgRecommends().getList() == null
                || mHomePromoteBean.getOrgRecommends().getList().size() == 0) {
            this.currentPromoteNum = -1;
        } else {
            // With non-empty data the position must lie inside the list; this reads the
            // organization at that index to get its number.
            this.currentPromoteNum = mHomePromoteBean.getOrgRecommends().getList().get(currentPosition).getOrganization_number();
        }
    }

    @Override
    public int getItemCount() {

        // A null bean, section or list at any level counts as zero pages.
        return mHomePromoteBean != null && mHomePromoteBean.getOrgRecommends() != null
                && mHomePromoteBean.getOrgRecommends().getList() != null ?
                mHomePromoteBean.getOrgRecommends().getList().size() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {

        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_promote_origanization_item, container, false);
            holder = new ViewHolder(convertView);
            // The holder goes in the tag so that a reused page view skips the lookups.
            convertView.setTag(holder);
        }

        // The image URL is the section's image prefix joined to the item's image name, with top
        // corners rounded.
        FImageLoader.getInstance().loadRoundCornersImage(mContext, mHomePromoteBean.getOrgRecommends().getImagePrefix() +
                        mHomePromoteBean.getOrgRecommends().getList().get(position).getImage_name(),
                mContext.getResources().getDrawable(R.mipmap.home_promote_palce_holder), holder.mIvAvatar,
                FScreenUtil.setAutoAdjustScreen(5), FGlideRoundCornersTransform.CornerType.TOP);

        holder.mTvName.setText(mHomePromoteBean.getOrgRecommends().getList().get(position).getFull_name());

        // 简介超过50字时截断
        String intro = mHomePromoteBean.getOrgRecommends().getList().get(position).getIntro();
        // The intro must be non-null. Over 50 characters it keeps the first 50 and adds "...", so
        // 60 characters become 53; exactly 50 shows unchanged.
        if (intro.length() > 50) {
            holder.mTvBrief.setText(intro.substring(0, 50) + "...");
        } else {
            holder.mTvBrief.setText(intro);
        }
        return convertView;
    }

    @Override
    public void onSinglePageClicked(int position) {

        Log.e("OrgAdapter", "onSinglePageClicked = " + position);
        // Stores the index and the number so that getCurrentPromote can find this organization
        // again after the detail screen returns.
        currentPosition = position;
        currentPromoteNum = mHomePromoteBean.getOrgRecommends().getList().get(position).getOrganization_number();
        // The intent starts with no target; the level type below chooses the screen.
        Intent intent = new Intent();
        // 属于门店
        if (mHomePromoteBean.getOrgRecommends().getList().get(position).getLevel_type() == ORG_STORE) {
            intent.setClass(mContext, FFTeamStoreInfoActivity.class);
        } else if (mHomePromoteBean.getOrgRecommends().getList().get(position).getLevel_type() == ORG) {
            intent.setClass(mContext, FFTeamInfoActivity.class);
        }
        // The organization number is sent as a string under "organizationNumber".
        intent.putExtra("organizationNumber", "" + mHomePromoteBean.getOrgRecommends().getList().get(position).getOrganization_number());
        // Uses the same request code 10 as the teacher pager.
        mContext.startActivityForResult(intent, 10);
    }

    /**
     * getCurrentPromote
     * doc: 获取当前推荐机构的位置
     */
    public int getCurrentPromote() {

        // 如果被设置的当前值无意义则返回0
        if (currentPosition < 0) {
            // Nothing is remembered yet, so the pager starts at the first page.
            return 0;
        } else {
            // 如果被设置的当前值有意义，且数据不为空，且在数据范围内，判断该位置是否为默认值
            if (getItemCount() > 0 && currentPosition < getItemCount()) {
                // 数据含有默认值则返回
                if (mHomePromoteBean.getOrgRecommends().getList().get(currentPosition).getOrganization_number() ==
                        currentPromoteNum) {
                    // Fast path: the organization still sits at the stored index, so no scan is
                    // needed.
                    return currentPosition;
                }
            }
            // 默认值位置在数据以外或该位置已是其他机构，接下来要遍历
            for (int i = 0; i < getItemCount(); i++) {
                // Reached when the stored position is out of range or now holds another
                // organization. It scans for the stored organization number and updates
                // currentPosition to the index found.
                if (mHomePromoteBean.getOrgRecommends().getList().get(i).getOrganization_number() ==
                        currentPromoteNum) {
                    // The loop is bounded by getItemCount, which is 0 for missing data. Saving the
                    // found index lets the next call take the fast path.
                    currentPosition = i;
                    return currentPosition;
                }
            }
            // Fallback when nothing matches, or when the list is empty.
            return 0;
        }
    }

}
