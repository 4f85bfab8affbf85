/*
 * Callbacks the home screen implements to receive each home data request's result: promotions,
 * banners, course balls, headlines, headline read counts and unread-message status. Every request
 * has one success and one failure method. Failures carry a status code and message, except the
 * unread-message pair, which passes nothing.
 */
package com.mirero.ffeducation.module.main.activity;

import com.mirero.ffeducation.http.bean.home.FFBannerBean;
import com.mirero.ffeducation.http.bean.home.FFCourseBalls;
import com.mirero.ffeducation.http.bean.home.FFHeadLines;
import com.mirero.ffeducation.http.bean.home.FFHomePromoteBean;

public interface FFIHomeFragment {

    void onGetHomePromoteSuccess(FFHomePromoteBean homePromoteBean);

    void onGetHomePromoteFailed(int status, String error);

    void onGetHomeBannerSuccess(FFBannerBean ffBannerBean);

    void onGetHomeBannerFailed(int status, String error);

    void onGetCourseBallSuccess(FFCourseBalls ffCourseBalls);

    void onGetCourseBallFailed(int status, String error);

    void onGetHeadLinesSuccess(FFHeadLines headLines);

    void onGetHeadLinesFailed(int status, String error);

    /**
     * The read count arrives as the raw response string, not as a parsed bean.
     */
    void onGetHeadLineReadCountSuccess(String response);

    void onGetHeadLineReadCountFailed(int status, String error);

    void onGetUnreadMsgStatusSuccess();

    void onGetUnreadMsgStatusFail();
}
