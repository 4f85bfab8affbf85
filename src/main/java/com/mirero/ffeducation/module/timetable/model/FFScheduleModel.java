/*
 * Fetches the timetable's schedule list asynchronously through Retrofit, using the logged-in
 * access token, and reports back through the IFFTimeSchedule callback. On success the JSON body is
 * parsed into FFScheduleBean objects and handed to onGetScheduleSucess. On failure only the error
 * message is passed on and the HTTP or error code is dropped. Results arrive later on the
 * callback, so the caller must not expect data when getSchedule returns.
 */
package com.mirero.ffeducation.module.timetable.model;

import android.content.Context;

import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.timetable.FFScheduleBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.timetable.activity.IFFTimeSchedule;

import java.util.ArrayList;
import java.util.Map;

/**
 *	 课表列表
 */

public class FFScheduleModel {
	private IFFTimeSchedule mIffSchedule;
	private ArrayList<FFScheduleBean> mList = new ArrayList<FFScheduleBean>();
	public FFScheduleModel(IFFTimeSchedule mIffSchedule) {
		this.mIffSchedule = mIffSchedule;
	}
	public void getSchedule(Context context, Map<String, String> mMap) {
		RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
				.create(IApiService.class).getScheduleList(mMap).enqueue(
				new BaseCallback(context) {
			@Override
			protected void onSuccess(String result) {
				// Each success replaces the held list instead of appending to it, so the view
				// always receives only the latest response.
				mList = (ArrayList<FFScheduleBean>)JsonUtils.getList(result, FFScheduleBean.class);
				mIffSchedule.onGetScheduleSucess(mList);

			}

			@Override
			protected void onFail(int code, String errorMsg) {
				mIffSchedule.onGetScheduleFail(errorMsg);
			}
		});;

	}
}
