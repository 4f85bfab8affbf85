/*
 * Lazily created singleton that reads and writes string values in one private preferences file.
 */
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

    public static synchronized FSharedPreference getInstance() {
        if (sInstance == null) {
            sInstance = new FSharedPreference();
        }
        return sInstance;
    }

    private SharedPreferences preferences() {
        // Fetched on each call through FApplication's Context, so the application must have been
        // created first.
        return FApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        preferences().edit().putString(key, value).apply();
    }
}
