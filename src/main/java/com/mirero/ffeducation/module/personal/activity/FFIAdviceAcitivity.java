/*
 * Callbacks for one operation: onSuccess on completion, onFail with an error message.
 */
package com.mirero.ffeducation.module.personal.activity;

public interface FFIAdviceAcitivity {
	void onSuccess();
	void onFail(String s);
}
