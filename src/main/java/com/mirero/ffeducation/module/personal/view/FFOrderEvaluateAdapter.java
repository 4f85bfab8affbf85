/*
 * Binds one row of an order list built around reviews. fillData shows either a reviewed label or
 * an evaluate button, depending on the bean's review flag, then wires three click targets and
 * fills the course fields. The pay button opens the course info page, the evaluate button starts
 * the evaluation screen for a result, and the row itself opens order detail. As in
 * FFOrderDoneAdapter, the view fields are reassigned on every call and refer only to the row being
 * bound.
 */
package com.mirero.ffeducation.module.personal.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ff.framework.commonadapter.FBaseAdapter;
import com.ff.framework.commonadapter.ViewHolder;
import com.ff.framework.helper.FLog;
import com.ff.framework.imageload.FGlideCircleTransform;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFPersonalOrderBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFOrderInfoActivity;
import com.mirero.ffeducation.module.main.view.FFLabelImageView;
import com.mirero.ffeducation.module.personal.activity.FFEvaluateCourseActivity;
import com.mirero.ffeducation.module.personal.model.FFPersonalOrderModel;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * The context must be an FFBaseActivity, because the evaluate click casts mContext to it to call
 * startActivityForResult.
 */
public class FFOrderEvaluateAdapter extends FBaseAdapter<FFPersonalOrderBean> {

    private Context mContext;

    /**
     * Row views, overwritten at the start of every fillData call.
     */
    private TextView mTvCourseType, mTVCourseBeginTime;
    private TextView mTvCourseName;
    private TextView mTvCoursePrice, mTvCourseTag;
    private ImageView mPersonalAvatar;
    private TextView mBtnPromptPay, mBtnEvaluate;
    private TextView mTvPayCountDown;
    private AutoRelativeLayout mrl;
    private FFLabelImageView mLabelImageView;

    public FFOrderEvaluateAdapter(List<FFPersonalOrderBean> listData, int layoutId, Context context) {
        super(listData, layoutId);
        this.mContext = context;
    }

    @Override
    protected void fillData(ViewHolder viewHolderHelper, final int position) {
        mrl = viewHolderHelper.getView(R.id.rl_item);
        mPersonalAvatar = viewHolderHelper.getView(R.id.civ_pordi_avatar);
        mTvPayCountDown = viewHolderHelper.getView(R.id.tv_pordi_payment_count_down);
        mTVCourseBeginTime = viewHolderHelper.getView(R.id.tv_pordi_course_begin_time);
        mTvCourseName = viewHolderHelper.getView(R.id.tv_pordi_course_name);
        mTvCoursePrice = viewHolderHelper.getView(R.id.tv_pordi_course_price);
        mTvCourseTag = viewHolderHelper.getView(R.id.tv_pordi_course_tag_name);
        mTvCourseType = viewHolderHelper.getView(R.id.tv_pordi_course_type);
        mLabelImageView = viewHolderHelper.getView(R.id.liv_pordi_course_lable);
        mBtnPromptPay = viewHolderHelper.getView(R.id.btn_pordi_payment);
        mBtnEvaluate = viewHolderHelper.getView(R.id.btn_pordi_evaluate);
        FLog.i("pos " + position + "  mListData.get(position).getOrderStatus()=" + mListData.get(position).getOrderStatus());
        // An isReview of 1 shows the orange reviewed label and hides the evaluate button, and 0
        // hides the label and shows the button; any other value changes neither, so the view keeps
        // what it showed before. The label text size is never set here.
        if (mListData.get(position).getIsReview() == 1) {
            mLabelImageView.setLabelVisual(true);
            mLabelImageView.setLabelText(mContext.getResources().getString(R.string.personal_pordi_label_evaluate));
            mLabelImageView.setLabelBackgroundColor(mContext.getResources().getColor(R.color._FFAD00));
            mBtnEvaluate.setVisibility(View.GONE);
        } else if (mListData.get(position).getIsReview() == 0) {
            mLabelImageView.setLabelVisual(false);
            mBtnEvaluate.setVisibility(View.VISIBLE);
        }

        // The pay button's visibility and text are never set here, only its tag and a handler that
        // opens the course info page with the item number as the string extra courseNum.
        mBtnPromptPay.setTag(mListData.get(position));
        mBtnPromptPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                FFPersonalOrderBean order = (FFPersonalOrderBean) v.getTag();
                Intent intent = new Intent();
                intent.setClass(mContext, FFBookInfoActivity.class);
                FLog.i("bean.getItemNumber()=" + order.getItemNumber());
                intent.putExtra("courseNum", String.valueOf(order.getItemNumber()));
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Two keyed tags carry the bean and the row index, so the handler reads both from the
        // clicked view; View.setTag(int, Object) requires the keys to be resource ids, as
        // order_one and order_two are.
        mBtnEvaluate.setTag(R.id.order_one, mListData.get(position));
        mBtnEvaluate.setTag(R.id.order_two, position);

        mBtnEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                FFPersonalOrderBean bean = (FFPersonalOrderBean) v.getTag(R.id.order_one);
                // The position was stored as a boxed Integer, so this cast matches; it goes out as
                // the pos extra.
                Integer pos = (Integer) v.getTag(R.id.order_two);
                // The evaluation screen is started for a result with request code 0 through the
                // activity, so the result returns to that activity's onActivityResult and not to
                // this adapter.
                Intent intent = new Intent(mContext, FFEvaluateCourseActivity.class);
                intent.putExtra("orderbean", bean);
                intent.putExtra("pos",pos);
                ((FFBaseActivity)mContext).startActivityForResult(intent,0);
                FLog.i("pos=" + pos);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        mrl.setTag(mListData.get(position));
        mrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                FFPersonalOrderBean bean = (FFPersonalOrderBean) v.getTag();
                Intent intent = new Intent(mContext, FFOrderInfoActivity.class);
                intent.putExtra("orderbean", bean);
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        // This is the same type mapping as in FFOrderDoneAdapter: values other than 0, 1 and 2
        // leave the text as it was.
        if (mListData.get(position).getItemType() == 0) {
            mTvCourseType.setText(mContext.getResources().getString(R.string.order_course));
        } else if (1 == mListData.get(position).getItemType()) {
            mTvCourseType.setText(mContext.getResources().getString(R.string.order_onetoone));
        } else if (2 == mListData.get(position).getItemType()) {
            mTvCourseType.setText(mContext.getResources().getString(R.string.order_listen));
        }


        mTVCourseBeginTime.setText(mContext.getResources().getString(R.string.coruse_begin_time) + "  " + FFUnpaidOrderAdapter.stampToDate(String.valueOf(mListData.get(position).getFromTime())));
        mTvCourseName.setText(mListData.get(position).getTitle());

        // The currency string is followed directly by the amount's String.valueOf text.
        mTvCoursePrice.setText(mContext.getResources().getString(R.string.yuan) + String.valueOf(mListData.get(position).getOrderAmount()));
        mTvCourseTag.setText(mListData.get(position).getCategoryName());


        // The URL is the base image URL plus the head image path; the placeholder shows until it
        // loads, and the image is cropped to a circle.
        Glide.with(mContext)
                .load(FFPersonalOrderModel.getImageUrl() + mListData.get(position).getHeadImage())
                .placeholder(R.mipmap.order_headimg_default)
                .crossFade()
                .transform(new FGlideCircleTransform(mContext))
                .into(mPersonalAvatar);

    }

}
