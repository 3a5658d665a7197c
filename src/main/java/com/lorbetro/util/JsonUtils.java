/*
 * Parses the API's JSON text with fastjson and turns every failure into a fixed default, so
 * callers never need to catch: 0 for ints, "" for text, null for arrays and beans, and an empty
 * list for lists. The three field readers share the object method, which parses the whole text
 * again on each call, so reading several fields means several parses.
 */
package com.lorbetro.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the older API's JSON answers (fastjson): one field of an object, or a bean or list of beans. */
public class JsonUtils {

    /**
     * Parses the text as one object; any runtime error fastjson throws, such as for malformed
     * text, gives null instead.
     */
    private static JSONObject object(String json) {
        try {
            return JSON.parseObject(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The field as an int; 0 when the text is no object or the field is missing. */
    public static int getIntFromJson(String json, String key) {
        JSONObject object = object(json);
        try {
            // The try also catches a field whose text cannot be read as a number, such as "abc",
            // which then reads as 0.
            return object == null ? 0 : object.getIntValue(key);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The field as text (an object or array as its JSON); "" when missing or not an object. */
    public static String getStringFromJson(String json, String key) {
        JSONObject object = object(json);
        String value = object == null ? null : object.getString(key);
        return value == null ? "" : value;
    }

    /** The field as an array; null when missing, not an array, or not an object. */
    public static JSONArray getJSONArrayFromJson(String json, String key) {
        JSONObject object = object(json);
        try {
            // Any error that getJSONArray throws for the field's value becomes null, the same
            // answer as a missing field.
            return object == null ? null : object.getJSONArray(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The object as a bean; null when the text is empty or not such an object. */
    public static <T> T toBean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The array as a list of beans; an empty list when the text is empty or not such an array. */
    public static <T> List<T> toListBean(String json, Class<T> clazz) {
        try {
            List<T> list = JSON.parseArray(json, clazz);
            // A null from parseArray becomes a new empty list, so callers can iterate the result
            // without a null check.
            return list == null ? new ArrayList<T>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<T>();
        }
    }
}
