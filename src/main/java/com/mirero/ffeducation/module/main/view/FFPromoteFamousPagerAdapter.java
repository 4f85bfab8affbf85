/*
 * Supplies pages of recommended teachers to an infinite pager. Each page shows a rounded avatar,
 * name, gender icon, teaching years, first course category, teaching phase and a display-only
 * rating. A tap stores the teacher's list index and customer number, then opens
 * FFTeachInfoActivity for a result with request code 10. setCurrentPosition writes the same two
 * fields. After setPromoteFamousInfos has swapped the data, getCurrentPromote uses the stored
 * customer number to find that teacher's index again.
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
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachInfoActivity;
import com.mirero.ffeducation.module.bookcourse.view.FFBaseRatingView;
import com.mirero.ffeducation.module.main.view.InfiniteViewPager.FFInfinitePagerAdapter;

/**
 * 首页推荐名师
 */

public class FFPromoteFamousPagerAdapter extends FFInfinitePagerAdapter {

    /**
     * Only replaced when the new object and its teacher section are both non-null.
     */
    private FFHomePromoteBean mHomePromoteBean;
    private Activity mContext;
    /**
     * Customer number of the remembered teacher, or -1 when none is remembered.
     */
    private int currentPromoteNum;
    /**
     * The remembered teacher's index when it was stored. It may be stale after new data arrives,
     * and getCurrentPromote checks it again.
     */
    private int currentPosition;

    public FFPromoteFamousPagerAdapter(Activity context, FFHomePromoteBean data) {
        mHomePromoteBean = data;
        mContext = context;
        this.currentPromoteNum = -1;
        this.currentPosition = -1;
    }

    public FFHomePromoteBean getPromoteFamousInfos() {
        return mHomePromoteBean;
    }

    /**
     * The list inside the teacher section may still be null; getItemCount then reports zero pages.
     */
    public void setPromoteFamousInfos(FFHomePromoteBean data) {

        // 判断被设置的数据是否是null 或者数据为空
        if (data != null && data.getTeacherRecommends() != null) {
            mHomePromoteBean = data;
        }
    }

    public void setCurrentPosition(int currentPosition) {
        // The position is stored as given even when the number below resets to -1.
        this.currentPosition = currentPosition;
        // 如果被设置的当前值无意义或者数据为空，则将当前id 清空 为 -1
        if (currentPosition < 0 || mHomePromoteBean == null
                || mHomePromoteBean.getTeacherRecommends() == null
                || mHomePromoteBean.getTeacherRecommends().getList() == null
                || mHomePromoteBean.getTeacherRecommends().getList().size() == 0) {
            this.currentPromoteNum = -1;
        } else {
            // With non-empty data the position must lie inside the list; this reads the teacher at
            // that index to get the customer number.
            this.currentPromoteNum = mHomePromoteBean.getTeacherRecommends().getList().get(currentPosition).getCustomer_number();
        }
    }

    /**
     * A static holder keeps no reference to the adapter; the constructor looks up every child view
     * once per inflated page.
     */
    private static class ViewHolder {

        FFLabelImageView mLabelImageView;// 教师标签头像
        TextView mTvName;// 名称
        final ImageView mIvGender;// 性别 (1男 2女)
        TextView mTvTeachYear, mTvTeachCourse, mTvTeachPeriod;// 从业 教课 辅导
        ImageView mIvTeacherAvatar;// 头像img
        FFBaseRatingView mRatingView;// 教师评分view

