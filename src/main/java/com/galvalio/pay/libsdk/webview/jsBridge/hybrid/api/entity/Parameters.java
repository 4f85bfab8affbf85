/*
 * Wraps a JSON object and reads its fields through lenient getters. When a key is missing or holds
 * the wrong type, they print the stack trace instead of throwing: arrays, objects and maps come
 * back as null and strings as an empty string. The success and error callback ids are read from
 * fixed keys through the same string getter.
 */
package com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class Parameters {

    private JSONObject mJSONObject;

    /**
     * Keeps the given reference rather than a copy, so later changes to that object show through
     * the getters.
     */
    public Parameters(JSONObject jsonObject) {
        mJSONObject = jsonObject;
    }

    public JSONArray getJSONArray(String key) {
        try {
            return mJSONObject.getJSONArray(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONObject getJSONObject(String key) {
        try {
            return mJSONObject.getJSONObject(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the key is missing or is not an object; otherwise each value is stored in
     * its string form, so {"a":1,"b":true} becomes a map from "a" to "1" and from "b" to "true".
     */
    public Map getMap(String key) {
        JSONObject jsonObject = getJSONObject(key);
        Map map = null;
        if (jsonObject != null) {
            map = new HashMap(jsonObject.length());
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String mapKey = (String) iterator.next();
                // If a read fails, the entry still goes in, with an empty string as its value.
                String mapValue = "";
                try {
                    mapValue = jsonObject.getString(mapKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put(mapKey, mapValue);
            }
        }
        return map;
    }

    public String getString(String key) {
        try {
            return mJSONObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing key yields an empty string rather than null, so callers cannot tell a missing
        // field from an empty one.
        return "";
    }

    public String getSuccessCallback() {
        return getString("successCallbackId");
    }

    public String getErrorCallback() {
        return getString("errorCallbackId");
    }

    public String getJsonString() {
        if(!(mJSONObject instanceof JSONObject)) {
            return mJSONObject.toString();
        }
        // Serialization goes through the instrumentation helper, not a plain toString call on the
        // object.
        String jsonString = NBSJSONObjectInstrumentation.toString((JSONObject)mJSONObject);
        return jsonString;
    }
}
