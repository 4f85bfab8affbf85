/*
 * Callback pair that reports whether a verification message was obtained: an order number on
 * success, or an error code and message on failure.
 */
package com.mirero.ffeducation.module.main.activity;

public interface FFICaptureListener {
    void getVerificationMessageSucess(String oderNo);

    void getVerificationMessageFaile(int errorCode,String messageErro);
}
