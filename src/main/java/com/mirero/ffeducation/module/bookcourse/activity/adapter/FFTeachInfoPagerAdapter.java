/*
 * Supplies course pages to an infinite view pager on the teacher info screen. Each page shows a
 * cover image, the course name, and price and time text written by FFUtilsBookCourse.getMoney.
 * Tapping a page opens FFBookInfoActivity for that course. setListBeen and setUrlHead must be
 * called before pages are built. While the list is null, getItemCount reports 0.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.main.view.InfiniteViewPager.FFInfinitePagerAdapter;

import java.util.List;

public class FFTeachInfoPagerAdapter extends FFInfinitePagerAdapter {
    /**
     * Kept by reference as handed in by setListBeen, so later changes to the caller's list show up
     * here.
     */
    private List<FFBookBean.PageBeanBean.ListBean> mListBeen;
    private Context mContext;
    private String mUrlHead;

    public FFTeachInfoPagerAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages instead of throwing.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    public List<FFBookBean.PageBeanBean.ListBean> getListBeen() {
        return mListBeen;
    }

    public void setListBeen(List<FFBookBean.PageBeanBean.ListBean> listBeen) {
        this.mListBeen = listBeen;
    }

    public String getUrlHead() {
        return mUrlHead;
    }

    public void setUrlHead(String urlHead) {
        this.mUrlHead = urlHead;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder = null;

        // A recycled page view carries its ViewHolder in its tag, so findViewById runs only when a
        // view is first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // attachToRoot is false, so the inflated view is returned without being added to
            // container.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_teachinfo_hlistitem, container, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // position is used directly as an index into mListBeen, so it must lie between 0 and
        // getItemCount() - 1.
        FImageLoader.getInstance().loadImage(mContext, mUrlHead + mListBeen.get(position).getImageNames(), holder.img_header, R.mipmap.icon_defulat_bookino);
        holder.tv_name.setText(mListBeen.get(position).getCourseName());
        // This getMoney overload takes the course count, the money and time views, the final price
        // and the one-to-one final price, and sets both views itself.
        FFUtilsBookCourse.getMoney(String.valueOf(mListBeen.get(position).getCourseType()),mListBeen.get(position).getCourseCount(),holder.tv_money,holder.tv_time,mListBeen.get(position).getFinalPrice(),mListBeen.get(position).getOne_final_price());
        return convertView;
    }
    /**
     * Caches the four child views of one page so a reused view needs no fresh lookups.
     */
    private static class ViewHolder {
        public ImageView img_header;
        public TextView tv_name;
        public TextView tv_money;
        public TextView tv_time;
        public ViewHolder(View view) {
            this.img_header = (ImageView)view.findViewById(R.id.img_header);
            this.tv_name = (TextView)view.findViewById(R.id.tv_name);
            this.tv_money=(TextView)view.findViewById(R.id.tv_money);
            this.tv_time=(TextView)view.findViewById(R.id.tv_time);
        }
    }

    @Override
    public void onSinglePageClicked(int position) {
        Intent intent=new Intent();
        intent.setClass(mContext,FFBookInfoActivity.class);
        // The course number goes into the extra as getCourseNumber returns it.
        // FFSearchTeachAdapter instead sends the same key as a String.
        intent.putExtra("courseNum",mListBeen.get(position).getCourseNumber());
        mContext.startActivity(intent);
    }
}
