// Stand-in for the app's server: notices, search, goods/car/lecturer/student/news lists and
// details, collections, footprints, share parameters, and the web pages the answers point at.
package com.dormelix.stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ContentApi {

    /** Collect/share type -> seeded list, field prefix in collection lists, page kind. */
    static final String[][] TYPES = {{"1", "stores", "experienceStore", "store"}, {"2", "goods", "goods", "goods"},
            {"3", "cars", "vehicle", "car"}, {"4", "teachers", "academicTeacher", "teacher"},
            {"5", "students", "academicStudent", "student"}, {"6", "news", "systemNew", "news"}};

    private ContentApi() {
    }

    static void register(ApiServer api) {
        api.route("api/notice/getNotices", r -> {
            Store.User u = r.optUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : HomeApi.newest(r.store.list("notices"))) {
                JsonObject o = Req.pick(n, "id", "title", "createAt");
                o.addProperty("read", u != null && r.store.readNotices.contains(u.id + "|" + Req.s(n, "id")) ? 1 : 0);
                out.add(o);
            }
            return Req.obj("noticeList", r.page(out));
        });

        api.route("api/notice/getOneById", r -> {
            JsonObject n = need(r, "notices", r.p("id"));
            Store.User u = r.optUser();
            if (u != null) r.store.readNotices.add(u.id + "|" + r.p("id"));
            JsonObject o = Req.pick(n, "id", "title", "createAt");
            o.addProperty("contentAddPath", Req.s(n, "content")); // the app loads it as HTML
            return o;
        });

        api.route("api/user/hotSearch/hotSearchList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : r.store.list("hotSearches")) out.add(Req.pick(h, "id", "keyWord", "type", "target", "clickNum"));
            out.sort(Comparator.comparingInt((JsonObject h) -> h.get("clickNum").getAsInt()).reversed());
            return Req.obj("hotSearchList", out);
        });

        api.route("api/user/hotSearch/clickHotSearch", r -> {
            JsonObject h = need(r, "hotSearches", r.p("id"));
            h.addProperty("clickNum", h.get("clickNum").getAsInt() + 1);
            return Req.pick(h, "id", "keyWord", "type", "target", "clickNum");
        });

        api.route("api/user/search", r -> {
            String q = r.p("nameLike");
            return Req.obj("experienceStoreNum", stores(r, q).size(), "vehicleNum", cars(r, q).size(),
                    "goodsNum", goods(r, q, "", "").size(), "teacherNum", people(r, "teachers", q, "").size(),
                    "studentNum", people(r, "students", q, "").size(), "newsNum", countNews(r, q));
        });

        api.route("api/user/experienceCenter/experienceStoreList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : r.page(stores(r, r.p("search")))) {
                JsonObject o = Req.pick(s, "id", "storeName", "vehicleNum", "logoPath", "address", "distance");
                List<JsonObject> cars = new ArrayList<>();
                for (JsonElement id : s.getAsJsonArray("vehicleIds")) {
                    cars.add(Req.pick(r.store.find("cars", id.getAsString()), "id", "thumbPath", "name"));
                }
                o.add("vehicleList", Req.GSON.toJsonTree(cars));
                out.add(o);
            }
            return Req.obj("storeList", out);
        });

        api.route("api/user/goods/goodsList", r -> {
            List<JsonObject> out = goods(r, r.p("keyword"), r.p("goodsClassifyId"), r.p("recommendedLocation"));
            String sort = r.p("sortType");
            String key = "2".equals(sort) || "3".equals(sort) ? "salesNum" : "4".equals(sort) || "5".equals(sort) ? "systemPrice" : null;
            if (key != null) {
                Comparator<JsonObject> by = Comparator.comparingDouble((JsonObject g) -> g.get(key).getAsDouble());
                out.sort("3".equals(sort) || "5".equals(sort) ? by.reversed() : by);
            }
            return Req.obj("goodsList", r.page(out));
        });

        api.route("api/user/experienceCenter/allVehicleList", r -> Req.obj("vehicleList", r.page(cars(r, r.p("search")))));

        api.route("api/user/academicTeacher/academicTeachers", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : people(r, "teachers", r.p("nameLike"), r.p("recommend"))) {
                out.add(Req.pick(t, "id", "avatarPath", "name", "professionalTitle", "description"));
            }
            return Req.obj("academicTeacherList", r.page(out));
        });

        api.route("api/user/academicStudent/academicStudents", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : people(r, "students", r.p("nameLike"), r.p("recommend"))) {
                out.add(Req.pick(s, "id", "avatarPath", "name", "occupation"));
            }
            return Req.obj("academicStudentList", r.page(out));
        });

        api.route("api/user/systemNew/getInfoById", r -> detail(r, "6",
                Req.pick(need(r, "news", r.p("id")), "id", "title", "author", "source", "createAt", "introduction", "imagePath"),
                "descriptionAddPath", null));
        api.route("api/user/academicTeacher/infoById", r -> detail(r, "4",
                Req.pick(need(r, "teachers", r.p("id")), "id", "avatarPath", "name", "professionalTitle", "description"),
                "informationAndPath", need(r, "teachers", r.p("id"))));
        api.route("api/user/academicStudent/infoById", r -> detail(r, "5",
                Req.pick(need(r, "students", r.p("id")), "id", "avatarPath", "name", "genderStr", "occupation", "credential", "nativePlace"),
                "informationAddPath", need(r, "students", r.p("id"))));

        api.route("api/user/collection/addCollection", r -> {
            Store.User u = r.user();
            need(r, type(r)[1], r.p("target"));
            if (r.store.findMark(r.store.collections, u, r.p("type"), r.p("target")) != null) throw Req.fail("已收藏");
            r.store.collections.add(0, r.store.mark(u, r.p("type"), r.p("target")));
            r.message = "收藏成功";
            return null;
        });

        api.route("api/user/collection/giveUpCollection", r -> {
            Store.Mark m = r.store.findMark(r.store.collections, r.user(), r.p("type"), r.p("target"));
            if (m == null) throw Req.fail("未收藏");
            r.store.collections.remove(m);
            r.message = "取消收藏成功";
            return null;
        });

        api.route("api/user/collection/collections", r -> marks(r, r.store.collections, "collection"));
        api.route("api/user/footprint/footprints", r -> marks(r, r.store.footprints, "footprint"));

        api.route("api/user/share/getAppShareParams", r -> {
            if ("8".equals(r.p("type"))) {
                Store.User u = r.user();
                return Req.obj("title", "邀请您注册", "content", "注册时填写邀请码 " + u.recommendNo + " 成为我的好友",
                        "imagePath", r.store.base + "img/invite.png", "url", r.store.base + "page/invite/" + u.recommendNo);
            }
            String[] t = type(r);
            JsonObject o = need(r, t[1], r.p("target"));
            return Req.obj("title", first(o, "title", "name", "storeName", "goodsName"),
                    "content", first(o, "introduction", "description", "occupation", "levelStr"),
                    "imagePath", first(o, "imagePath", "thumbPath", "avatarPath", "logoPath"),
                    "url", r.store.base + "page/" + t[3] + "/" + r.p("target"));
        });

        api.route("page/", r -> {
            String[] part = r.path.split("/");
            String title, body;
            if (part.length == 2 && r.store.data.getAsJsonObject("pages").has(part[1])) {
                title = "about".equals(part[1]) ? "关于我们" : "注册协议";
                body = Req.s(r.store.data.getAsJsonObject("pages"), part[1]);
            } else if (part.length == 3 && "invite".equals(part[1])) {
                title = "好友邀请";
                body = "<p>邀请码：" + part[2] + "</p>";
            } else {
                String list = null;
                for (String[] t : TYPES) if (part.length == 3 && t[3].equals(part[1])) list = t[1];
                JsonObject o = list == null ? null : r.store.find(list, part[2]);
                if (o == null) throw Req.fail("页面不存在");
                title = first(o, "title", "name", "storeName", "goodsName");
                body = first(o, "content", "description");
            }
            return new ApiServer.Raw("text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    static JsonObject need(Req r, String list, String id) {
        JsonObject o = r.store.find(list, id);
        if (o == null) throw Req.fail("内容不存在");
        return o;
    }

    static String[] type(Req r) {
        for (String[] t : TYPES) if (t[0].equals(r.p("type"))) return t;
        throw Req.fail("类型错误");
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!Req.s(o, k).isEmpty()) return Req.s(o, k);
        return "";
    }

    /** A detail answer: the picked fields, its web page (or the HTML of html, for screens that load it as HTML), inCollection, and a footprint of the viewer. */
    private static JsonObject detail(Req r, String type, JsonObject o, String pageKey, JsonObject html) {
        String id = r.p("id");
        Store.User u = r.optUser();
        o.addProperty(pageKey, html != null ? Req.s(html, "content") : r.store.base + "page/" + TYPES[Integer.parseInt(type) - 1][3] + "/" + id);
        o.addProperty("inCollection", r.store.inCollection(u, type, id));
        r.store.addFootprint(u, type, id);
        return o;
    }

    /** The user's collections or footprints of one type, under e.g. "collectionGoodsList". */
    private static JsonObject marks(Req r, List<Store.Mark> marks, String kind) {
        Store.User u = r.user();
        String[] t = type(r);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Mark m : marks) {
            JsonObject e = r.store.find(t[1], m.target);
            if (!m.userId.equals(u.id) || !m.type.equals(t[0]) || e == null) continue;
            JsonObject o = new JsonObject();
            // e.g. goodsName, goodsImagePath, vehicleName, experienceStoreName (from storeName)
            for (String k : e.keySet()) {
                if (!e.get(k).isJsonPrimitive() || "content".equals(k)) continue;
                String f = "1".equals(t[0]) && k.startsWith("store") ? k.substring(5) : k;
                o.add(f.startsWith(t[2]) ? f : t[2] + Character.toUpperCase(f.charAt(0)) + f.substring(1), e.get(k));
            }
            for (String k : new String[]{"occupation", "createAt"}) if (e.has(k)) o.add(k, e.get(k));
            o.addProperty("id", m.id);
            o.addProperty("target", m.target);
            o.addProperty("type", m.type);
            o.addProperty("markAt", m.createAt);
            out.add(o);
        }
        JsonObject data = new JsonObject();
        data.add(kind + Character.toUpperCase(t[2].charAt(0)) + t[2].substring(1) + "List", Req.GSON.toJsonTree(r.page(out)));
        return data;
    }

    private static List<JsonObject> stores(Req r, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : HomeApi.storesByDistance(r)) {
            if (Req.like(Req.s(s, "storeName"), q) || Req.like(Req.s(s, "address"), q)) out.add(s);
        }
        return out;
    }

    private static List<JsonObject> cars(Req r, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : HomeApi.cars(r, null)) if (Req.like(Req.s(c, "name"), q)) out.add(c);
        return out;
    }

    /** Goods matching the keyword, a classify (any level) and a recommended location; empty ones match all. */
    private static List<JsonObject> goods(Req r, String q, String classify, String location) {
        Set<String> leaves = new HashSet<>();
        if (!classify.isEmpty()) collect(r.store.data.getAsJsonArray("goodsClassifications"), classify, false, leaves);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.store.list("goods")) {
            boolean text = Req.like(Req.s(g, "goodsName"), q) || Req.like(Req.s(g, "goodsNo"), q);
            boolean inClassify = classify.isEmpty() || leaves.contains(Req.s(g, "classifyId"));
            boolean inLocation = location.isEmpty() || g.getAsJsonArray("recommendedLocationIds").toString().contains("\"" + location + "\"");
            if (text && inClassify && inLocation) out.add(Req.pick(g, HomeApi.GOODS_FIELDS));
        }
        return out;
    }

    private static void collect(Iterable<JsonElement> nodes, String id, boolean under, Set<String> into) {
        if (nodes == null) return;
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            boolean in = under || Req.s(n, "id").equals(id);
            if (in) into.add(Req.s(n, "id"));
            collect(n.getAsJsonArray("goodsClassifyHasSonVOS"), id, in, into);
        }
    }

    /** Lecturers or students matching the name, and recommend "1" when asked. */
    private static List<JsonObject> people(Req r, String list, String q, String recommend) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.store.list(list)) {
            if (Req.like(Req.s(p, "name"), q) && (recommend.isEmpty() || recommend.equals(Req.s(p, "recommend")))) out.add(p);
        }
        return out;
    }

    private static int countNews(Req r, String q) {
        int n = 0;
        for (JsonObject o : r.store.list("news")) if (Req.like(Req.s(o, "title"), q)) n++;
        return n;
    }
}
