/*
 * Requests calendar data for the timetable through Retrofit with the current access token and
 * passes the outcome to the IFFTimetableCalender callback. A successful JSON body is parsed into
 * FFTimetAbleBean objects and delivered through onGetCalender. A failure forwards only the error
 * message to onGetCalenderFail. The call is enqueued asynchronously, so the data only becomes
 * available inside those callbacks.
 */
package com.mirero.ffeducation.module.timetable.model;

import android.content.Context;

import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.ff.framework.util.FFTimetAbleBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.timetable.activity.IFFTimetableCalender;

import java.util.ArrayList;
import java.util.Map;

public class FFTimetableModel {
	private ArrayList<FFTimetAbleBean> mList = new ArrayList<FFTimetAbleBean>();
	private IFFTimetableCalender mIFFTimetableCalender;
	public FFTimetableModel(IFFTimetableCalender mIFFTimetableCalender) {
		this.mIFFTimetableCalender = mIFFTimetableCalender;
	}
	public void getCalenderData(Context context, Map<String, String> mMap) {
		RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
				.create(IApiService.class).getCalenderData(mMap).enqueue(
				new BaseCallback(context) {
			@Override
			protected void onSuccess(String result) {
				// The field is reassigned on every successful response, so earlier results are
				// discarded rather than merged.
				mList = (ArrayList<FFTimetAbleBean>)JsonUtils.getList(result, FFTimetAbleBean.class);
				mIFFTimetableCalender.onGetCalender(mList);

			}

			@Override
			protected void onFail(int code, String errorMsg) {
				mIFFTimetableCalender.onGetCalenderFail(errorMsg);
			}
		});;
	}
}
