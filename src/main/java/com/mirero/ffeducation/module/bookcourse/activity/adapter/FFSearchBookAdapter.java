/*
 * Binds one course search result to a list row. The row shows the cover image, the course name cut
 * to 15 characters, the class date range, the view count, the category, the price and the type
 * tag. The image URL is urlhead followed by the item's image name, so setUrlhead must be called
 * before rows are bound; otherwise Java string joining puts "null" at the front of the path. The
 * price and type label come from FFUtilsBookCourse helpers.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookSearchBean;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFCommonViewHolder;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;

import java.util.List;

public class FFSearchBookAdapter extends FFCommonAdapter<FFBookSearchBean.PageBeanBean.ListBean> {
    /**
     * Prefix joined in front of each item's image name to build the cover URL; stays null until
     * setUrlhead is called.
     */
    private String urlhead;

    public FFSearchBookAdapter(Context context, List<FFBookSearchBean.PageBeanBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);

    }

    public void setUrlhead(String urlhead) {
        this.urlhead = urlhead;
    }

    @Override
    public void convert(FFCommonViewHolder viewHolderHelper, FFBookSearchBean.PageBeanBean.ListBean model,ViewGroup parent) {
        ImageView img_header= viewHolderHelper.getImageView(R.id.img_header);
        TextView tv_book_tag=viewHolderHelper.getTextView(R.id.tv_book_tag);
        TextView tv_book_name=viewHolderHelper.getTextView(R.id.tv_book_name);
        TextView tv_book_time=viewHolderHelper.getTextView(R.id.tv_book_time);
        TextView tv_book_readnum=viewHolderHelper.getTextView(R.id.tv_book_readnum);
        TextView tv_price=viewHolderHelper.getTextView(R.id.tv_price);
        TextView tv_book_subject=viewHolderHelper.getTextView(R.id.tv_book_subject);

        FImageLoader.getInstance().loadImage(mContext,urlhead+model.getImageNames(),img_header,R.mipmap.icon_default_book);
        // The if/else below replaces this text, so only the branch decides what is shown.
        tv_book_name.setText(model.getCourseName()+ (model.getCourseName().length() > 15 ? "..." : ""));
        // A 20-character name shows its first 15 characters plus "..."; a name of 15 characters or
        // fewer shows unchanged.
        if (model.getCourseName().length() > 15) {
            tv_book_name.setText(model.getCourseName().substring(0, 15) + "...");
        } else
        {
            tv_book_name.setText(model.getCourseName());
        }
        // Both ends are formatted as yyyy/MM/dd and joined with "-", after the "上课时间：" label.
        tv_book_time.setText("上课时间："+ FFUtilsBookCourse.getDateTime(model.getStartTime(),"yyyy/MM/dd")+"-"+ FFUtilsBookCourse.getDateTime(model.getEndTime(),"yyyy/MM/dd"));
        tv_book_readnum.setText(model.getViewCount()+"人查看过");
        tv_book_subject.setText(model.getCategoryName());
        // The course type and the lowest price are turned into strings before they are handed to
        // getMoneyTotal, together with the course count and the final price.
        tv_price.setText(FFUtilsBookCourse.getMoneyTotal( String.valueOf(model.getCourseType()), model.getCourseCount(), true, String.valueOf(model.getLowestPrice()), model.getFinalPrice()));
        tv_book_tag.setText(FFUtilsBookCourse.getBookType( model.getCourseType() + "",mContext));//课程类型
    }

}
