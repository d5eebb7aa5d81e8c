// Stand-in for the app's server: its in-memory store. Seeded from stubs/api-data.json (lists by
// name), plus the state the calls change: users, tokens, SMS codes, captchas, collections,
// footprints, read notices and uploaded files.
package com.dormelix.stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static class User {
        public String id, phone, password, name, role, recommendNo, parentId = "", createAt;
        public String avatar = "", unionId = "", wxNickName = "";
    }

    /** A collection or a footprint: user, target type (1 store .. 6 news) and target id. */
    public static class Mark {
        public String id, userId, type, target, createAt;
    }

    public final String base;
    public final JsonObject data;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();      // token -> user id
    public final Map<String, String> smsCodes = new HashMap<>();    // type|phone -> code
    public final Map<String, String> captchas = new HashMap<>();    // uuid -> text
    public String lastCaptchaUuid;
    public final Map<String, String> wxPending = new HashMap<>();   // uniqueId -> unionId
    public final List<Mark> collections = new ArrayList<>();
    public final List<Mark> footprints = new ArrayList<>();
    public final Set<String> readNotices = new HashSet<>();         // userId|noticeId
    public final Map<String, byte[]> files = new HashMap<>();       // path -> bytes
    private int seq = 1000;

    Store(String json, String base) {
        this.base = base;
        data = JsonParser.parseString(json.replace("{base}", base)).getAsJsonObject();
        for (JsonObject car : list("cars")) {
            car.addProperty("minSystemPrice", price(car, "systemPrice", true));
            car.addProperty("maxSystemPrice", price(car, "systemPrice", false));
            car.addProperty("minGuidePrice", price(car, "guidePrice", true));
            car.addProperty("maxGuidePrice", price(car, "guidePrice", false));
        }
    }

    private static long price(JsonObject car, String key, boolean min) {
        long best = min ? Long.MAX_VALUE : 0;
        for (JsonElement v : car.getAsJsonArray("versions")) {
            long p = v.getAsJsonObject().get(key).getAsLong();
            best = min ? Math.min(best, p) : Math.max(best, p);
        }
        return best;
    }

    /** A seeded list by name (empty if absent); items are live objects. */
    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(name)) {
            for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public JsonObject find(String list, String id) {
        for (JsonObject o : list(list)) {
            if (o.has("id") && o.get("id").getAsString().equals(id)) return o;
        }
        return null;
    }

    public String nextId() {
        return String.valueOf(++seq);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    public User addUser(String phone, String password, String role) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password;
        u.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.role = role;
        u.recommendNo = "R" + u.id;
        u.createAt = now();
        users.put(u.id, u);
        return u;
    }

    public String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    /** Records that a logged-in user viewed a target; the latest view comes first. */
    public void addFootprint(User u, String type, String target) {
        if (u == null) return;
        Mark old = findMark(footprints, u, type, target);
        if (old != null) footprints.remove(old);
        footprints.add(0, mark(u, type, target));
    }

    public Mark mark(User u, String type, String target) {
        Mark m = new Mark();
        m.id = nextId();
        m.userId = u.id;
        m.type = type;
        m.target = target;
        m.createAt = now();
        return m;
    }

    public Mark findMark(List<Mark> marks, User u, String type, String target) {
        if (u == null) return null;
        for (Mark m : marks) {
            if (m.userId.equals(u.id) && m.type.equals(type) && m.target.equals(target)) return m;
        }
        return null;
    }

    /** "1" when the user collected the target, else "0". */
    public String inCollection(User u, String type, String target) {
        return findMark(collections, u, type, target) != null ? "1" : "0";
    }
}
