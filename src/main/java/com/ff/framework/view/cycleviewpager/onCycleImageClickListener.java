package com.ff.framework.view.cycleviewpager;

/**
 * Description：图片的单击事件
 *
 */
public interface onCycleImageClickListener {
    /**
     *
     * @param clickPosition 点击的索引
     */
    void onCycleImageClick(int clickPosition);
}
