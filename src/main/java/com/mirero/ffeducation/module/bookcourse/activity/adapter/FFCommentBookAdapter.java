/*
 * Renders a course's evaluation list in the same way as teacher comments, but reads the
 * course-info bean and uses imagePrefix as the address prefix. Named commenters go through the
 * circular image loader with icon_default_comment passed as the placeholder, and the image name is
 * appended exactly as it is.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;

public class FFCommentBookAdapter extends FRecyclerViewAdapter<FFBookInfoBean.CourseEvaluatesListBean.PageBeanBean.ListBean> {

    private String imagePrefix;
    /**
     * The isAnonymous value that marks an evaluation as anonymous; 0 marks a named one.
     */
    private final static int ANONYMOUS = 1;//匿名0不匿名

    public FFCommentBookAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * Registers no child-view listeners for evaluation rows.
     */
    @Override
    protected void setItemChildListener(FViewHolderHelper helper) {
    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFBookInfoBean.CourseEvaluatesListBean.PageBeanBean.ListBean model) {
        ImageView img_header = (ImageView) viewHolderHelper.getView(R.id.img_header);//头像
        TextView tv_realname = viewHolderHelper.getTextView(R.id.tv_realname);//姓名
        TextView tv_time = viewHolderHelper.getTextView(R.id.tv_time);
        TextView tv_content = viewHolderHelper.getTextView(R.id.tv_content);
        tv_content.setText(model.getContent());
        tv_time.setText(FFUtilsBookCourse.convertTimeToFormat(model.getCreatedAt()));
        // Anonymous evaluations get the fixed anonymous label and the default avatar, replacing
        // whatever the recycled row showed before.
        if (model.getIsAnonymous() == ANONYMOUS) {
            tv_realname.setText("匿名评价");
            img_header.setImageResource(R.mipmap.personal_avatar_default);
        } else {
            tv_realname.setText(model.getNickName() == null ? "" : model.getNickName());
            // imagePrefix has to be set before binding; if it is unset, string joining places the
            // text null in front of the image name.
            FImageLoader.getInstance().loadCircleImage(mContext, imagePrefix + model.getHeadImageName(), img_header, R.mipmap.icon_default_comment);
        }
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }
}
