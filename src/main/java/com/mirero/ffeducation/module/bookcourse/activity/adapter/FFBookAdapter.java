/*
 * Fills one row of a course list from a list bean: cover image, shortened course name, class
 * period, view count, subject, price and course-type tag. The FFCommonAdapter base calls convert
 * once per row with that row's view holder and bean. convert only reads the bean and writes into
 * the row's views. The cover address is the urlhead field followed by the bean's image name, so
 * setUrlhead has to be called before rows are bound.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonViewHolder;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;

import java.util.List;

public class FFBookAdapter extends FFCommonAdapter<FFBookBean.PageBeanBean.ListBean> {


    /**
     * Prefix placed in front of each image name when the cover address is built; while it is
     * unset, Java string joining writes it as the text null.
     */
    private String urlhead;

    public FFBookAdapter(Context context, List<FFBookBean.PageBeanBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    public String getUrlhead() {
        return urlhead;
    }

    public void setUrlhead(String urlhead) {
        this.urlhead = urlhead;
    }

    /**
     * The price text comes from FFUtilsBookCourse.getMoneyTotal, given the course type as a
     * string, the lesson count, the flag true, the final price and the one-lesson final price. The
     * tag text comes from getBookType for the same course type.
     */
    @Override
    public void convert(final FFCommonViewHolder viewHolderHelper, FFBookBean.PageBeanBean.ListBean model, ViewGroup parent) {
        ImageView img_header = viewHolderHelper.getImageView(R.id.img_header);//图片
        TextView tv_book_tag = viewHolderHelper.getTextView(R.id.tv_book_tag);//标签内容
        TextView tv_book_name = viewHolderHelper.getTextView(R.id.tv_book_name);//课程名称
        TextView tv_book_time = viewHolderHelper.getTextView(R.id.tv_book_time);//上课时间
        TextView tv_book_readnum = viewHolderHelper.getTextView(R.id.tv_book_readnum);//查看人数
        TextView tv_price = viewHolderHelper.getTextView(R.id.tv_price);//价格
        TextView tv_book_subject = viewHolderHelper.getTextView(R.id.tv_book_subject);//科目
        FImageLoader.getInstance().loadImage(mContext,
                urlhead + model.getImageNames(), img_header, R.mipmap.icon_default_book);
        tv_book_name.setText(model.getCourseName() + (model.getCourseName().length() > 15 ? "..." : ""));//判断字数过多使用。。
        // Names longer than 15 characters are cut to their first 15 and get a trailing ellipsis. A
        // 20-character name shows characters 0 to 14 plus "...", while a 15-character name is
        // shown whole.
        if (model.getCourseName().length() > 15) {
            tv_book_name.setText(model.getCourseName().substring(0, 15) + "...");
        } else {
            tv_book_name.setText(model.getCourseName());
        }
        // Both timestamps pass through String.valueOf and then timeStamp2Date. The two dates are
        // joined with a hyphen after the class-time label.
        tv_book_time.setText("上课时间："
                + FFUtilsBookCourse.timeStamp2Date(String.valueOf(model.getStartTime())) + "-" +
                FFUtilsBookCourse.timeStamp2Date(String.valueOf(model.getEndTime())));
        tv_book_readnum.setText(model.getViewCount() + "人查看过");
        tv_book_subject.setText(model.getCategoryName());

        tv_price.setText(FFUtilsBookCourse.getMoneyTotal(String.valueOf(model.getCourseType()), model.getCourseCount(),
                true, model.getFinalPrice(), model.getOne_final_price()));
        tv_book_tag.setText(FFUtilsBookCourse.getBookType(model.getCourseType() + "", mContext));
    }
}
