/*
 * Binds one row of a personal order list. fillData takes the FFPersonalOrderBean at the given
 * position and uses its order status to choose the label, note text and buttons the row shows, and
 * what each button opens. It then fills the fields common to every status (avatar, course type,
 * begin time, title, price and category) and makes the whole row open the order detail screen. The
 * view fields are shared scratch state: each fillData call overwrites them with the views of the
 * row being bound, so they point at only one row at a time. Click handlers get their bean either
 * from the clicked view's tag or from the list by the captured position.
 */
package com.mirero.ffeducation.module.personal.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ff.framework.commonadapter.FBaseAdapter;
import com.ff.framework.commonadapter.ViewHolder;
import com.ff.framework.imageload.FGlideCircleTransform;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFPersonalOrderBean;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFOrderInfoActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.main.view.FFLabelImageView;
import com.mirero.ffeducation.module.personal.activity.FFIOrderDoneShowPopWindow;
import com.mirero.ffeducation.module.personal.model.FFPersonalOrderModel;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter for order rows whose labels and buttons depend on status; it is also a
 * View.OnClickListener, and its own onClick acts on one view id only.
 */
@NBSInstrumented
public class FFOrderDoneAdapter extends FBaseAdapter<FFPersonalOrderBean> implements View.OnClickListener {

    private static final String TAG = "FFOrderDoneAdapter";
    /**
     * Used for every resource lookup, Glide load and activity start in this adapter.
     */
    private Context mContext;

    /**
     * Codes compared with getOrderStatus(). Only 1, 2, 3, 5, 7 and 8 have a branch in fillData.
     * For 0, 4, 6 or any other value, the count-down, label and buttons are hidden.
     */
    public int PAYMENT_APPLY_ORDER = 0;    //待支付
    public int PAYMENT_CANCELED = 1;      //已经取消
    public int PAYMENT_INVALID = 2;     //'失效
    public int PAYMENT_ERROR = 3;    //'支付异常
    public int PAYMENT_CLOSE = 4;   //'支付关闭
    public int PAYMENT_SUCCESS = 5;    //'支付成功
    public int PAYMENT_COMPLETE = 6;    //'课程完结
    public int PAYMENT_REFUNDING = 7;   //'退款中
    public int PAYMENT_REFUND_DONE = 8;  //'退款完成


    /**
     * Views of the row currently being bound; they are reassigned at the top of each fillData call
     * and are not kept per row.
     */
    private TextView mTvCourseType, mTVCourseBeginTime;
    private TextView mTvCourseName;
    private TextView mTvCoursePrice, mTvCourseTag;
    private ImageView mPersonalAvatar;
    private TextView mBtnPromptPay, mBtnEvaluate;
    private TextView mTvPayCountDown;
    private FFLabelImageView mLabelImageView;
    /**
     * Target of the order-class button's click; only the four-argument constructor sets it, and
     * the three-argument one leaves it null.
     */
    private FFIOrderDoneShowPopWindow mFFIorderDoneShowPopWindow;
    private AutoRelativeLayout mAutoRelativeLayout;
    private TextView                          mBtnPrompOrderClass;


    /**
     * Hands the list and row layout id to FBaseAdapter, whose mListData is what fillData reads by
     * position.
     */
    public FFOrderDoneAdapter(List<FFPersonalOrderBean> listData, int layoutId, Context context) {
        super(listData, layoutId);
        this.mContext = context;
    }

    public FFOrderDoneAdapter(List<FFPersonalOrderBean> listData, int layoutId, Context context, FFIOrderDoneShowPopWindow fiOrderPayInfo) {
        super(listData, layoutId);
        this.mContext = context;
        mFFIorderDoneShowPopWindow = fiOrderPayInfo;
    }

