/*
 * Base network callback that leaves onSuccess empty for subclasses to override. It sends the
 * DATA_RESULT_NULL failure code to the overridable isSuccessDataNull hook, and shows every other
 * failure message as a short toast through the inherited context.
 */
package com.mirero.ffeducation.module.bookcourse.utils;

import android.content.Context;
import android.widget.Toast;

import com.ff.framework.https.BaseCallback;

public class FFBaseCallbackModule extends BaseCallback {

    public FFBaseCallbackModule(Context context) {
        super(context);
    }

    @Override
    protected void onSuccess(String data) {

    }

    @Override
    protected void onFail(int code, String msg) {
        // DATA_RESULT_NULL goes to isSuccessDataNull with no toast; every other code shows msg.
        if (code == DATA_RESULT_NULL) {
            isSuccessDataNull();
        } else  {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty hook that subclasses override to react when a call reports a null result instead of
     * data.
     */
    protected void isSuccessDataNull() {

    }

    @Override
    protected void onAfter() {
        super.onAfter();
    }
}
