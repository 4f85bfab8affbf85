package com.ff.framework.view.commonwheel.wheel.widget;

/**
 * Called when a wheel item is clicked, with that item's index.
 */
public interface OnWheelClickedListener {
	/**
	 * 单击滚轮项时调用
	 *
	 * @param wheel － 被滚动的车轮视图
	 * @param itemIndex       － 项目指数
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
