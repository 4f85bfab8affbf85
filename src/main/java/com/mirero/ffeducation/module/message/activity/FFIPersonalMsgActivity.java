/*
 * Callbacks for the personal message page. There are two kinds of result, system and activity, and
 * each has a success callback carrying three strings and a failure callback carrying one.
 */
package com.mirero.ffeducation.module.message.activity;

/**
 * 功能描述：个人中心消息页
 */

public interface FFIPersonalMsgActivity {

    void onSucRedSystem(String s, String total, String string);

    void onFailedRedSystem(String str);

    void onSucRedActivity(String s, String total, String string);

    void onFailedRedActivity(String str);
}
