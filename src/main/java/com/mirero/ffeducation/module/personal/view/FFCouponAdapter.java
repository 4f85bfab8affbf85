/*
 * Fills each coupon list row from FFCouponBean list items held by the FBaseAdapter base. The
 * item's status picks the row background and the use label, and the title, end date and discount
 * are copied into text views. The context is kept only to read string resources.
 */
package com.mirero.ffeducation.module.personal.view;

import android.content.Context;
import android.widget.TextView;

import com.ff.framework.commonadapter.FBaseAdapter;
import com.ff.framework.commonadapter.ViewHolder;
import com.ff.framework.helper.FLog;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFCouponBean;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * className:FFCouponAdapter
 * packageName:com.mirero.ffeducation.module.personal.view
 * action:优惠券的适配器类
 */
public class FFCouponAdapter extends FBaseAdapter<FFCouponBean.PageBeanBean.ListBean> {

    private Context mContext;

    /**
     * listData and itemLayoutId go to the base adapter, which owns the list read here as
     * mListData.
     */
    public FFCouponAdapter(List<FFCouponBean.PageBeanBean.ListBean> listData, int itemLayoutId, Context context) {
        super(listData, itemLayoutId);
        mContext = context;
    }

    @Override
    protected void fillData(ViewHolder viewHolderHelper, int position) {
        TextView use = (TextView) viewHolderHelper.getView(R.id.tv_use);
        TextView tv_name = (TextView) viewHolderHelper.getView(R.id.tv_coupon_name);
        TextView tv_time = (TextView) viewHolderHelper.getView(R.id.tv_coupon_date);
        TextView tv_money = (TextView) viewHolderHelper.getView(R.id.tv_money);
        AutoRelativeLayout rl_coupon = (AutoRelativeLayout) viewHolderHelper.getView(R.id.rl_coupon);
        FLog.i("pos=" + position + "  mListData.get(position).getUseStatus() " + mListData.get(position).getStatus());
        // Statuses 0 and 1 both show the usable label on the coupon_yellow background; 2 and 3
        // share the coupon_no background but have different labels. Any other value changes
        // neither view.
        switch (mListData.get(position).getStatus()) {
            case 0:
            case 1:
                use.setText(mContext.getResources().getString(R.string.coupon_use));   //可使用取默认
                rl_coupon.setBackgroundResource(R.mipmap.coupon_yellow);
                break;
            case 2:
                rl_coupon.setBackgroundResource(R.mipmap.coupon_no);    //已使用
                use.setText(mContext.getResources().getString(R.string.coupon_used));
                break;
            case 3:
                rl_coupon.setBackgroundResource(R.mipmap.coupon_no);
                use.setText(mContext.getResources().getString(R.string.coupon_nouse));
                break;
        }
        tv_name.setText(mListData.get(position).getTitle());
        // The end time is converted to a string, formatted by FFUnpaidOrderAdapter.stampToDate,
        // and appended to the coupon_dateend label.
        tv_time.setText(mContext.getResources().getString(R.string.coupon_dateend) + FFUnpaidOrderAdapter.stampToDate(String.valueOf(mListData.get(position).getUsageEndTime())));
        tv_money.setText(mListData.get(position).getDiscount());
    }

}
