package com.ff.framework.view.commonwheel.wheel.widget;

/**
 * OnWheelChangedListener
 *
 */
public interface OnWheelChangedListener {
	/**
	 * 滚动的波轮变化时调用
	 *
	 * @param wheel    － 被滚动上次的车轮视图
	 * @param oldValue － 上次选中项的索引
	 * @param newValue － 当前所选条目的索引
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
