/*
 * Turns each FFPersonalOrderBean into one row of an unpaid-order list, showing course type, title,
 * category, price, start date, a round avatar and a payment countdown. fillData fetches the row's
 * views from the ViewHolder, fills them, and stores the bean as the tag of both the row and the
 * pay button so the click listeners read the order from the clicked view. Tapping the row opens
 * the order details. The pay button works only while time remains and opens payment.
 */
package com.mirero.ffeducation.module.personal.view;

import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.text.TextUtils;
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
import com.mirero.ffeducation.module.bookcourse.activity.order.FFOrderInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFOrderPayActivity;
import com.mirero.ffeducation.module.personal.model.FFPersonalOrderModel;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FFUnpaidOrderAdapter extends FBaseAdapter<FFPersonalOrderBean> {
    /**
     * These fields are reassigned on every fillData call, so they hold the views of the row bound
     * most recently, not of any fixed row.
     */
    private AutoRelativeLayout mAutoRelativeLayout;
    private TextView mTvPayStatus;//支付状态
    private TextView mTvCourseType;//课程类型
    private TextView mTvCourseName;//课程名
    private TextView mTvCourseTag;//课程标签
    private TextView mTVCourseBeginTime;//课程时间
    private TextView mTvCoursePrice;//课程价格
    private TextView mBtnPromptPay;//马上支付
    private ImageView mPersonalAvatar;//用户头像
    private TextView mcounttime;//倒计时

    /**
     * Used for resources, Glide and startActivity; the intents add no new-task flag, so this needs
     * to be an Activity context.
     */
    private Context mContext;

    /**
     * 构造函数
     *
     * @param listData
     * @param layoutResId
     * @param context
     */
    public FFUnpaidOrderAdapter(List<FFPersonalOrderBean> listData, int layoutResId, Context context) {
        super(listData, layoutResId);
        mContext = context;
    }


    @Override
    protected void fillData(ViewHolder viewHolderHelper, int position) {
        FLog.i("fillData");
        mAutoRelativeLayout = viewHolderHelper.getView(R.id.rl_item);
        mTvPayStatus = viewHolderHelper.getView(R.id.tv_pori_payment_status);
        mTvCourseType = viewHolderHelper.getView(R.id.tv_pori_course_type);
        mTvCourseName = viewHolderHelper.getView(R.id.tv_pori_course_name);
        mTvCourseTag = viewHolderHelper.getView(R.id.tv_pori_course_tag_name);
        mTVCourseBeginTime = viewHolderHelper.getView(R.id.tv_pori_course_begin_time);
        mTvCoursePrice = viewHolderHelper.getView(R.id.tv_pori_course_price);
        mBtnPromptPay = viewHolderHelper.getView(R.id.btn_pori_prompt_payment);
        mPersonalAvatar = viewHolderHelper.getView(R.id.civ_pori_avatar);
        mcounttime = viewHolderHelper.getView(R.id.tv_counttime);

        // Keeping the bean on the tag lets the listener read the order bound to this view at click
        // time.
        mAutoRelativeLayout.setTag(mListData.get(position));
        mAutoRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace engine's enter and exit calls bracket the click handling; new code
                // belongs between them.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                FFPersonalOrderBean bean = (FFPersonalOrderBean) v.getTag();
                Intent intent = new Intent(mContext, FFOrderInfoActivity.class);
                intent.putExtra("orderbean", bean);
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // String.valueOf turns a null object into "null", which stampToDate maps to an empty date
        // after the label.
        mTVCourseBeginTime.setText(mContext.getResources().getString(R.string.coruse_begin_time) + "  " + stampToDate(String.valueOf(mListData.get(position).getFromTime())));

        mcounttime.setVisibility(View.VISIBLE);
        mcounttime.setText("支付倒计时：");
        mTvPayStatus.setTextColor(mContext.getResources().getColor(R.color._fe837b));
        mTvPayStatus.setText(getCountDownTime(mListData.get(position).getTimes()));
        // Types 0, 1 and 2 take the course, one-to-one and listen labels; any other value leaves
        // the text view unchanged.
        if (mListData.get(position).getItemType() == 0) {
            mTvCourseType.setText(mContext.getResources().getString(R.string.order_course));
        } else if (1 == mListData.get(position).getItemType()) {
            mTvCourseType.setText(mContext.getResources().getString(R.string.order_onetoone));
        } else if (2 == mListData.get(position).getItemType()) {
            mTvCourseType.setText(mContext.getResources().getString(R.string.order_listen));
        }
        mTvCourseName.setText(mListData.get(position).getTitle());
        mTvCourseTag.setText(mListData.get(position).getCategoryName());
        mTvCoursePrice.setText(mContext.getResources().getString(R.string.yuan) + String.valueOf(mListData.get(position).getOrderAmount()));
        // The avatar URL is the model's image base joined to the bean's head-image path, shown as
        // a circle with the default head image while loading.
        Glide.with(mContext).load(FFPersonalOrderModel.getImageUrl() + mListData.get(position).getHeadImage())
                .placeholder(R.mipmap.order_headimg_default).crossFade()
                .transform(new FGlideCircleTransform(mContext)).into(mPersonalAvatar);

        // Uses the same getTimes() as the countdown text. Both branches set enabled state and
        // background because the row view may already carry another order's state.
        if (mListData.get(position).getTimes() <= 0) {
            mBtnPromptPay.setEnabled(false);
            mBtnPromptPay.setBackgroundResource(R.drawable.personal_course_payment_bg);
        } else {
            mBtnPromptPay.setEnabled(true);
            mBtnPromptPay.setBackgroundResource(R.drawable.personal_pori_course_prompt_payment_bg);
        }
        mBtnPromptPay.setTag(mListData.get(position));
        mBtnPromptPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                FFPersonalOrderBean bean = (FFPersonalOrderBean) v.getTag();
                Intent intent = new Intent(mContext, FFOrderPayActivity.class);
                // Payment gets only the order number, while the details screen gets the whole bean
                // under "orderbean".
                intent.putExtra("orderNumber", bean.getOrderNumber());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 倒计时时间转换
     */
    private String getCountDownTime(long millisInFuture) {
        // Splits whole seconds into hours, minutes and seconds, dropping hours when zero, and
        // truncates leftover milliseconds. For example, 3725000 ms is 3725 s, which gives 1小时2分5秒,
        // and 125000 ms gives 2分5秒. Zero or less returns 0小时0分0秒.
        String time = "";
        if (millisInFuture > 0) {
            if (((millisInFuture / 1000) / 3600) != 0) {
                time = ((millisInFuture / 1000) / 3600) + "小时" +
                        ((millisInFuture / 1000) % 3600) / 60 + "分" +
                        ((millisInFuture / 1000) % 3600) % 60 + "秒";
            } else {
                time = ((millisInFuture / 1000) % 3600) / 60 + "分" +
                        ((millisInFuture / 1000) % 3600) % 60 + "秒";
            }
        } else {
            time = "0小时0分0秒";
        }
        return time;
    }


    /**
     * 将时间转换为时间戳
     */
    public static long getTime(String user_time) {
        String re_time = null;
        // Only hour/minute/second text such as 01/30/00 is parsed, so the date part is the epoch
        // day and the result depends on the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH/mm/ss");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            // Converts the millisecond value to seconds: 1500000000123 becomes 1500000000.
            re_time = String.valueOf(l / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return Long.parseLong(re_time);
    }

    /**
     * 时间戳转换成 yyyy/MM/dd 格式的日期字符串
     *
     * @param s 毫秒时间戳字符串
     * @return 日期字符串，为空或 "null" 时返回空串
     */
    public static String stampToDate(String s) {
        String res;
        // "null" is tested as text because callers build the argument with String.valueOf.
        if (TextUtils.isEmpty(s) || "null".equals(s)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // The text must be a decimal long of epoch milliseconds, or NumberFormatException is
        // thrown. The date is formatted in the default time zone.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

}
