/*
 * Callbacks FFEvaluateCourseActivity implements to learn whether saving an evaluation succeeded.
 */
package com.mirero.ffeducation.module.personal.activity;

public interface FFIEvaluateCourseActivity {
	public void onSuccess();

	public void OnFailed(String str);
}
