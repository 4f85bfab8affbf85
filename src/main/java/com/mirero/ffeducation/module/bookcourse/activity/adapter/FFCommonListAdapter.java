/*
 * Shows teacher comments in a list built on the FFCommonAdapter base, which calls convert with a
 * view holder for each item of the list given to the constructor. A row shows the content and a
 * formatted creation time, then either the anonymous label with the default avatar or the nickname
 * and a round avatar. The avatar address is urlhead followed by the head image name, with
 * icon_default_comment passed to the loader.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.teach.FFTeachCommentBean;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonViewHolder;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;

import java.util.List;

public class FFCommonListAdapter extends FFCommonAdapter<FFTeachCommentBean> {

    private String urlhead;
    /**
     * The isAnonymous value that marks a comment as anonymous; 0 marks a named one.
     */
    private final static int ANONYMOUS = 1;//匿名0不匿名

    public FFCommonListAdapter(Context context, List<FFTeachCommentBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    public String getUrlhead() {
        return urlhead;
    }

    public void setUrlhead(String urlhead) {
        this.urlhead = urlhead;
    }


    /**
     * Reads only the given bean and the urlhead field; the view holder supplies the row's views by
     * id.
     */
    @Override
    public void convert(FFCommonViewHolder viewHolderHelper, FFTeachCommentBean model, ViewGroup parent) {
        ImageView img_header = (ImageView) viewHolderHelper.getView(R.id.img_header);//头像
        TextView tv_realname = viewHolderHelper.getTextView(R.id.tv_realname);//姓名
        TextView tv_time = viewHolderHelper.getTextView(R.id.tv_time);
        TextView tv_content = viewHolderHelper.getTextView(R.id.tv_content);
        tv_content.setText(model.getContent());
        tv_time.setText(FFUtilsBookCourse.convertTimeToFormat(model.getCreatedAt()));
        if (model.getIsAnonymous() == ANONYMOUS) {
            tv_realname.setText("匿名评价");
            img_header.setImageResource(R.mipmap.personal_avatar_default);
        } else {
            // A null nickname shows as an empty string; the image name is appended to urlhead
            // without a check.
            tv_realname.setText(model.getNickName() == null ? "" : model.getNickName());
            FImageLoader.getInstance().loadCircleImage(mContext, urlhead + model.getHeadImageName(),
                    img_header, R.mipmap.icon_default_comment);
        }
    }


}
