/*
 * Lists teacher search results in an android BaseAdapter that keeps the whole search response, not
 * only its list. setTeachInfos stores the page-1 response and appends the items of later pages to
 * it. getCount, getView and the click handler all read through mTeachBean, including its image
 * prefix and search tokens. getView reuses rows through a holder kept in the view tag, and fills
 * avatar, sex icon, rating, colored name, teaching age, first course category and phase. A tap on
 * a row opens the teacher detail screen.
 */
package com.mirero.ffeducation.module.main.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.imageload.FImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.seach.FFEsTeacherBean;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachInfoActivity;
import com.mirero.ffeducation.module.bookcourse.view.FFBaseRatingView;

public class FFResultTeacherAdapter extends BaseAdapter {
    /**
     * Codes compared against each item's getSexType.
     */
    private static final int MALE = 1;
    private static final int FEMALE = 2;
    private Context mContext;
    /**
     * The page-1 search response, with the items of later pages appended to its list; null until
     * setTeachInfos first stores a page.
     */
    private FFEsTeacherBean mTeachBean;

    public FFResultTeacherAdapter(Context context) {
        this.mContext = context;
    }
    /**
     * A response whose total is 0 leaves the current data untouched. A page-1 response replaces
     * the bean, and any other page appends its items into the stored bean's list, so a page-1 call
     * must come first. No notify call is made here, so the caller refreshes the list.
     */
    public void setTeachInfos(FFEsTeacherBean teachBean) {
        if (teachBean.getPageBean().getTotal() > 0) {
            if (teachBean.getPageBean().getPageNum() == 1) {
                mTeachBean = teachBean;
            } else {
                mTeachBean.getPageBean().getList().addAll(teachBean.getPageBean().getList());
            }
        }
    }
    @Override
    public int getCount() {
        // Returns 0 until a bean with a non-null page list is stored, so the adapter can be
        // attached before any data arrives.
        return mTeachBean != null && mTeachBean.getPageBean() != null && mTeachBean.getPageBean().getList() != null ? mTeachBean.getPageBean().getList().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mTeachBean.getPageBean().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when none is offered for reuse. Its holder is kept in the view
        // tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_search_teach_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar URL is the response's image prefix followed directly by the item's image
        // name.
        FImageLoader.getInstance().loadImage(mTeachBean.getImagePrefix() + mTeachBean.getPageBean().getList().get(position).getImage(), holder.mIvAvatar);
        // Sex codes other than 1 or 2 clear the sex icon.
        if (mTeachBean.getPageBean().getList().get(position).getSexType() == FEMALE) {
            holder.mIvSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.promote_female));
        }else if (mTeachBean.getPageBean().getList().get(position).getSexType() == MALE) {
            holder.mIvSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.promote_male));
        }else {
            holder.mIvSex.setImageDrawable(null);
        }
        // Converts the item's level to a float for the rating view.
        holder.mRatingView.setRating(Float.valueOf(mTeachBean.getPageBean().getList().get(position).getLevel()));
        if(mTeachBean.getWords()!=null && mTeachBean.getWords().getTokens() != null){
            SpannableStringBuilder sp = new SpannableStringBuilder(mTeachBean.getPageBean().getList().get(position).getRealName());
            for(int i = 0; i < mTeachBean.getWords().getTokens().size(); i++){
                // Name and token are lowercased for case-blind matching, and the spans are applied
                // to the original-case name.
                setSourceSp(sp,mTeachBean.getPageBean().getList().get(position).getRealName().toLowerCase(),mTeachBean.getWords().getTokens().get(i).toLowerCase(),0);
            }
            holder.mTvTeachName.setText(sp);
        }else {
            holder.mTvTeachName.setText(mTeachBean.getPageBean().getList().get(position).getRealName());
        }

        // The teaching age is shown with the year character appended, so 5 becomes 5年.
        holder.mTvTeachYear.setText(mTeachBean.getPageBean().getList().get(position).getTeachingAge() + "年");
        // Only the first comma-separated category is shown, so "Math,English" shows "Math", and a
        // value with no comma is shown whole.
        holder.mTvTeachCourse.setText(mTeachBean.getPageBean().getList().get(position).getCourseCategory().split(",")[0]);
        holder.mTvTeachPeriod.setText(mTeachBean.getPageBean().getList().get(position).getTeachingPhase());
        // Replaced on every getView. Position is captured as final, so a tap opens the teacher
        // last bound to this row, passing the customer number as a String extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent i  = new Intent(mContext, FFTeachInfoActivity.class);
                i.putExtra("customerNumber", "" + mTeachBean.getPageBean().getList().get(position).getCustomerNumber());
                mContext.startActivity(i);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }
    /**
     * Colors keyWord occurrences found in the lowercased name. For "li li", keyWord "li" and start
     * 0, it colors 0 to 2, recurses from start 2, colors 3 to 5, and stops when nothing is found
     * from 4.
     */
    private void setSourceSp(SpannableStringBuilder spb, String source, String keyWord, int start){
        if(source.indexOf(keyWord,start) >= 0){
            spb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.FF4A3A)),source.indexOf(keyWord,start), source.indexOf(keyWord,start) + keyWord.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(source.indexOf(keyWord,keyWord.length() + start) >= 0){
                setSourceSp(spb, source, keyWord,keyWord.length() + start);
            }
        }
    }
    /**
     * Looks up the row's child views once, when the row is inflated, and keeps them for the
     * recycled row.
     */
    private static class ViewHolder {
        public ImageView mIvAvatar;
        public ImageView mIvSex;
        public TextView mTvTeachName;
        public FFBaseRatingView mRatingView;
        public TextView mTvTeachYear;
        public TextView mTvTeachCourse;
        public TextView mTvTeachPeriod;

        public ViewHolder(View convertView) {
            mIvAvatar = (ImageView) convertView.findViewById(R.id.img_header);
            mIvSex = (ImageView) convertView.findViewById(R.id.img_sex);
            mTvTeachName = (TextView) convertView.findViewById(R.id.tv_name);
            mRatingView = (FFBaseRatingView) convertView.findViewById(R.id.ratingbar);
            mTvTeachYear = (TextView) convertView.findViewById(R.id.tv_teachingAge);
            mTvTeachCourse = (TextView) convertView.findViewById(R.id.tv_courseCategory);
            mTvTeachPeriod = (TextView) convertView.findViewById(R.id.tv_teachingPhase);
        }
    }
}
