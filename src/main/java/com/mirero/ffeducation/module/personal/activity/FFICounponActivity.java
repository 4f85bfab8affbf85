/*
 * Callbacks delivering a loaded FFCouponBean on success, or an error message.
 */
package com.mirero.ffeducation.module.personal.activity;

import com.mirero.ffeducation.http.bean.personal.FFCouponBean;

public interface FFICounponActivity {
	public void onSuccess(FFCouponBean mFFCouponBean);

	public void onError(String msg);
}
