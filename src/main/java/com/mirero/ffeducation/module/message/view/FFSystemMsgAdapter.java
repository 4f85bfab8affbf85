/*
 * Binds each system notice row: the creation time formatted as yyyy-MM-dd HH:mm:ss, the content,
 * and a details area shown only when the notice has a link. Tapping that area opens the link in a
 * web view titled with the system message string.
 */
package com.mirero.ffeducation.module.message.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ff.framework.commonadapter.FBaseAdapter;
import com.ff.framework.commonadapter.ViewHolder;
import com.ff.framework.helper.FLog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFSystemMsgBean;
import com.mirero.ffeducation.module.login.view.FFEduWebViewIntent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FFSystemMsgAdapter extends FBaseAdapter<FFSystemMsgBean> {
    /**
     * These fields are overwritten on each fillData call and always point at the last bound row's
     * views.
     */
    private TextView mTvTime;
    private TextView mTvMsg;
    private RelativeLayout mRlSmCheckLayout;
    private LinearLayout mLlSmCheckLayoutRoot;

    private Context mContext;

    public FFSystemMsgAdapter(List<FFSystemMsgBean> listData, int layoutResId, Context context) {
        super(listData, layoutResId);
        mContext = context;
    }

    @Override
    protected void fillData(ViewHolder viewHolderHelper, int position) {
        mTvTime = viewHolderHelper.getView(R.id.tv_system_msg_time);
        mTvMsg = viewHolderHelper.getView(R.id.tv_system_msg_content);
        mRlSmCheckLayout = viewHolderHelper.getView(R.id.rl_sm_check_layout);

        // createdAt is treated as epoch milliseconds in the device time zone, with the same
        // trailing-space pattern as the activity adapter.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
        long lt = new Long(mListData.get(position).getCreatedAt());
        Date date = new Date(lt);
        String res = formatter.format(date);
        mTvTime.setText(res);
        mTvMsg.setText(mListData.get(position).getContent());

        //系统通告详情
        if (TextUtils.isEmpty(mListData.get(position).getLinkUrl())) {
            // An empty or null link hides the area, so no click can start a web view without a
            // URL.
            mRlSmCheckLayout.setVisibility(View.GONE);
        } else {
            mRlSmCheckLayout.setVisibility(View.VISIBLE);
        }
        // The tag carries this row's link into the shared-style listener, which reads it back from
        // the clicked view.
        mRlSmCheckLayout.setTag(mListData.get(position).getLinkUrl());
        mRlSmCheckLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The enter and exit calls around the body let the tracing engine record this
                // click.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String linkurl = (String) v.getTag();
                mContext.startActivity(FFEduWebViewIntent.getFWebViewIntent(linkurl, mContext.getResources().getString(R.string.personal_system_msg_title)));
                FLog.i("linkurl  " + linkurl);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
