/*
 * Draws the subject column of a category picker and keeps a single item marked as selected.
 * fillData styles each item from its isShow flag. changSelectSingleStatus writes those flags into
 * the list it is passed, then calls notifyDataSetChanged so that fillData reads them again.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFBaseSelectedBean;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookAllSubjectBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class FFBookSubjectAdapter extends FRecyclerViewAdapter<FFBookAllSubjectBean.AllSubjectBean> {
    public FFBookSubjectAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFBookAllSubjectBean.AllSubjectBean model) {
        TextView tv_name = viewHolderHelper.getTextView(R.id.tv_name);
        View view_left = viewHolderHelper.getView(R.id.view_divider_left);
        View view_right = viewHolderHelper.getView(R.id.view_divider_right);
        AutoLinearLayout ll_bg = (AutoLinearLayout) viewHolderHelper.getView(R.id.ll_bg);//背景色
        tv_name.setText(model.getCategoryName());
        // A selected item gets the body-color background, the highlight text color and the left
        // divider, with the right divider hidden. An unselected item gets a white background, the
        // filter text color and only the right divider.
        if (model.isShow) {
            //选中
            ll_bg.setBackgroundResource(R.color.color_body);
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_title_text_select));
            view_left.setVisibility(View.VISIBLE);
            view_right.setVisibility(View.GONE);
        } else {
            //未选中
            ll_bg.setBackgroundResource(R.color.white);
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_filter_text));
            view_left.setVisibility(View.GONE);
            view_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For each item, indexOf gives its position. The item equal to position gets setShow(true) and
     * every other item gets false, so with position 2 in a five-item list the third item is set. A
     * position outside the list clears them all.
     */
    public <T extends FFBaseSelectedBean> void changSelectSingleStatus(List<T> datas, int position) {
        //把选中的 position 的值 取出 设置给select
        for (T data : datas) {
            int pos = datas.indexOf(data);
            if (pos == position) {
                data.setShow(true);
            } else {
                data.setShow(false);
            }
        }
        // Redraws every row, because the previously selected item can be anywhere in the list.
        notifyDataSetChanged();
    }
}
