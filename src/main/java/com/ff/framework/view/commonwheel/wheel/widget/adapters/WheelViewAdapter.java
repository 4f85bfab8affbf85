package com.ff.framework.view.commonwheel.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 车轮观看适配器的接口
 *
 */
public interface WheelViewAdapter {
	/**
	 * 获取可用项目的项目计数
	 * @return 项目计数
	 */
	int getItemsCount();
	
	/**
	 * 获取控制指定项目的视图
	 * @param index 项目的索引
	 * @param convertView 回收视图或NULL
	 * @param parent 父视图
	 * @return 车轮项目的视图
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 获取一个视图，该视图在滚动轮的末端显示以填充该车轮，该车轮原本将固定为固定大小。
	 * @param convertView 回收视图或NULL
	 * @param parent 父视图
	 * @return 末端项目的视图
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册一个用于侦听所包含数据变化的观察者。
	 * @param observer 数据集观察者在适配器内容更改时接收回调。
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 取消之前通过的观察者 {@link #registerDataSetObserver(android.database.DataSetObserver)} 从这个适配器。
	 * @param observer 观察者以前注册。
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
