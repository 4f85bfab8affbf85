/*
 * Binds each coupon row: it looks up the row's views in the holder, styles and fills them by the
 * item's sign, formats the usage period from two millisecond timestamps, and wires the status
 * label to the OnCouponReceiveListener passed to the constructor. fillData is the override hook of
 * FBaseAdapter, which receives the list data and row layout. The view fields are shared scratch
 * state that each fillData call overwrites, so they only refer to the row currently being bound.
 */
package com.mirero.ffeducation.module.coupon.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ff.framework.commonadapter.FBaseAdapter;
import com.ff.framework.commonadapter.ViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.coupon.FFCouponListBean;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FFCouponListAdapter extends FBaseAdapter<FFCouponListBean.PageBeanBean.ListBean> {
    /**
     * Row view references reassigned at the start of each fillData; they carry nothing from one
     * row to the next.
     */
    private Context                mContext;
    private AutoRelativeLayout     mCouponRoot;
    private TextView               mTvCouponStatus;
    private TextView               mTvCurrencySymbol;
    private TextView               mTvPrice;
    private TextView               mTvPriceUnit;
    private TextView               mtvPeriod;
    private TextView               mtvBrief;
    /**
     * Receives the position of a tapped status label; onClick calls it without a null check, so it
     * must be non-null.
     */
    private OnCouponReceiveListener mCouponReceiveListener;

    /**
     * The context is kept only to resolve drawables, colors and strings; listData and layoutID go
     * unchanged to the base adapter, whose list is read here as mListData.
     */
    public FFCouponListAdapter(Context context,OnCouponReceiveListener listener, List<FFCouponListBean.PageBeanBean.ListBean> listData, int layoutID) {
        super(listData, layoutID);
        mContext = context;
        mCouponReceiveListener = listener;

    }

    @Override
    protected void fillData(ViewHolder holder, final int position) {
        // Views are looked up by id on every bind, so the layout must contain all seven ids, and
        // rl_coupon_bg must be an AutoRelativeLayout or the cast throws.
        mCouponRoot = (AutoRelativeLayout) holder.getView(R.id.rl_coupon_bg);
        mTvCouponStatus = (TextView) holder.getView(R.id.tv_gc_status);
        mTvCurrencySymbol = (TextView) holder.getView(R.id.tv_currency_symbol);
        mTvPrice = (TextView) holder.getView(R.id.tv_gc_coupon_price);
        mTvPriceUnit = (TextView) holder.getView(R.id.tv_price_unit);
        mtvPeriod = (TextView) holder.getView(R.id.tv_gc_period);
        mtvBrief = (TextView) holder.getView(R.id.tv_gc_brief);
        // sign: 0 = can be received, 1 = already received, 2 = sold out
        switch (mListData.get(position).getSign()) {
        // The three cases differ only in background, status color and label, and brief color;
        // price, period and description are filled the same way in each. A sign other than 0, 1 or
        // 2 goes to default and leaves the recycled row's views as the previous binding set them.
        case 0:
            mCouponRoot.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_normal));
            mTvCouponStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvCouponStatus.setText(mContext.getResources().getString(R.string.coupon_receive));

            mTvCurrencySymbol.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvPrice.setTextColor(mContext.getResources().getColor(R.color.white));
            // Concatenating with an empty string turns the discount into text whatever its numeric
            // type, with no currency or decimal formatting.
            mTvPrice.setText("" + mListData.get(position).getDiscount());

            mTvPriceUnit.setTextColor(mContext.getResources().getColor(R.color.white));

            mtvPeriod.setTextColor(mContext.getResources().getColor(R.color._573C02));
            // Both usage times are passed as epoch milliseconds and combined by
            // timeStampTransform.
            mtvPeriod.setText(timeStampTransform(mListData.get(position).getUsageStartTime(),mListData.get(position).getUsageEndTime()  ));
            mtvBrief.setTextColor(mContext.getResources().getColor(R.color._CCFFFFFF));
            mtvBrief.setText(mListData.get(position).getDescription());
            break;
        // For a received coupon the status text switches to the dark _573C02 color on the received
        // background.
        case 1:
            mCouponRoot.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_recieved));
            mTvCouponStatus.setTextColor(mContext.getResources().getColor(R.color._573C02));
            mTvCouponStatus.setText(mContext.getResources().getString(R.string.coupon_receive_already));

            mTvCurrencySymbol.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvPrice.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvPrice.setText("" + mListData.get(position).getDiscount());

            mTvPriceUnit.setTextColor(mContext.getResources().getColor(R.color.white));
            mtvPeriod.setTextColor(mContext.getResources().getColor(R.color._573C02));
            mtvPeriod.setText(timeStampTransform(mListData.get(position).getUsageStartTime(),mListData.get(position).getUsageEndTime()  ));
            mtvBrief.setTextColor(mContext.getResources().getColor(R.color._CCFFFFFF));
            mtvBrief.setText(mListData.get(position).getDescription());
            break;
        // The sold-out case matches the received one except that the brief uses plain white
        // instead of _CCFFFFFF.
        case 2:
            mCouponRoot.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_brought_up));
            mTvCouponStatus.setTextColor(mContext.getResources().getColor(R.color._573C02));
            mTvCouponStatus.setText(mContext.getResources().getString(R.string.coupon_brought_up));

            mTvCurrencySymbol.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvPrice.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvPrice.setText("" + mListData.get(position).getDiscount());

            mTvPriceUnit.setTextColor(mContext.getResources().getColor(R.color.white));

            mtvPeriod.setTextColor(mContext.getResources().getColor(R.color._573C02));
            mtvPeriod.setText(timeStampTransform(mListData.get(position).getUsageStartTime(),mListData.get(position).getUsageEndTime()  ));
            mtvBrief.setTextColor(mContext.getResources().getColor(R.color.white));
            mtvBrief.setText(mListData.get(position).getDescription());
            break;
        default:
            break;
        }

        // A new listener is attached on every bind and replaces the one from the row's previous
        // item, so a recycled view reports the position it now shows. It is set for every sign, so
        // taps on received or sold-out coupons also reach the listener.
        mTvCouponStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace enter and exit calls bracket the listener call; exit is not reached if
                // onCouponReceive throws.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mCouponReceiveListener.onCouponReceive(position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Produces "start至end", each side in yyyy/MM/dd form, so a start and end on the same day show
     * the same date twice.
     */
    private String timeStampTransform(long timeStampBegin, long timeStampEnd) {
        return timeStampToDate(timeStampBegin) + "至" + timeStampToDate(timeStampEnd);

    }

    /**
     * Treats the value as milliseconds since the epoch and formats it in the default time zone and
     * locale. A new SimpleDateFormat is built on each call, so no formatter is shared.
     */
    private String timeStampToDate(long timeStamp) {
        String TRANSFORMED_STAMP = "yyyy/MM/dd";
        SimpleDateFormat format = new SimpleDateFormat(TRANSFORMED_STAMP);
        Date date = new Date(timeStamp);
        return format.format(date);
    }
}
