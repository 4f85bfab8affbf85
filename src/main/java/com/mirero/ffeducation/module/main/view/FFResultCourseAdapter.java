/*
 * Binds one course search hit per list row. It loads the cover image from a shared prefix plus the
 * item's image name, and shows the name cut to 15 characters with search tokens colored. It also
 * shows the class period, view count, price and type tag, and opens the course detail screen on
 * tap. The owner sets the image prefix and the words bean through the setters, and fillData reads
 * both on every call. fillData is the per-row hook inherited from FBaseAdapter, which also
 * supplies mListData. setSourceSp colors one token at a time by recursing over its occurrences.
 */
package com.mirero.ffeducation.module.main.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.commonadapter.FBaseAdapter;
import com.ff.framework.commonadapter.ViewHolder;
import com.ff.framework.imageload.FImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.seach.FFEsCourseBean;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.main.utils.FFDateTransformUtil;

import java.util.List;

public class FFResultCourseAdapter extends FBaseAdapter<FFEsCourseBean.PageBeanBean.ListBean> {
    private Context mContext;
    /**
     * These view fields are overwritten on every fillData call, so they only ever hold the views
     * of the row bound last; they serve as working variables, not per-row state.
     */
    private ImageView mIvAvatar;
    private TextView mTvTag;
    private TextView mTvCourseName;
    private TextView mTvCourseCategory;
    private TextView mTvPeriod;
    private TextView mTvReadNum;
    private TextView mTvPrice;
    /**
     * Joined to each item's image name by plain string concatenation, so it must carry any
     * separator the image URL needs.
     */
    private String imagePrefix;
    /**
     * Holds the search tokens to color; while it is null or has no tokens, names are shown without
     * coloring.
     */
    private FFEsCourseBean.WordsBean mWordsBean;

    public FFResultCourseAdapter(Context context, List<FFEsCourseBean.PageBeanBean.ListBean> data, int layoutId) {
        super(data, layoutId);
        this.mContext = context;

    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public FFEsCourseBean.WordsBean getWordsBean() {
        return mWordsBean;
    }

    public void setWordsBean(FFEsCourseBean.WordsBean wordsBean) {
        mWordsBean = wordsBean;
    }

    @Override
    protected void fillData(ViewHolder viewHolder, final int position) {
        mIvAvatar = (ImageView) viewHolder.getView(R.id.img_header);
        mTvTag = (TextView) viewHolder.getView(R.id.tv_book_tag);
        mTvCourseName = (TextView) viewHolder.getView(R.id.tv_book_name);
        mTvCourseCategory = (TextView) viewHolder.getView(R.id.tv_book_subject);
        mTvPeriod = (TextView) viewHolder.getView(R.id.tv_book_time);
        mTvReadNum = (TextView) viewHolder.getView(R.id.tv_book_readnum);
        mTvPrice = (TextView) viewHolder.getView(R.id.tv_price);

        FImageLoader.getInstance().loadImage(getImagePrefix() + mListData.get(position).getImageNames(), mIvAvatar);
        mTvTag.setText(mListData.get(position).getCategoryName());
        mTvCourseCategory.setText(mListData.get(position).getCategoryName());
        // A name longer than 15 characters becomes its first 15 plus "...", so a 20-character name
        // shows as 18 characters; this plain text stays when there are no tokens to color.
        mTvCourseName.setText(mListData.get(position).getCourseName().length() > 15 ? mListData.get(position).getCourseName().substring(0,15) + "..." : mListData.get(position).getCourseName());
        // The same cut name is rebuilt here as the base for coloring, so tokens are searched only
        // within the first 15 characters and the trailing "...".
        String courseName;
        if (mListData.get(position).getCourseName().length()>15) {
            courseName = mListData.get(position).getCourseName().substring(0,15) + "...";
        }else {
            courseName = mListData.get(position).getCourseName();
        }
        if(mWordsBean!=null && mWordsBean.getTokens() != null){
            SpannableStringBuilder sp = new SpannableStringBuilder(courseName);
            for(int i = 0; i < mWordsBean.getTokens().size(); i++){
                // Name and token are both lowercased so matching ignores case, while the spans are
                // applied to the original-case text in sp at the same indexes.
                setSourceSp(sp,courseName.toLowerCase(),mWordsBean.getTokens().get(i).toLowerCase(),0);
            }
            mTvCourseName.setText(sp);
        }
        // Both times must be present; otherwise the period is hidden with INVISIBLE, so the row
        // keeps the space the text would take.
        if(mListData.get(position).getStartTime() != null && mListData.get(position).getEndTime()!=null){
            // Each time is turned into a string, formatted by FFDateTransformUtil and joined as
            // start-end after the fixed label.
            mTvPeriod.setText("上课时间：" + FFDateTransformUtil.getFormatTime(String.valueOf(mListData.get(position).getStartTime())) + "-" + FFDateTransformUtil.getFormatTime(String.valueOf(mListData.get(position).getEndTime())));
            mTvPeriod.setVisibility(View.VISIBLE);
        }else {
            mTvPeriod.setVisibility(View.INVISIBLE);
        }
        mTvReadNum.setText(mListData.get(position).getViewCount() + "人查看过");
        mTvCourseCategory.setText(mListData.get(position).getCategoryName());

        // All three known types make the same call. Any other type clears the price text.
        switch (mListData.get(position).getCourseType()) {
            case 0:
                mTvPrice.setText(FFUtilsBookCourse.getMoneyTotal(String.valueOf(mListData.get(position).getCourseType()), 0,
                        mListData.get(position).getFinalPrice(), 0));
                break;
            case 1:
                mTvPrice.setText(FFUtilsBookCourse.getMoneyTotal(String.valueOf(mListData.get(position).getCourseType()), 0,
                        mListData.get(position).getFinalPrice(), 0));
                break;
            case 2:
                mTvPrice.setText(FFUtilsBookCourse.getMoneyTotal(String.valueOf(mListData.get(position).getCourseType()), 0,
                        mListData.get(position).getFinalPrice(), 0));
                break;
            default:
                mTvPrice.setText("");
                break;
        }
        // Overrides the category text set on mTvTag earlier, so the tag ends up showing the label
        // getBookType derives from the course type number.
        mTvTag.setText(FFUtilsBookCourse.getBookType("" + mListData.get(position).getCourseType(), mContext));
        // The listener is replaced on every bind, and position is captured as final, so a tap
        // opens the item last bound to this row view.
        viewHolder.getMConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent i = new Intent(mContext, FFBookInfoActivity.class);
                // The course number is passed as a String extra under courseNum, made by
                // concatenating it with an empty string.
                i.putExtra("courseNum", "" + mListData.get(position).getCourseNumber());
                mContext.startActivity(i);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    /**
     * Colors each found occurrence of keyWord in spb, using indexes found in the lowercased
     * source. For source "java java", keyWord "java" and start 0, it colors 0 to 4, then recurses
     * from start 4 and colors 5 to 9, and stops when no match is found from 8.
     */
    private void setSourceSp(SpannableStringBuilder spb, String source, String keyWord, int start){
        if(source.indexOf(keyWord,start) >= 0){
            spb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.FF4A3A)),source.indexOf(keyWord,start), source.indexOf(keyWord,start) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Recurses with start moved keyWord.length() further on, as long as indexOf still
            // finds the word from that offset.
            if(source.indexOf(keyWord,keyWord.length() + start) >= 0){
                setSourceSp(spb, source, keyWord,keyWord.length() + start);
            }
        }
    }
}
