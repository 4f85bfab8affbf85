/*
 * Shows one group of the personal page's option beans in a RecyclerView, with an image and a name
 * in each row. The constructor copies one slice of the caller's list into mOptions and keeps the
 * group index in mIndex. Group 0 takes the first two beans, and any other index takes the rest.
 * onBindViewHolder reads both fields: it hides the label of the second group's last row, and on a
 * click it shows the option name as a toast, then starts an activity chosen by group and position.
 */
package com.mirero.ffeducation.module.personal.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFPersonalOptionsItemBean;
import com.mirero.ffeducation.module.message.activity.FFPersonalMessageActivity;
import com.mirero.ffeducation.module.personal.activity.FFAdviceActivity;
import com.mirero.ffeducation.module.personal.activity.FFCouponActivity;
import com.mirero.ffeducation.module.personal.activity.FFPersonalOrderActivity;
import com.mirero.ffeducation.module.personal.activity.FFShareAppActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

/**
 * 内容描述：个人详情页选项列表适配器
 */

public class FFRvOptionsAdapter extends RecyclerView.Adapter<FFRvOptionsAdapter.MyViewHolder> {

    /**
     * The view fields are public and start as null; onCreateViewHolder assigns them after building
     * the holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public AutoRelativeLayout mRelativeLayout;
        public ImageView mRediv;
        public ImageView mImageView;
        public TextView mTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    //个人选项枚举
    public enum Option {
        /**
         * Each constant's value equals the group index passed to the adapter's constructor.
         */
        ONE(0), TWO(1);
        private int value = 0;

        Option(int value) {
            this.value = value;
        }


        /**
         * Overloads the enum's built-in valueOf(String); any int other than 0 or 1 yields null, so
         * callers must check the result.
         */
        public static Option valueOf(int value) {
            switch (value) {
                case 0:
                    return ONE;
                case 1:
                    return TWO;
                default:
                    return null;
            }
        }


        public int value() {
            return this.value;
        }
    }

    /**
     * Holds only this group's slice; addAll puts the bean references into this new list, so the
     * beans themselves stay shared with the caller.
     */
    private ArrayList<FFPersonalOptionsItemBean> mOptions = new ArrayList<>();
    private int mIndex;
    private Context mContext;

    /**
     * Overwritten by every onCreateViewHolder call, so it only refers to the most recently created
     * holder.
     */
    private MyViewHolder mViewHolder;

    public FFRvOptionsAdapter(Context context, ArrayList<FFPersonalOptionsItemBean> options, int index) {

        this.mContext = context;
        // Example with six beans: index 0 keeps beans 0 and 1, and any other index keeps beans 2
        // to 5. With fewer than two beans, either subList call throws IndexOutOfBoundsException.
        if (index == Option.ONE.value()) {

            mOptions.addAll(options.subList(0, 2));
        } else {
            mOptions.addAll(options.subList(2, options.size()));
        }
        this.mIndex = index;
    }

    /******    创建ViewHolder    ******/
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while letting RecyclerView do the attaching.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.personal_options_item, parent, false);

        mViewHolder = new MyViewHolder(itemView);
        mViewHolder.mRelativeLayout = (AutoRelativeLayout) itemView.findViewById(R.id.rl_posi_layout);
        mViewHolder.mImageView = (ImageView) itemView.findViewById(R.id.iv_posi_avatar);
        mViewHolder.mRediv = (ImageView) itemView.findViewById(R.id.iv_red_round);
        mViewHolder.mTextView = (TextView) itemView.findViewById(R.id.tv_posi_name);
        return mViewHolder;
    }

    /******    数据绑定    ******/
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.mImageView.setImageResource(mOptions.get(position).getOptionImgId());
        //当且仅当为最后一个选项并且为第二组选项时，不显示选项名称，否则显示选项名称
        if (position == mOptions.size() - 1 && mIndex == 1) {
            holder.mTextView.setVisibility(View.GONE);
        } else {
            holder.mTextView.setText(mOptions.get(position).getOptionName());
        }
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter call here and the exit call at the end bracket the handler for click
                // tracing; the toast and the navigation run between them.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Toast.makeText(mContext, mOptions.get(position).getOptionName(), Toast.LENGTH_SHORT).show();
                //如果是第一个选项
                if (mIndex == Option.ONE.value()) {
                    // Positions index this group's slice, so positions 0 and 1 are also the
                    // caller's beans 0 and 1.
                    switch (position) {

                        case 0:
                            mContext.startActivity(new Intent(mContext, FFPersonalOrderActivity.class));
                            break;
                        case 1:
                            mContext.startActivity(new Intent(mContext, FFCouponActivity.class));
                            break;
                    }
                } else if (mIndex == Option.TWO.value()) {
                    // Here position 1 is the caller's bean 3; position 0 and any position above 3
                    // only show the toast.
                    switch (position) {
                        case 1:
                            mContext.startActivity(new Intent(mContext, FFPersonalMessageActivity.class));
                            break;
                        case 2:
                            mContext.startActivity(new Intent(mContext, FFShareAppActivity.class));
                            break;
                        case 3:
                            mContext.startActivity(new Intent(mContext, FFAdviceActivity.class));
                            break;
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }


    /******    数据长度    ******/
    @Override
    public int getItemCount() {
        return mOptions.size();
    }

}
