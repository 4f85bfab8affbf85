/*
 * Fills a row for each teaching comment with the author's name and avatar, a time from
 * convertTimeToFormat, and the comment text. fillData reads the comment at the given position from
 * mListData, and anonymous comments hide both name and picture. The context is kept here because
 * FBaseAdapter's constructor takes none. imgPrefix, set through setImgPrefix, is joined with the
 * head image name to load the avatar.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.commonadapter.FBaseAdapter;
import com.ff.framework.commonadapter.ViewHolder;
import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.teach.FFTeachCommentBean;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;

import java.util.List;

public class FFTsCommentAdapter extends FBaseAdapter<FFTeachCommentBean> {
    private ImageView img_header;
    private TextView tv_realname;
    private TextView tv_time;
    private TextView tv_content;
    private static final int ANONYMOUS = 1; //1表示匿名评价

    private Context mContext;

    private String imgPrefix;

    public String getImgPrefix() {
        return imgPrefix;
    }

    public void setImgPrefix(String imgPrefix) {
        this.imgPrefix = imgPrefix;
    }

    public FFTsCommentAdapter(Context context, List<FFTeachCommentBean> mListData, int layoutId) {
        super(mListData, layoutId);
        mContext = context;
    }

    @Override
    protected void fillData(ViewHolder holder, int position) {
         ImageView img_header = holder.getView(R.id.img_header);
         TextView tv_realname = holder.getView(R.id.tv_realname);
         TextView tv_time = holder.getView(R.id.tv_time);
         TextView tv_content = holder.getView(R.id.tv_content);

        tv_content.setText(mListData.get(position).getContent());
        tv_time.setText(FFUtilsBookCourse.convertTimeToFormat(mListData.get(position).getCreatedAt()));

        // An isAnonymous value of 1 shows a fixed label meaning anonymous review and the default
        // avatar; any other value shows the user's own details.
        if ((mListData.get(position).getIsAnonymous() == ANONYMOUS)){
            tv_realname.setText("匿名评价");
            // The default avatar is set explicitly here and below because the view may be recycled
            // and could otherwise keep a previous comment's picture.
            img_header.setImageResource(R.mipmap.personal_avatar_default);
        }else {
            // A null nickname becomes an empty name rather than the text "null".
            tv_realname.setText(mListData.get(position).getNickName() == null ? "" : mListData.get(position).getNickName());
            if ((mListData.get(position)).getHeadImageName() != null && !(mListData.get(position)).getHeadImageName().equals("")) {
                FImageLoader.getInstance().loadCircleImage(mContext,
                        imgPrefix + (mListData.get(position)).getHeadImageName(),
                        img_header);
            } else {
                img_header.setImageResource(R.mipmap.personal_avatar_default);
            }
        }
    }
}
