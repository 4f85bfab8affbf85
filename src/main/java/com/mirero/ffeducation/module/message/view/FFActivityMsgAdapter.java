/*
 * Binds each activity message row: the formatted creation time, title, content, a Glide-loaded
 * image, and a details area that opens the message link in a web view. It relies on the static
 * image prefix and server date kept by FFActivityMsgModel, so rows are meant to be bound after a
 * successful fetch. A row whose end time is not after the server time is marked as over, with its
 * details area hidden and disabled.
 */
package com.mirero.ffeducation.module.message.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ff.framework.commonadapter.FBaseAdapter;
import com.ff.framework.commonadapter.ViewHolder;
import com.ff.framework.helper.FLog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFActivityMsgBean;
import com.mirero.ffeducation.module.login.view.FFEduWebViewIntent;
import com.mirero.ffeducation.module.message.model.FFActivityMsgModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FFActivityMsgAdapter extends FBaseAdapter<FFActivityMsgBean> {

    /**
     * These view fields are reassigned on every fillData call, so they hold only the most recently
     * bound row's views.
     */
    private TextView mTvTime;
    private TextView mTvMsgName;
    private TextView mTvMsgContent;
    private ImageView mIvMsgAvatar;
    private View mView;
    private TextView mActivityOver;
    private RelativeLayout mRlAmCheckLayout;
    private LinearLayout mLlAmCheckLayoutRoot;

    private Context mContext;

    public FFActivityMsgAdapter(List<FFActivityMsgBean> listData, int layoutResId, Context context) {
        super(listData, layoutResId);
        mContext = context;
    }

    @Override
    protected void fillData(ViewHolder viewHolderHelper, int position) {
        mTvTime = viewHolderHelper.getView(R.id.tv_activity_msg_time);
        mTvMsgName = viewHolderHelper.getView(R.id.tv_activity_msg_name);
        mTvMsgContent = viewHolderHelper.getView(R.id.tv_activity_msg_content);
        mIvMsgAvatar = viewHolderHelper.getView(R.id.iv_activity_msg_avatar);
        mView = viewHolderHelper.getView(R.id.view);
        mActivityOver = viewHolderHelper.getView(R.id.tv_over);


        // createdAt is read as epoch milliseconds and formatted in the device time zone; the
        // pattern ends with a trailing space.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
        long lt = new Long(mListData.get(position).getCreatedAt());
        Date date = new Date(lt);
        String res = formatter.format(date);
        mTvTime.setText(res);
        mTvMsgContent.setText(mListData.get(position).getContent());
        mTvMsgName.setText(mListData.get(position).getTitle());
        // The image URL is the response's image prefix followed by the row's image name; the
        // placeholder shows until the load completes.
        Glide.with(mContext).load(FFActivityMsgModel.getBaseurl()+mListData.get(position).getImageName())
                .placeholder(mContext.getResources().getDrawable(R.mipmap.activity_msg_pos))
                .into(mIvMsgAvatar);
        FLog.i("activity img url="+FFActivityMsgModel.getBaseurl()+mListData.get(position).getImageName());

        //活动消息查看详情
        mRlAmCheckLayout = viewHolderHelper.getView(R.id.rl_am_check_layout);
        mLlAmCheckLayoutRoot = viewHolderHelper.getView(R.id.ll_am_check_layout_root);
        if (TextUtils.isEmpty(mListData.get(position).getLinkUrl())) {
            mRlAmCheckLayout.setVisibility(View.GONE);
        } else {
            mRlAmCheckLayout.setVisibility(View.VISIBLE);
        }
        // Both values are compared as longs, and only a strictly later end time counts as active.
        // For example, end 2000 against server 1500 is active, while equal values count as over.
        // Active rows hide the divider and the over label and show details only when a link
        // exists.
        if (Long.valueOf(mListData.get(position).getActivityEndTime()) > Long.valueOf(FFActivityMsgModel.getCurrenttime())) {
            mView.setVisibility(View.GONE);
            mRlAmCheckLayout.setEnabled(true);
            mActivityOver.setVisibility(View.GONE);
            mRlAmCheckLayout.setVisibility(TextUtils.isEmpty(mListData.get(position).getLinkUrl()) ? View.GONE : View.VISIBLE);
        }else {
            mRlAmCheckLayout.setEnabled(false);
            mView.setVisibility(View.VISIBLE);
            mActivityOver.setVisibility(View.VISIBLE);
            mRlAmCheckLayout.setVisibility(View.GONE);
        }
        // The link is kept on the view's tag so the click handler reads the clicked row's URL
        // rather than a field that later rows overwrite.
        mRlAmCheckLayout.setTag(mListData.get(position).getLinkUrl());
        mRlAmCheckLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The handler body sits between the tracing engine's enter and exit calls so the
                // click is recorded.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String linkurl = (String) v.getTag();
                mContext.startActivity(FFEduWebViewIntent.getFWebViewIntent(linkurl, mContext.getResources().getString(R.string.personal_activity_msg_item_title)));
                FLog.i("linkurl  " + linkurl);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
