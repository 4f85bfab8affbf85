/*
 * JSON helpers built on Gson and org.json, with calls routed through NBS instrumentation wrappers.
 * The shared gson field registers a factory that turns JSON null strings into "" on read. object
 * and getList use that field, while beanToJson and getJsonBean build a plain Gson on each call, so
 * null strings stay null there. Most helpers catch errors, print them, and return null or skip the
 * item. getList catches errors only per element and still throws if the input does not parse as an
 * array. getlistForJson turns each array element back into text and passes it to getMapForJson.
 */
package com.ff.framework.tools;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 描述：这个JSON工具类使用GSON解析
 */
@NBSInstrumented
public class JsonUtils {

    /**
     * Only String goes through the factory. For every other type create returns null, so Gson
     * falls back to its default adapters.
     */
    private static Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

    /**
     * @param json  string
     * @param cls  class
     * @return obj
     */
    public static <T> T object(String json, Class<T> cls) {
        // A JSON null for a String field becomes "" here, so {"a":null} leaves field a as an empty
        // string rather than null.
        return NBSGsonInstrumentation.fromJson(gson, json, cls);
    }

    /**
     * 
     * @param bean  bean
     * @return json
     */
    public static String beanToJson(Object bean) {
        // A fresh default Gson leaves fields whose value is null out of the output.
        return NBSGsonInstrumentation.toJson(new Gson(), bean);
    }

    /**
     * 取出JSON中key对应的值
     * 
     * @param obj  json字符串
     * @param key  键
     * @return String
     */
    public static String toObject(String obj, String key) {
        // Stays null when obj is null. A missing key makes get throw JSONException, which is
        // caught, so null is returned. A JSON null value comes back as the string "null".
        String toobj = null;
        try {
            if (obj != null) {
                toobj = NBSJSONObjectInstrumentation.init(obj).get(key).toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toobj;
    }

    /**
     * 获取对象的列表数据
     * 
     * @param jsonString ：json字符串
     * @param cls  ：class泛型
     * @return
     */
    public static <T> List<T> getList(String jsonString, Class<T> cls) {
        JsonParser parser = new JsonParser();// 新建JSON解析器
        JsonElement el = parser.parse(jsonString);// 将JSON的String 转成一个JsonElement对象
        List<T> data = new ArrayList<T>();
        // 拿到了JSON对象的数组
        JsonArray jsonArray = el.getAsJsonArray();
        // 解析数组中的每个JSON对象，并加入到data列表
        for (JsonElement json : jsonArray) {
            // A failing element is printed and dropped, so the result can be shorter than the
            // array.
            try {
                data.add(NBSGsonInstrumentation.fromJson(gson, json, cls));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getJsonBean(String jsonString, Class<T> cls) {
        T t = null;
        try {
            // Any failure, malformed JSON included, is swallowed without output and returns null.
            // With a plain Gson, null strings are not turned into "".
            t = NBSGsonInstrumentation.fromJson(new Gson(), jsonString, cls);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * 将JSON的键值转成Map
     *
     * @param jsonStr
     * @return
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = NBSJSONObjectInstrumentation.init(jsonStr);
            JSONArray jsonArray = new JSONArray();

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                // Values keep their org.json types: nested objects stay JSONObject or JSONArray,
                // and nulls become JSONObject.NULL, not Java null.
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }

            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", e.toString());
        }
        // Reached only on an error, so callers get null rather than an empty map.
        return null;

    }

    /**
     * 将JSON数组转成Map列表
     *
     * @param jsonStr
     * @return
     */
    public static List<Map<String, Object>> getlistForJson(String jsonStr) {
        try {
            JSONArray jsonArray = NBSJSONArrayInstrumentation.init(jsonStr);
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // A non-object element such as a number makes this cast throw. The catch then
                // drops the whole list and returns null.
                JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                list.add(getMapForJson(NBSJSONObjectInstrumentation.toString(jsonObj)));
            }

            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public static class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            // The null token is consumed before "" is returned. Otherwise the reader would stay on
            // it and the next read would fail.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";// null转为空字符串
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Writing keeps null as JSON null, so only reading maps null to "".
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

    // 将JSON中为null的字符串解析成空字符串
    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            Class<T> rawType = (Class<T>) type.getRawType();
            // The raw class is compared by identity, so only String itself gets the null-to-empty
            // adapter.
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringNullAdapter();
        }
    }

    /**
     * 获取JSON类型
     *
     * @param json json字符串
     */
    public static String getJSONType(String json) {
        // Both null and empty input report "error".
        if (TextUtils.isEmpty(json)) {
            return "error";
        }

        // Only the first character decides. Leading whitespace gives "error", while "{bad" still
        // gives "object".
        String jsonStr = json.substring(0, 1);
        char[] charArr = jsonStr.toCharArray();
        char charJSON = charArr[0];

        if (charJSON == '{') {
            return "object";
        } else if (charJSON == '[') {
            return "array";
        } else {
            return "error";
        }
    }


}
