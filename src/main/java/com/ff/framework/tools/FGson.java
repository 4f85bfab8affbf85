/*
 * Holds one default Gson instance, created when the class loads, for callers to share.
 */
package com.ff.framework.tools;

import com.google.gson.Gson;

/**
 * GSON
 */
public class FGson {
    private static Gson gson = new Gson();

    public static Gson get(){
        return gson;
    }
}
