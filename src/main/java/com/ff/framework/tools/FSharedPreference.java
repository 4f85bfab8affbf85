package com.ff.framework.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.ff.framework.FApplication;

/**
 * 应用唯一的SharedPreferences文件
 */
public class FSharedPreference {

    private static final String FILE_NAME = "f_shared_preference";
    private static FSharedPreference sInstance;
    private final SharedPreferences mPreferences;

    private FSharedPreference(Context context) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized FSharedPreference getInstance() {
        if (sInstance == null) {
            sInstance = new FSharedPreference(FApplication.getAppContext());
        }
        return sInstance;
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