    @Override
    protected void fillData(ViewHolder viewHolderHelper, final int position) {
        // All views are looked up before branching, because every status branch sets the
        // visibility of the count-down, the label, the pay button and the order-class button and
        // needs each of them.
        mAutoRelativeLayout = viewHolderHelper.getView(R.id.rl_item);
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
        mBtnPrompOrderClass = viewHolderHelper.getView(R.id.btn_prodi_order_class);


        Log.d(TAG, "position = " + position + "  pay-status = " + mListData.get(position).getPayStatus());
        // Status 5 gets an orange label and a grey pay button that jumps to the timetable; the
        // order-class button appears only when the verification status is the string "0".
        if (mListData.get(position).getOrderStatus() == PAYMENT_SUCCESS) {

            if (mListData.get(position).getVerificationStatus().equals("0")) {
                mBtnPrompOrderClass.setVisibility(View.VISIBLE);
            } else {
                // Any other verification value hides the button, so if this row view is reused for
                // another position it does not keep an earlier VISIBLE state.
                mBtnPrompOrderClass.setVisibility(View.GONE);
            }


            // The handler looks up mListData by the captured position at click time, not at bind
            // time, and passes that bean's code in a map under the key verificationCode.
            mBtnPrompOrderClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enter and exit calls bracket the handler body for the NBS trace engine;
                    // every click handler in this adapter is wrapped by the same pair, with exit
                    // as the last statement.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("verificationCode", mListData.get(position).getVerificationCode());
                    // Logs only whether the code is non-null, not the code itself.
                    Log.e("verificationCode123", "" + (params.get("verificationCode") != null));
                    mFFIorderDoneShowPopWindow.showOrderDonePopWindow(params);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            mTvPayCountDown.setVisibility(View.GONE);
            mLabelImageView.setLabelVisual(true);

            mLabelImageView.setLabelText(mContext.getResources().getString(R.string.personal_pordi_label_stay));
            // The size is in pixels: every labelled status uses 20 except refund-done, which uses
            // 16.
            mLabelImageView.setLabelTextSizePx(20);

            mLabelImageView.setLabelBackgroundColor(mContext.getResources().getColor(R.color._FFAD00));
            mBtnPromptPay.setVisibility(View.VISIBLE);
            mBtnPromptPay.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pori_btn_course_pay_done_gray_bg));
            mBtnPromptPay.setTextColor(mContext.getResources().getColor(R.color._737373));
            mBtnPromptPay.setText(mContext.getResources().getString(R.string.personal_pordi_btn_stay));
            mBtnPromptPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if FFMainActivity is already in the task, the
                    // activities above it are closed and it receives this intent with its
                    // action_jump extra; setFlags replaces any flags already on the intent.
                    Intent intent = new Intent(mContext, FFMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("action_jump", "com.mirero.ffeducation.JUMP_TIME_TABLE");
                    mContext.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });


        } else if (mListData.get(position).getOrderStatus() == PAYMENT_INVALID) {
            // Status 2 shows a visible expired note, a grey closed label and a red pay button that
            // reopens the course's info page.
            mTvPayCountDown.setText(mContext.getResources().getString(R.string.personal_pordi_label_expired_note));
            mTvPayCountDown.setVisibility(View.VISIBLE);
            mLabelImageView.setLabelText(mContext.getResources().getString(R.string.personal_order_pot_close));
            mLabelImageView.setLabelTextSizePx(20);

            mLabelImageView.setLabelBackgroundColor(mContext.getResources().getColor(R.color._CCCCCC));
            mLabelImageView.setLabelVisual(true);
            mBtnPromptPay.setText(mContext.getResources().getString(R.string.personal_pordi_btn_expired));
            mBtnPrompOrderClass.setVisibility(View.GONE);
            mBtnPromptPay.setVisibility(View.VISIBLE);
            mBtnPromptPay.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pori_btn_course_pay_done_red_bg));
            mBtnPromptPay.setTextColor(mContext.getResources().getColor(R.color._FF4A3A));
            // The bean goes on the button's tag, so the handler uses the bean bound to this view
            // rather than a list index; its item number is sent as the string extra courseNum.
            mBtnPromptPay.setTag(mListData.get(position));
            mBtnPromptPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    FFPersonalOrderBean order = (FFPersonalOrderBean) v.getTag();
                    Intent intent = new Intent();
                    intent.setClass(mContext, FFBookInfoActivity.class);
                    intent.putExtra("courseNum", String.valueOf(order.getItemNumber()));
                    mContext.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else if (mListData.get(position).getOrderStatus() == PAYMENT_CANCELED) {

            // Status 1 has the same red button, text and target as status 2, but with the cancel
            // label and no note.
            mTvPayCountDown.setVisibility(View.GONE);
            mLabelImageView.setLabelText(mContext.getResources().getString(R.string.personal_pordi_label_cancel));
            mLabelImageView.setLabelTextSizePx(20);

            mLabelImageView.setLabelBackgroundColor(mContext.getResources().getColor(R.color._CCCCCC));
            mLabelImageView.setLabelVisual(true);
            mBtnPromptPay.setText(mContext.getResources().getString(R.string.personal_pordi_btn_expired));
            mBtnPrompOrderClass.setVisibility(View.GONE);
            mBtnPromptPay.setVisibility(View.VISIBLE);
            mBtnPromptPay.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pori_btn_course_pay_done_red_bg));
            mBtnPromptPay.setTextColor(mContext.getResources().getColor(R.color._FF4A3A));
            mBtnPromptPay.setTag(mListData.get(position));
            mBtnPromptPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    FFPersonalOrderBean order = (FFPersonalOrderBean) v.getTag();
                    Intent intent = new Intent();
                    intent.setClass(mContext, FFBookInfoActivity.class);
                    intent.putExtra("courseNum", String.valueOf(order.getItemNumber()));
                    mContext.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else if (mListData.get(position).getOrderStatus() == PAYMENT_REFUNDING) {
            // Status 7 shows the refunding note and a red label, with both buttons hidden.
            mTvPayCountDown.setText(mContext.getResources().getString(R.string.personal_pordi_label_refunding_note));
            mTvPayCountDown.setVisibility(View.VISIBLE);
            mLabelImageView.setLabelText(mContext.getResources().getString(R.string.personal_pordi_label_refunding));
            mLabelImageView.setLabelTextSizePx(20);
            mBtnPrompOrderClass.setVisibility(View.GONE);

            mLabelImageView.setLabelBackgroundColor(mContext.getResources().getColor(R.color._FF4A3A));
            mLabelImageView.setLabelVisual(true);
            mBtnPromptPay.setVisibility(View.GONE);
        } else if (mListData.get(position).getOrderStatus() == PAYMENT_ERROR) {
            mTvPayCountDown.setVisibility(View.GONE);
            mLabelImageView.setLabelText(mContext.getResources().getString(R.string.personal_pordi_label_doing));
            mLabelImageView.setLabelTextSizePx(20);
            mBtnPrompOrderClass.setVisibility(View.GONE);

            mLabelImageView.setLabelBackgroundColor(mContext.getResources().getColor(R.color._FF4A3A));
            mLabelImageView.setLabelVisual(true);
            mBtnPromptPay.setVisibility(View.GONE);
        } else if (mListData.get(position).getOrderStatus() == PAYMENT_REFUND_DONE) {
            // Status 8 shows a grey label with the smaller 16 px text, no note and no buttons.
            mTvPayCountDown.setVisibility(View.GONE);
            mLabelImageView.setLabelTextSizePx(16);
            mLabelImageView.setLabelText(mContext.getResources().getString(R.string.personal_pordi_label_refunding_done));
            mBtnPrompOrderClass.setVisibility(View.GONE);
            mLabelImageView.setLabelBackgroundColor(mContext.getResources().getColor(R.color._CCCCCC));
            mLabelImageView.setLabelVisual(true);
            mBtnPromptPay.setVisibility(View.GONE);
        } else {
            mTvPayCountDown.setVisibility(View.GONE);
            mLabelImageView.setLabelVisual(false);
            mBtnPrompOrderClass.setVisibility(View.GONE);
            mBtnPromptPay.setVisibility(View.GONE);
        }

        // The URL is the model's base image URL with the bean's head image path appended directly;
        // the placeholder shows until the load finishes and the circle transform crops the result
        // round.
        if (mPersonalAvatar != null) {
            Glide.with(mContext)
                    .load(FFPersonalOrderModel.getImageUrl() + mListData.get(position).getHeadImage())
                    .placeholder(R.mipmap.order_headimg_default)
                    .crossFade()
                    .transform(new FGlideCircleTransform(mContext))
                    .into(mPersonalAvatar);
        }

        // Types 0, 1 and 2 map to the course, one-to-one and listen strings; any other type leaves
        // the text unchanged, so a reused view keeps its earlier type text.
        if (mListData.get(position).getItemType() == 0) {
            mTvCourseType.setText(mContext.getResources().getString(R.string.order_course));
        } else if (1 == mListData.get(position).getItemType()) {
            mTvCourseType.setText(mContext.getResources().getString(R.string.order_onetoone));
        } else if (2 == mListData.get(position).getItemType()) {
            mTvCourseType.setText(mContext.getResources().getString(R.string.order_listen));
        }


        // Builds the begin-time string prefix, two spaces, then the from-time, which is passed to
        // FFUnpaidOrderAdapter.stampToDate in its String.valueOf form.
        mTVCourseBeginTime.setText(mContext.getResources().getString(R.string.coruse_begin_time) + "  " + FFUnpaidOrderAdapter.stampToDate(String.valueOf(mListData.get(position).getFromTime())));
        mTvCourseName.setText(mListData.get(position).getTitle());
        // The currency string is followed directly by the amount's String.valueOf text, with no
        // space between them.
        mTvCoursePrice.setText(mContext.getResources().getString(R.string.yuan) + String.valueOf(mListData.get(position).getOrderAmount()));
        mTvCourseTag.setText(mListData.get(position).getCategoryName());

        // A row click opens order detail with the tagged bean as the orderbean extra; putExtra
        // only accepts such an object if it is Parcelable or Serializable.
        mAutoRelativeLayout.setTag(mListData.get(position));
        mAutoRelativeLayout.setOnClickListener(new View.OnClickListener() {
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
    }


    /**
     * Shows the pay button field's current text as a short toast when the clicked view has the
     * payment button id; any other id passes through the switch with no action.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_pordi_payment:
                Toast.makeText(mContext, mBtnPromptPay.getText().toString(), Toast.LENGTH_SHORT).show();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
