/*
 * Renders teacher comments in a RecyclerView. Each row shows the content and a formatted creation
 * time, then either an anonymous label with the default avatar or the commenter's nickname with a
 * round avatar. Avatar addresses are the urlhead prefix followed by the head image name, so
 * setUrlhead has to be called before items are bound.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.teach.FFTeachCommentBean;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;

public class FFCommentAdapter extends FRecyclerViewAdapter<FFTeachCommentBean> {

    private String urlhead;
    /**
     * The isAnonymous value that marks a comment as anonymous; 0 marks a named comment.
     */
    private final static int ANONYMOUS = 1;//匿名0不匿名

    public FFCommentAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * Overrides the base hook and registers no child-view listeners for comment rows.
     */
    @Override
    protected void setItemChildListener(FViewHolderHelper helper) {
    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFTeachCommentBean model) {
        ImageView img_header = (ImageView) viewHolderHelper.getView(R.id.img_header);//头像
        TextView tv_realname = viewHolderHelper.getTextView(R.id.tv_realname);//姓名
        TextView tv_time = viewHolderHelper.getTextView(R.id.tv_time);
        TextView tv_content = viewHolderHelper.getTextView(R.id.tv_content);
        tv_content.setText(model.getContent());
        tv_time.setText(FFUtilsBookCourse.convertTimeToFormat(model.getCreatedAt()));
        // An anonymous comment also resets the avatar to the default image, so a recycled row does
        // not keep a previous commenter's picture.
        if (model.getIsAnonymous() == ANONYMOUS) {
            tv_realname.setText("匿名评价");
            img_header.setImageResource(R.mipmap.personal_avatar_default);
        } else {
            // A null nickname shows as an empty string.
            tv_realname.setText(model.getNickName() == null ? "" : model.getNickName());
            // A null or empty image name skips loading and sets the default avatar, so no image is
            // requested from the bare prefix.
            if (model.getHeadImageName() == null || model.getHeadImageName().equals(""))
                img_header.setImageResource(R.mipmap.personal_avatar_default);
            else
                FImageLoader.getInstance().loadCircleImage(mContext, urlhead + model.getHeadImageName(), img_header);
        }
    }

    public String getUrlhead() {
        return urlhead;
    }

    public void setUrlhead(String urlhead) {
        this.urlhead = urlhead;
    }
}