        public ViewHolder(View convertView) {

            mTvName = (TextView) convertView.findViewById(R.id.tv_pi_famous_t_name);
            mIvGender = (ImageView) convertView.findViewById(R.id.iv_pi_famous_t_gender);
            mTvTeachYear = (TextView) convertView.findViewById(R.id.tv_pi_famous_t_year);
            mTvTeachCourse = (TextView) convertView.findViewById(R.id.tv_pi_famous_t_course);
            mTvTeachPeriod = (TextView) convertView.findViewById(R.id.tv_pi_famous_t_period);
            mIvTeacherAvatar = (ImageView) convertView.findViewById(R.id.iv_pi_avatar);
            mLabelImageView = (FFLabelImageView) convertView.findViewById(R.id.iv_pi_avatar_label);

            // 评分控件
            mRatingView = (FFBaseRatingView) convertView.findViewById(R.id.rv_pi_famous);
            // 以下代码必需，不允许control 控制 教师评分控件
            mRatingView.setFocusableInTouchMode(false);
            // With focus, click and enabled all turned off, the rating view only displays a value
            // and does not take touches or focus.
            mRatingView.setFocusable(false);
            mRatingView.setClickable(false);
            mRatingView.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {

        // A null bean, section or list at any level counts as zero pages.
        return mHomePromoteBean != null && mHomePromoteBean.getTeacherRecommends() != null
                && mHomePromoteBean.getTeacherRecommends().getList() != null ?
                mHomePromoteBean.getTeacherRecommends().getList().size() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {

        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_promote_famous_item, container, false);
            holder = new ViewHolder(convertView);
            // The holder goes in the view's tag so that a reused view skips the lookups above.
            convertView.setTag(holder);
        }

        // 相应的item相应的赋值
        FImageLoader.getInstance().loadRoundCornersImage(mContext, mHomePromoteBean.getTeacherRecommends().getImagePrefix() +
                        mHomePromoteBean.getTeacherRecommends().getList().get(position).getIdc_image(),
                mContext.getResources().getDrawable(R.mipmap.home_promote_palce_holder), holder.mIvTeacherAvatar,
                FScreenUtil.setAutoAdjustScreen(5), FGlideRoundCornersTransform.CornerType.TOP);
        holder.mTvName.setText(mHomePromoteBean.getTeacherRecommends().getList().get(position).getReal_name());

        // Sex type 1 shows the male icon and 2 the female icon. Any other value leaves the icon
        // set by the view's earlier binding.
        if (mHomePromoteBean.getTeacherRecommends().getList().get(position).getSex_type() == 1) {
            holder.mIvGender.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.promote_male));
        } else if (mHomePromoteBean.getTeacherRecommends().getList().get(position).getSex_type() == 2) {
            holder.mIvGender.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.promote_female));
        }

        // Ages below 1 show as one year, so 0 gives "1年" and 3 gives "3年".
        if (mHomePromoteBean.getTeacherRecommends().getList().get(position).getTeaching_age() < 1) {
            holder.mTvTeachYear.setText("1年");
        } else {
            holder.mTvTeachYear.setText(mHomePromoteBean.getTeacherRecommends().getList().get(position).getTeaching_age() + "年");
        }

        // Only the first comma-separated category shows, so "a,b" gives "a"; a string with no
        // comma shows whole.
        holder.mTvTeachCourse.setText(mHomePromoteBean.getTeacherRecommends().getList().get(position).getCourse_category_names().split(",")[0]);
        holder.mTvTeachPeriod.setText(mHomePromoteBean.getTeacherRecommends().getList().get(position).getTeaching_phase());

        // The level is cast to float because setRating takes a float.
        holder.mRatingView.setRating((float)mHomePromoteBean.getTeacherRecommends().getList().get(position).getLevel());

        return convertView;
    }

    @Override
    public void onSinglePageClicked(int position) {

        Log.e("FamousAdapter", "onSinglePageClicked = "+position);


        // The position indexes the teacher list directly. Both fields are stored so that
        // getCurrentPromote can find the same teacher again after the detail screen returns and
        // the data may have been refreshed.
        currentPromoteNum = mHomePromoteBean.getTeacherRecommends().getList().get(position).getCustomer_number();
        currentPosition = position;
        Intent intent = new Intent(mContext, FFTeachInfoActivity.class);
        // The customer number is sent as a string under "customerNumber".
        intent.putExtra("customerNumber",""+mHomePromoteBean.getTeacherRecommends().getList().get(position).getCustomer_number());
        mContext.startActivityForResult(intent,10);
    }

    /**
     * getCurrentPromote
     * doc: 获取当前推荐老师的位置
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
                if (mHomePromoteBean.getTeacherRecommends().getList().get(currentPosition).getCustomer_number()==
                        currentPromoteNum){
                    // Fast path: the teacher still sits at the stored index. For example, stored
                    // index 2 with list[2] carrying the same number returns 2.
                    return currentPosition;
                }
            }
            // getItemCount is 0 when the bean, section or list is null, so this guard keeps the
            // scan away from missing data.
            if (getItemCount() > 0) {
                // 默认值位置在数据以外或该位置已是其他老师，接下来要遍历
                for (int i = 0; i < mHomePromoteBean.getTeacherRecommends().getList().size(); i++) {
                    // Reached when the stored position is past the end or now holds another teacher.
                    // Example: stored 4, list of 3, teacher now at index 1, so this returns 1 and
                    // updates currentPosition.
                    if (mHomePromoteBean.getTeacherRecommends().getList().get(i).getCustomer_number()==
                            currentPromoteNum){
                        // Saving the found index lets the next call take the fast path.
                        currentPosition = i;
                        return currentPosition;
                    }
                }
            }
            // Fallback when the teacher is not found, or when the list is empty.
            return 0;
        }
    }
}
