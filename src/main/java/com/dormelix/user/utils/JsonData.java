package com.dormelix.user.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Read-only view over a JSON object or array. Missing members read as null (optJson), "" (optString)
 * or 0 (optInt, optDouble), so callers never see an exception.
 */
public class JsonData {

    private final Object value;

    private JsonData(Object value) {
        this.value = value;
    }

    /** Null or text that is not a JSON object/array gives an empty object. */
    public static JsonData create(String json) {
        if (json != null) {
            try {
                JsonData data = wrap(new JSONTokener(json).nextValue());
                if (data != null) {
                    return data;
                }
            } catch (JSONException ignored) {
                // falls through to the empty object
            }
        }
        return new JsonData(new JSONObject());
    }

    private static JsonData wrap(Object v) {
        return v instanceof JSONObject || v instanceof JSONArray ? new JsonData(v) : null;
    }

    private static String text(Object v) {
        return v == null || v == JSONObject.NULL ? "" : v.toString();
    }

    private Object opt(String key) {
        return value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
    }

    private Object opt(int index) {
        return value instanceof JSONArray ? ((JSONArray) value).opt(index) : null;
    }

    /** The object or array under key, or null when absent or not an object/array. */
    public JsonData optJson(String key) {
        return wrap(opt(key));
    }

    public JsonData optJson(int index) {
        return wrap(opt(index));
    }

    public String optString(String key) {
        return text(opt(key));
    }

    public String optString(int index) {
        return text(opt(index));
    }

    /** Numbers and numeric text ("0") are read; anything else is 0. */
    public int optInt(String key) {
        return value instanceof JSONObject ? ((JSONObject) value).optInt(key) : 0;
    }

    public double optDouble(String key) {
        return value instanceof JSONObject ? ((JSONObject) value).optDouble(key, 0) : 0;
    }

    /** Element count of an array, key count of an object. */
    public int length() {
        return value instanceof JSONArray ? ((JSONArray) value).length() : ((JSONObject) value).length();
    }
}
