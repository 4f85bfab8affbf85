/*
 * Success and failure callbacks for one modify request; the failure carries a code and a message.
 */
package com.mirero.ffeducation.module.personal.activity;

public interface FFIModifySingleItemActivity {
    void onModifySuccess();

    void onModifyFailed(int retCode, String msg);
}
