// Stand-in for the app's server: the start and home-feed calls (splash, home page, home car list,
// banners, news classifies and news, hot sales, update check, unread notices, beta flag).
package com.dormelix.stub.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class HomeApi {

    static final String[] CAR_FIELDS = {"id", "thumbPath", "name", "activityType", "activityDeductionMoney", "type",
            "extensionMileage", "minSystemPrice", "maxSystemPrice", "minGuidePrice", "maxGuidePrice"};
    static final String[] GOODS_FIELDS = {"id", "imagePath", "goodsNo", "goodsName", "introduction", "marketPrice",
            "systemPrice", "purchasePrice", "salesNum"};
    static final String[] NEWS_FIELDS = {"id", "imagePath", "title", "introduction", "createAt"};

    private HomeApi() {
    }

    static void register(ApiServer api) {
        api.route("api/snapshot/appSplash", r -> Req.obj("splash", Req.s(r.store.data, "splash")));

        api.route("api/user/main/main", r -> {
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject s : storesByDistance(r)) {
                stores.add(Req.pick(s, "id", "storeName", "address", "distance", "logoPath", "typeStr", "description", "vehicleNum"));
            }
            List<JsonObject> brands = new ArrayList<>();
            for (JsonObject b : r.store.list("brands")) brands.add(Req.pick(b, "id", "brandName", "firstLetter", "brandIconPath"));
            List<JsonObject> teachers = new ArrayList<>(), students = new ArrayList<>(), goods = new ArrayList<>();
            for (JsonObject t : r.store.list("teachers")) {
                if ("1".equals(Req.s(t, "recommend"))) teachers.add(Req.pick(t, "id", "avatarPath", "name", "professionalTitle", "description"));
            }
            for (JsonObject s : r.store.list("students")) {
                if ("1".equals(Req.s(s, "recommend"))) students.add(Req.pick(s, "id", "avatarPath", "name", "occupation"));
            }
            for (JsonObject g : r.store.list("goods")) {
                if (g.getAsJsonArray("recommendedLocationIds").toString().contains("\"1\"")) goods.add(Req.pick(g, GOODS_FIELDS));
            }
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject n : newest(r.store.list("news"))) if (news.size() < 3) news.add(Req.pick(n, NEWS_FIELDS));
            return Req.obj("storeList", stores, "vehicleBrandList", brands,
                    "vehicleBasicListForMainVO", Req.obj("hotVehicleList", cars(r, "hot"), "newVehicleList", cars(r, "new"),
                            "expVehicleList", cars(r, "exp")),
                    "teacherList", teachers, "studentList", students, "goodsList", goods, "systemNewList", news);
        });

        api.route("api/user/main/mainWorthVehicleList", r -> Req.obj("vehicleList", r.page(cars(r, null))));

        api.route("api/user/systemBanner/position", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : r.store.list("banners")) {
                if (Req.s(b, "position").equals(r.p("position"))) out.add(Req.pick(b, "id", "imagePath", "position", "type", "typeStr", "target"));
            }
            return Req.obj("systemBannerList", out);
        });

        api.route("api/user/systemNewClassify/systemNewClassifies", r -> Req.obj("systemNewClassifyList", r.store.list("newsClassifies")));

        api.route("api/user/systemNew/systemNews", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : newest(r.store.list("news"))) {
                String classify = r.p("systemNewClassifyId");
                if ((classify.isEmpty() || classify.equals(Req.s(n, "classifyId"))) && Req.like(Req.s(n, "title"), r.p("systemNewTitleLike"))) {
                    out.add(Req.pick(n, NEWS_FIELDS));
                }
            }
            return Req.obj("systemNewList", r.page(out));
        });

        api.route("api/user/goods/hostGoodsList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : r.store.list("goods")) out.add(Req.pick(g, GOODS_FIELDS));
            out.sort(Comparator.comparingLong((JsonObject g) -> g.get("salesNum").getAsLong()).reversed());
            return r.page(out);
        });

        api.route("api/public/downloadApk/update", r -> r.store.data.getAsJsonObject("appVersion"));

        api.route("api/notice/noticeRead", r -> {
            Store.User u = r.optUser();
            int allRead = 1;
            for (JsonObject n : r.store.list("notices")) {
                if (u == null || !r.store.readNotices.contains(u.id + "|" + Req.s(n, "id"))) allRead = 0;
            }
            return Req.obj("noticeRead", allRead);
        });

        api.route("api/betaOrNot/beta", r -> r.store.data.getAsJsonObject("beta"));
    }

    /** Cars with the flag ("hot", "new", "exp") set, or all cars for null; car list fields. */
    static List<JsonObject> cars(Req r, String flag) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.list("cars")) {
            if (flag == null || "1".equals(Req.s(c, flag))) out.add(Req.pick(c, CAR_FIELDS));
        }
        return out;
    }

    /** Copies of the experience stores with distance (km, from the lat/lng sent) and vehicleNum, nearest first. */
    static List<JsonObject> storesByDistance(Req r) {
        double lat = r.d("lat"), lng = r.d("lng");
        boolean known = !Double.isNaN(lat) && !Double.isNaN(lng);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : r.store.list("stores")) {
            JsonObject c = s.deepCopy();
            c.addProperty("vehicleNum", s.getAsJsonArray("vehicleIds").size());
            c.addProperty("distance", known ? String.format(Locale.US, "%.2f",
                    Req.km(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble())) : "");
            out.add(c);
        }
        if (known) {
            out.sort(Comparator.comparingDouble((JsonObject c) -> Double.parseDouble(Req.s(c, "distance"))));
        }
        return out;
    }

    /** Items sorted by createAt, newest first. */
    static List<JsonObject> newest(List<JsonObject> items) {
        items.sort(Comparator.comparing((JsonObject o) -> Req.s(o, "createAt")).reversed());
        return items;
    }
}
