// Stand-in for the app's server: one request as the handlers see it (query, form and JSON body
// parameters merged), plus small JSON helpers shared by the handler classes.
package com.dormelix.stub.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {

    /** A failed call: errorCode and message.message of the envelope. */
    public static class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Gson GSON = new Gson();

    public final Store store;
    public final String method, path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart files by field name; the file name is in params under the same name. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The JSON body, when there is one. */
    public JsonElement json;
    public String token;
    /** message.message of a successful answer. */
    public String message = "操作成功";

    Req(Store store, String method, String path) {
        this.store = store;
        this.method = method;
        this.path = path;
    }

    public String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    public int i(String key, int def) {
        try {
            return Integer.parseInt(p(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** NaN when absent or not a number. */
    public double d(String key) {
        try {
            return Double.parseDouble(p(key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The logged-in user, or null. */
    public Store.User optUser() {
        String id = token == null ? null : store.tokens.get(token);
        return id == null ? null : store.users.get(id);
    }

    /** The logged-in user; answers "-1" 未登录 without a valid token. */
    public Store.User user() {
        Store.User u = optUser();
        if (u == null) throw new ApiError("-1", "未登录");
        return u;
    }

    public static ApiError fail(String message) {
        return new ApiError("1", message);
    }

    /** The page asked by page/page_size (from 1, size 10); the whole list without page. */
    public <T> List<T> page(List<T> all) {
        if (p("page").isEmpty()) return all;
        int size = Math.max(1, i("page_size", 10));
        int from = (Math.max(1, i("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Case-insensitive "contains"; an empty needle matches all. */
    public static boolean like(String hay, String needle) {
        return needle.isEmpty() || (hay != null && hay.toLowerCase().contains(needle.toLowerCase()));
    }

    public static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A copy of the given keys of src (those it has). */
    public static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    /** A JSON object from key, value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], GSON.toJsonTree(kv[n + 1]));
        return o;
    }

    public static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** Great-circle distance in km. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
