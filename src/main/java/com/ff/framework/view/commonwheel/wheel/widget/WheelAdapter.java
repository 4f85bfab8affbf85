package com.ff.framework.view.commonwheel.wheel.widget;

/**
 * Text-based item source for the wheel; getMaximumLength returns -1 when item length is unlimited.
 */
public interface WheelAdapter {
    /**
     *  获取项目计数
     **/
    int getItemsCount();
    
    /**
     * 返回指定索引处的项（一行文本），以分配给车轮视图。
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);
    
    /**
     * 获取项目的最大长度。 长度不< 0
     * @return the maximum length of item texts or -1 if no 限制
     */
    int getMaximumLength();
}
