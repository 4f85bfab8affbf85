/*
 * Three success and failure pairs: loading the order list, loading tab badge values for finished,
 * cancelled and waiting orders, and updating those badges. Each failure carries a message.
 */
package com.mirero.ffeducation.module.personal.activity;

import com.mirero.ffeducation.http.bean.personal.FFPersonalOrderBean;

import java.util.List;

public interface FFIPersonalOrderAcitivity {
	public void onSuccess(List<FFPersonalOrderBean> orders);

	public void onFailed(String msg);

	void onSucTabRed(String finish,String cancel,String wait);

	void onFailedTabRed(String msg);

	void onSucUpdateTabRed();

	void onFailedUpdateTabRed(String msg);
}
