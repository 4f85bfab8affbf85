/*
 * Binds one organization search hit per row. It loads the logo, passing a default team icon
 * resource to the loader, colors the search tokens in the full name, and shows the short intro and
 * a nested tag list of business scopes. A tap opens the team detail screen. As with the course
 * results, the image prefix and words bean come from the setters and are read on each bind, while
 * mListData comes from FBaseAdapter.
 */
package com.mirero.ffeducation.module.main.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.mirero.ffeducation.http.bean.seach.FFEsOrgBean;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFBookInfoTagAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamInfoActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;

import java.util.List;

public class FFResultOrgAdapter extends FBaseAdapter<FFEsOrgBean.PageBeanBean.ListBean> {
    private Context mContext;
    /**
     * Reassigned on every fillData call, so these fields only hold the views of the row bound
     * last.
     */
    private ImageView mIvAvatar;
    private TextView mTvOrgName;
    private RecyclerView mRvCertificates;
    private TextView mTvBrief;
    /**
     * Joined to each item's image name by plain concatenation, so it must carry any separator the
     * URL needs.
     */
    private String imagePrefix;
    private FFEsOrgBean.WordsBean mWordsBean;

    public FFResultOrgAdapter(Context context, List<FFEsOrgBean.PageBeanBean.ListBean> data, int layoutId) {
        super(data, layoutId);
        this.mContext = context;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public FFEsOrgBean.WordsBean getWordsBean() {
        return mWordsBean;
    }

    public void setWordsBean(FFEsOrgBean.WordsBean wordsBean) {
        mWordsBean = wordsBean;
    }

    @Override
    protected void fillData(final ViewHolder viewHolder, final int position) {
        mIvAvatar = (ImageView) viewHolder.getView(R.id.img_header);
        mTvOrgName = (TextView) viewHolder.getView(R.id.tv_team_name);
        mRvCertificates = (RecyclerView) viewHolder.getView(R.id.recyclerview_certificates);
        mTvBrief = (TextView) viewHolder.getView(R.id.tv_team_brief);

        // The logo URL is the shared prefix followed directly by the item's image name.
        FImageLoader.getInstance().loadImage(mContext, imagePrefix + mListData.get(position).getImageName(), mIvAvatar,R.mipmap.icon_default_team);
        // Tokens are highlighted only when they exist. With no words bean, the plain name is
        // set on this bind.
        if(mWordsBean!=null && mWordsBean.getTokens() != null){
            SpannableStringBuilder sp = new SpannableStringBuilder(mListData.get(position).getFull_name());
            for(int i = 0; i < mWordsBean.getTokens().size(); i++){
                // The full name is not shortened here; name and token are lowercased for
                // case-blind matching, and the spans are applied to the original-case name.
                setSourceSp(sp,mListData.get(position).getFull_name().toLowerCase(),mWordsBean.getTokens().get(i).toLowerCase(),0);
            }
            mTvOrgName.setText(sp);
        } else {
            mTvOrgName.setText(mListData.get(position).getFull_name());
        }
        mTvBrief.setText(mListData.get(position).getShortIntro());
        // A new tag adapter is built and attached on every bind, so the nested list does not carry
        // tags over from an item previously bound to this row view.
        FFBookInfoTagAdapter ffBookInfoTagAdapter = new FFBookInfoTagAdapter(mRvCertificates, R.layout.activity_bookinfo_tag_item);
        mRvCertificates.setAdapter(ffBookInfoTagAdapter);
        // The business scopes are turned into a list of strings by getToStringList before being
        // shown as tags.
        ffBookInfoTagAdapter.setData(FFUtilsBookCourse.getToStringList(mListData.get(position).getBizScopes()));
        // Replaced on every bind. Position is captured as final, so the tap opens the item last
        // bound to this row, passing its organization number as a String extra.
        viewHolder.getMConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent i  = new Intent(mContext, FFTeamInfoActivity.class);
                i.putExtra("organizationNumber", "" + mListData.get(position).getOrganizationNumber());
                mContext.startActivity(i);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    /**
     * Colors occurrences of keyWord found in the lowercased source. With source "abab", keyWord
     * "ab" and start 0, it colors 0 to 2, recurses from start 2, colors 2 to 4, then stops because
     * no match is found from 4.
     */
    private void setSourceSp(SpannableStringBuilder spb, String source, String keyWord, int start){
        if(source.indexOf(keyWord,start) >= 0){
            spb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.FF4A3A)),source.indexOf(keyWord,start), source.indexOf(keyWord,start) + keyWord.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(source.indexOf(keyWord,keyWord.length() + start) >= 0){
                setSourceSp(spb, source, keyWord,keyWord.length() + start);
            }
        }
    }
}
