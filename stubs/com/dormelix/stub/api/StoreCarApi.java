// Stand-in for the app's server: the experience-store and car calls (store tab, filtered car
// lists, store detail, service points, store choice, brands, car detail with a footprint, filter
// fields, the area tree, store car activities, recommended goods locations), and the charging
// stations' own server (query_stations_info.aspx: a bare JSON array, no envelope).
package com.dormelix.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class StoreCarApi {

    private StoreCarApi() {
    }

    static void register(ApiServer api) {
        api.route("api/user/experienceCenter/experienceCenter", r -> {
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject s : HomeApi.storesByDistance(r)) {
                stores.add(Req.pick(s, "id", "storeName", "logoPath", "address", "distance", "vehicleNum"));
            }
            Store.User u = r.optUser();
            List<JsonObject> seen = new ArrayList<>();
            for (Store.Mark m : r.store.footprints) {
                JsonObject c = u != null && m.userId.equals(u.id) && "3".equals(m.type) ? r.store.find("cars", m.target) : null;
                if (c == null) continue;
                JsonObject f = Req.obj("target", m.target);
                for (String k : new String[]{"name", "thumbPath", "minSystemPrice", "maxSystemPrice", "minGuidePrice",
                        "maxGuidePrice", "type", "extensionMileage"}) {
                    f.add("vehicle" + Character.toUpperCase(k.charAt(0)) + k.substring(1), c.get(k));
                }
                seen.add(f);
            }
            return Req.obj("storeList", stores, "vehicleFootprints", seen);
        });

        api.route("api/user/experienceCenter/experienceCenterVehicleList", r -> {
            JsonObject range = null;
            for (JsonObject p : r.store.list("priceRanges")) if (Req.s(p, "priceRange").equals(r.p("priceRange"))) range = p;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.store.list("cars")) {
                long price = c.get("minSystemPrice").getAsLong();
                if (!eq(c, "type", r.p("type")) || !eq(c, "brandId", r.p("brandId")) || !eq(c, "level", r.p("level"))) continue;
                if (range != null && (price < range.get("min").getAsLong() || price >= range.get("max").getAsLong())) continue;
                if (!r.p("districtId").isEmpty() && !soldIn(r, c, r.p("districtId"))) continue;
                out.add(Req.pick(c, HomeApi.CAR_FIELDS));
            }
            return Req.obj("vehicleList", r.page(out));
        });

        // The store tab's header lists: "1000" the hot cars, otherwise the cars of that vehicle type.
        api.route("api/user/experienceCenter/vehicleList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.store.list("cars")) {
                if ("1000".equals(r.p("type")) ? "1".equals(Req.s(c, "hot")) : eq(c, "type", r.p("type"))) out.add(Req.pick(c, HomeApi.CAR_FIELDS));
            }
            return Req.obj("vehicleList", r.page(out));
        });

        api.route("api/user/experienceCenter/experienceStoreDetail", r -> {
            JsonObject s = store(r, r.p("storeId"));
            Store.User u = r.optUser();
            List<JsonObject> sale = new ArrayList<>(), banners = new ArrayList<>();
            for (JsonObject c : carsOf(r, s)) {
                JsonObject o = Req.pick(c, "id", "name", "thumbPath", "minSystemPrice", "maxSystemPrice", "minGuidePrice",
                        "maxGuidePrice", "activityType", "activityDeductionMoney");
                o.addProperty("preferential", "1".equals(Req.s(c, "activityType")) ? "0" : "1");
                o.addProperty("description", Req.s(c, "levelStr") + (Req.s(c, "extensionMileage").isEmpty() ? "" : "，续航" + Req.s(c, "extensionMileage") + "km"));
                sale.add(o);
                if (!"1".equals(Req.s(c, "activityType"))) banners.add(Req.obj("imagePath", Req.s(c, "thumbPath"), "type", "1", "target", Req.s(c, "id")));
            }
            JsonObject closest = null;
            int near = 0;
            for (JsonObject p : servicePoints(r, s.get("lat").getAsDouble(), s.get("lng").getAsDouble())) {
                if (closest == null) closest = p;
                if (Double.parseDouble(Req.s(p, "distance")) <= 50) near++;
            }
            JsonObject vo = Req.obj("experienceStoreName", Req.s(s, "storeName"), "experienceStoreTypeStr", Req.s(s, "typeStr"),
                    "experienceStorePictureList", new String[]{Req.s(s, "logoPath")}, "serviceStoreNum", near,
                    "closestServiceName", closest == null ? "" : Req.s(closest, "serviceStoreName"),
                    "collect", r.store.inCollection(u, "1", Req.s(s, "id")));
            for (String k : new String[]{"address", "businessHoursStart", "businessHoursEnd", "contactName", "contactPhone",
                    "distance", "lat", "lng", "score", "vehicleNum"}) {
                vo.add(k, s.get(k));
            }
            r.store.addFootprint(u, "1", Req.s(s, "id"));
            return Req.obj("experienceStoreDetailVO", vo, "bannerList", banners, "vehicleActivityList", activities(r, s),
                    "vehicleForSaleList", r.page(sale));
        });

        api.route("query_stations_info.aspx", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : r.store.list("chargingStations")) {
                out.add(Req.obj("stationName", Req.s(s, "name"), "address", Req.s(s, "address"),
                        "stationLat", Req.s(s, "lat"), "stationLng", Req.s(s, "lng")));
            }
            return new ApiServer.Raw("application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        });

        api.route("api/user/experienceCenter/serviceStore",
                r -> Req.obj("serviceStoreList", servicePoints(r, r.d("lat"), r.d("lng"))));

        api.route("api/user/experienceCenter/moreStore", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : HomeApi.storesByDistance(r)) {
                if (has(s, r.p("vehicleBasicId"))) out.add(Req.pick(s, "id", "storeName", "logoPath", "address", "distance"));
            }
            return Req.obj("storeList", r.page(out));
        });

        api.route("api/user/vehicleBrand/allEffectiveVehicleBrand", r -> {
            List<JsonObject> brands = r.store.list("brands");
            brands.sort(Comparator.comparing((JsonObject b) -> Req.s(b, "firstLetter")));
            return Req.obj("vehicleBrandList", brands);
        });

        api.route("api/user/experienceCenter/vehicleDetails", r -> {
            JsonObject c = ContentApi.need(r, "cars", r.p("vehicleBasicId"));
            String id = Req.s(c, "id");
            JsonObject s = null;
            if (!r.p("storeId").isEmpty()) {
                s = store(r, r.p("storeId"));
            } else {
                for (JsonObject o : HomeApi.storesByDistance(r)) if (s == null && has(o, id)) s = o;
            }
            JsonObject basic = Req.pick(c, "name", "minGuidePrice", "maxGuidePrice", "levelStr", "type", "extensionMileage",
                    "batteryCapacity", "commonChargeTime", "rapidChargeTime", "displacement");
            basic.add("images", Req.GSON.toJsonTree(new String[]{Req.s(c, "thumbPath")}));
            basic.add("thumbUrl", c.get("thumbPath"));
            basic.add("contentPath", c.get("content"));
            List<JsonObject> versions = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("versions")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.add("activityType", c.get("activityType"));
                v.add("activityDeductionMoney", c.get("activityDeductionMoney"));
                versions.add(v);
            }
            Store.User u = r.optUser();
            r.store.addFootprint(u, "3", id);
            return Req.obj("basicDetail", basic, "versionList", versions, "collect", r.store.inCollection(u, "3", id),
                    "store", s == null ? null : Req.pick(s, "id", "storeName", "logoPath", "address", "distance", "contactPhone"));
        });

        api.route("api/manager/searchParams", r -> {
            List<JsonObject> ranges = new ArrayList<>();
            for (JsonObject p : r.store.list("priceRanges")) ranges.add(Req.pick(p, "priceRange", "priceRangeStr"));
            return Req.obj("priceRangeList", ranges, "vehicleLevelList", r.store.list("vehicleLevels"),
                    "vehicleTypeList", r.store.list("vehicleTypes"));
        });

        api.route("api/area/allArea", r -> r.store.data.get("areas"));

        api.route("api/user/experienceCenter/vehicleActivityList",
                r -> Req.obj("vehicleActivityList", r.page(activities(r, store(r, r.p("storeId"))))));

        api.route("api/user/recommendedLocation/allRecommendedLocation", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : r.store.list("recommendedLocations")) if (eq(l, "built", r.p("built"))) out.add(l);
            return Req.obj("recommendedLocationList", out);
        });
    }

    /** True when the wanted value is empty or equals the field. */
    static boolean eq(JsonObject o, String key, String want) {
        return want.isEmpty() || want.equals(Req.s(o, key));
    }

    /** An experience store with distance and vehicleNum, or fails. */
    static JsonObject store(Req r, String id) {
        for (JsonObject s : HomeApi.storesByDistance(r)) if (Req.s(s, "id").equals(id)) return s;
        throw Req.fail("门店不存在");
    }

    static boolean has(JsonObject store, String carId) {
        return store.getAsJsonArray("vehicleIds").toString().contains("\"" + carId + "\"");
    }

    private static List<JsonObject> carsOf(Req r, JsonObject store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.list("cars")) if (has(store, Req.s(c, "id"))) out.add(c);
        return out;
    }

    /** Whether a store in this province, city or district has the car. */
    private static boolean soldIn(Req r, JsonObject car, String area) {
        for (JsonObject s : r.store.list("stores")) {
            boolean in = area.equals(Req.s(s, "districtId")) || area.equals(Req.s(s, "cityId")) || area.equals(Req.s(s, "provinceId"));
            if (in && has(s, Req.s(car, "id"))) return true;
        }
        return false;
    }

    /** The store's cars with an activity (activityType other than "1"). */
    private static List<JsonObject> activities(Req r, JsonObject store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : carsOf(r, store)) {
            if ("1".equals(Req.s(c, "activityType"))) continue;
            long deposit = Long.MAX_VALUE;
            for (JsonElement v : c.getAsJsonArray("versions")) deposit = Math.min(deposit, v.getAsJsonObject().get("deposit").getAsLong());
            JsonObject o = Req.pick(c, "id", "name", "thumbPath", "activityDeductionMoney");
            o.addProperty("deposit", deposit);
            o.addProperty("description", "到店订车，定金" + deposit + "抵" + Req.s(c, "activityDeductionMoney") + "元");
            out.add(o);
        }
        return out;
    }

    /** Copies of the service points with distance from the point given (when known), nearest first. */
    private static List<JsonObject> servicePoints(Req r, double lat, double lng) {
        List<JsonObject> out = new ArrayList<>();
        boolean known = !Double.isNaN(lat) && !Double.isNaN(lng);
        for (JsonObject p : r.store.list("serviceStores")) {
            JsonObject c = p.deepCopy();
            c.addProperty("distance", known ? String.format(Locale.US, "%.2f",
                    Req.km(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble())) : "");
            out.add(c);
        }
        if (known) out.sort(Comparator.comparingDouble((JsonObject c) -> Double.parseDouble(Req.s(c, "distance"))));
        return out;
    }
}
