/*
 * Binds the learning headlines held in one FFHeadLines object to list rows. Each row shows an
 * image that Glide loads from the object's image prefix joined to the item's image name, plus the
 * title, the first label and a read-count line. Tapping a row opens FFHeadLineDetailActivity for a
 * result, passing the item's fields as string extras. New data goes in through setHeadlines, which
 * asks the list to rebind. getCount, getItem and getView all read the same headline list, so that
 * list must be non-null while the adapter is attached.
 */
package com.mirero.ffeducation.module.main.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.home.FFHeadLines;
import com.mirero.ffeducation.module.main.activity.FFHeadLineDetailActivity;

/**
 * des:学习头条列表适配器
 */
public class FFHomeHeadLineAdapter extends BaseAdapter {

    /**
     * Every row reads from this object's headline list, so replace it through setHeadlines so that
     * visible rows are redrawn.
     */
    private FFHeadLines mHeadlines;
    /**
     * Kept as an Activity because a row tap calls startActivityForResult, which sends the detail
     * screen's result back to this activity.
     */
    private Activity mContext;

    /**
     * Holds a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private class ViewHolder {
        RelativeLayout rlHeadlineSnap;
        TextView tvHeadlineTitle;
        TextView tvHeadlineTag;
        TextView tvHeadlineReadCount;
        ImageView ivHeadlineAvatar;
    }

    /**
     * Starts with a fresh FFHeadLines until setHeadlines supplies real data.
     */
    public FFHomeHeadLineAdapter(Activity context) {
        mHeadlines = new FFHeadLines();
        mContext = context;
    }

    /**
     * Keeps the caller's object itself, so later changes to it appear on the next rebind.
     */
    public FFHomeHeadLineAdapter(Activity context, FFHeadLines data) {
        mHeadlines = data;
        mContext = context;
    }

    public FFHeadLines getHeadlines() {
        return mHeadlines;
    }

    public void setHeadlines(FFHeadLines headlines) {
        mHeadlines = headlines;
        // Redraws the rows that are showing now with the new data.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Calls size() on the list directly, so a null list throws here.
        return mHeadlines.getLearningHeadlieList().size();
    }

    @Override
    public Object getItem(int position) {
        return mHeadlines.getLearningHeadlieList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs do not follow an item when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // attachToRoot is false because the list adds the returned row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_lv_headline_item, parent, false);
            holder = new ViewHolder();
            holder.ivHeadlineAvatar = (ImageView) convertView.findViewById(R.id.iv_headline_avatar);
            holder.tvHeadlineTitle = (TextView) convertView.findViewById(R.id.tv_headline_title);
            holder.tvHeadlineTag = (TextView) convertView.findViewById(R.id.tv_headline_tag);
            holder.tvHeadlineReadCount = (TextView) convertView.findViewById(R.id.tv_headline_read_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs on every bind, so a recycled row's image request is replaced by the current item's.
        // The placeholder covers both loading and failure.
        Glide.with(mContext)
                .load(mHeadlines.getImagePrefix()+mHeadlines.getLearningHeadlieList().get(position).getImage_name())
                .placeholder(mContext.getResources().getDrawable(R.mipmap.home_headline_place_holder))
                .error(mContext.getResources().getDrawable(R.mipmap.home_headline_place_holder))
                .crossFade()
                .into(holder.ivHeadlineAvatar);

        holder.tvHeadlineTitle.setText(mHeadlines.getLearningHeadlieList().get(position).getTitle());
        // Null or blank labels hide the tag with INVISIBLE, which keeps its space in the row.
        // Otherwise only the first comma-separated label shows, so "a,b" gives "a".
        if (mHeadlines.getLearningHeadlieList().get(position).getLabel_names() != null
                &&!"".equals(mHeadlines.getLearningHeadlieList().get(position).getLabel_names().trim())) {
            holder.tvHeadlineTag.setVisibility(View.VISIBLE);
            holder.tvHeadlineTag.setText(mHeadlines.getLearningHeadlieList().get(position).getLabel_names().split(",")[0]);
        } else {
            holder.tvHeadlineTag.setVisibility(View.INVISIBLE);
        }
        // Joins the read prefix string, the view count and the person suffix string into one text.
        String readCount = mContext.getResources().getString(R.string.home_headline_read)
                +mHeadlines.getLearningHeadlieList().get(position).getView_count()+
                mContext.getResources().getString(R.string.home_headline_person);
        holder.tvHeadlineReadCount.setText(readCount);

        // Set on every bind, so a recycled row's listener is replaced and the captured position
        // matches the row's current item.
        convertView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the click handling for the tracing engine.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(mContext, FFHeadLineDetailActivity.class);
                // The headline number is sent as a string under the key "headlineNumber". The
                // image extra uses the same prefix-plus-name URL as the row image.
                intent.putExtra("headlineNumber", String.valueOf(mHeadlines.getLearningHeadlieList().get(position).getHeadline_number()));
                intent.putExtra("avatar_url", mHeadlines.getImagePrefix() + mHeadlines.getLearningHeadlieList().get(position).getImage_name());
                intent.putExtra("link_url", mHeadlines.getLearningHeadlieList().get(position).getLink_url());
                intent.putExtra("title",mHeadlines.getLearningHeadlieList().get(position).getTitle());
                intent.putExtra("content",mHeadlines.getLearningHeadlieList().get(position).getIntro());
                // Request code 11 lets the hosting activity pick out this result in
                // onActivityResult.
                mContext.startActivityForResult(intent, 11);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;

    }

}
