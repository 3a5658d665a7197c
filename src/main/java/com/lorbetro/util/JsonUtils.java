package com.lorbetro.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the older API's JSON answers: one field of an object, or a bean or list of beans by Gson. */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /** The field as an int; 0 when the text is no object or the field is missing. */
    public static int getIntFromJson(String json, String key) {
        try {
            return new JSONObject(json).optInt(key, 0);
        } catch (JSONException e) {
            return 0;
        }
    }

    /** The field as text (an object or array as its JSON); "" when missing or not an object. */
    public static String getStringFromJson(String json, String key) {
        try {
            return new JSONObject(json).optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }

    /** The field as a fastjson array (what its callers walk); null when missing, not an array, or not an object. */
    public static com.alibaba.fastjson.JSONArray getJSONArrayFromJson(String json, String key) {
        try {
            return com.alibaba.fastjson.JSON.parseObject(json).getJSONArray(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The object as a bean; null when the text is empty or not such an object. */
    public static <T> T toBean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The array as a list of beans; an empty list when the text is empty or not such an array. */
    public static <T> List<T> toListBean(String json, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(GSON.fromJson(array.get(i).toString(), clazz));
            }
        } catch (JSONException e) {
            return list;
        } catch (RuntimeException e) {
            return list;
        }
        return list;
    }
}
