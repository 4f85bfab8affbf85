/*
 * Binds each invitation record to a RecyclerView row: an avatar loaded from imgPrefix plus the
 * record's head image name, the nickname, and the creation time formatted as yyyy/MM/dd. The
 * prefix is supplied separately through setImgPrefix and should be set before rows bind; while it
 * is null, each avatar path begins with the text "null".
 */
package com.mirero.ffeducation.module.personal.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFInviteFellowBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 邀请同事适配器
 */

public class FFInviteFellowAdapter extends FRecyclerViewAdapter<FFInviteFellowBean.CustomerInvitationsBean> {

    /*******
     * 声明组件
     ********/

    private TextView mTvFellowName;//同事名

    /**
     * The row widget fields are reassigned on every fillData call and refer only to the row that
     * was bound most recently.
     */
    private TextView mTvFellowTime;//邀请时间

    private FFCircleImageView mCivAvatar;//同事头像

    private Context mContext;

    /**
     * Prepended directly to each head image name, with no separator added.
     */
    private String imgPrefix;

    public FFInviteFellowAdapter(RecyclerView recyclerView, int itemLayoutId, Context context) {
        super(recyclerView, itemLayoutId);
        mContext = context;
    }

    public String getImgPrefix() {
        return imgPrefix;
    }

    public void setImgPrefix(String imgPrefix) {
        this.imgPrefix = imgPrefix;
    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFInviteFellowBean.CustomerInvitationsBean model) {
        /*******简单初始化操作********/
        mCivAvatar = (FFCircleImageView) viewHolderHelper.getView(R.id.civ_fellow_avatar);
        mTvFellowName = (TextView) viewHolderHelper.getTextView(R.id.tv_fellow_name);
        mTvFellowTime = (TextView) viewHolderHelper.getTextView(R.id.tv_fellow_invite_time);
        /********绑定数据*******/
        //绑定头像
        FImageLoader.getInstance().loadCircleImage(getImgPrefix() + model.getHeadImageName(), mCivAvatar);
        // The nickname is shown exactly as it comes from the record.
        mTvFellowName.setText(model.getNickName());
        //绑定时间
        mTvFellowTime.setText(timeStampToDate(model.getCreatedAt()));
    }


    /**
     * 时间戳转换为指定格式
     *
     * @param timeStamp unix时间戳
     * @return 指定格式化时间字符串
     */
    private String timeStampToDate(long timeStamp) {
        // new Date(long) reads the value as milliseconds since the epoch, so createdAt must be in
        // milliseconds; a value in seconds would display a time close to the epoch start.
        final String TRANSFORMED_STAMP = "yyyy/MM/dd";
        // A new formatter is made for each row, using the default locale and time zone.
        SimpleDateFormat ft = new SimpleDateFormat(TRANSFORMED_STAMP);
        Date date = new Date(timeStamp);
        return ft.format(date);
    }

}
