// Stand-in for the app's server: test drives and car reservations (submit, list, detail, cancel,
// refund, rating), the payment parameters for the Alipay and WeChat clients, and the coupons usable
// on a reservation. No payment is ever confirmed here: a reservation stays unpaid (status 1).
// Its state lives in the store's data as lists (created on first use) of per-user records.
package com.dormelix.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OrderApi {

    private static final Map<String, String> DRIVE_STATUS = new HashMap<>();

    static {
        String[] s = {"12", "未接单", "13", "已接单", "19", "已拒绝", "5", "已完成", "9", "已取消"};
        for (int n = 0; n < s.length; n += 2) DRIVE_STATUS.put(s[n], s[n + 1]);
    }

    private OrderApi() {
    }

    static void register(ApiServer api) {
        api.route("api/user/testDriver/apply", r -> {
            JsonObject o = booking(r, "testDrives", "testDriverAt", "testDriverAt", "试驾时间");
            o.addProperty("status", "12");
            o.addProperty("statusStr", DRIVE_STATUS.get("12"));
            o.add("orderStatusChangeList", Req.arr(Arrays.asList(Req.obj("status", "12", "date", Store.now()))));
            table(r, "testDrives").add(o);
            r.message = "试驾预约成功";
            return Req.s(o, "id");
        });

        api.route("api/user/testDriver/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : mine(r, "testDrives")) if (inStatus(o, r.p("status"))) out.add(o);
            return Req.obj("orderList", r.page(out));
        });

        api.route("api/user/testDriver/detail", r -> own(r, "testDrives", r.p("orderId")));

        api.route("api/user/testDriver/cancelOrder", r -> {
            JsonObject o = own(r, "testDrives", r.p("orderId"));
            if (r.p("cancelReason").isEmpty()) throw Req.fail("请选择取消原因");
            move(o, "9", "12");
            o.addProperty("statusStr", DRIVE_STATUS.get("9"));
            o.addProperty("cancelReason", r.p("cancelReason"));
            o.addProperty("remark", r.p("remark"));
            r.message = "取消成功";
            return null;
        });

        api.route("api/user/vehicleReserve/submit", r -> {
            JsonObject o = booking(r, "reservations", "takeVehicleAt", "takeVehicleTime", "取车时间");
            BigDecimal deposit = money(o.get("deposit")), off = BigDecimal.ZERO;
            String couponId = r.p("discountRecordId");
            if (!couponId.isEmpty() && !"null".equals(couponId)) {
                JsonObject c = own(r, "userCoupons", couponId), d = r.store.find("coupons", Req.s(c, "discountId"));
                if (!"1".equals(couponStatus(c, d))) throw Req.fail("优惠券不可用");
                if (deposit.compareTo(money(d.get("limitMoney"))) < 0) throw Req.fail("未达到优惠券使用门槛");
                c.addProperty("used", "1");
                off = money(d.get("preferentialMoney")).min(deposit);
                o.addProperty("discountRecordId", couponId);
            }
            o.addProperty("status", "1");
            o.addProperty("carName", Req.s(o, "vehicleName"));
            o.addProperty("versionName", Req.s(o, "vehicleVersion"));
            o.add("reserveTotalPrice", o.get("deposit"));
            o.addProperty("discountDeductionTotalPrice", off);
            o.addProperty("actualPlayTotalPrice", deposit.subtract(off));
            o.addProperty("takeVehicleCode", "");
            o.addProperty("score", 0);
            o.add("orderStatusChangeList", Req.arr(Arrays.asList(Req.obj("status", "1", "date", Store.now()))));
            table(r, "reservations").add(o);
            r.message = "下单成功，请支付定金";
            return Req.s(o, "id");
        });

        api.route("api/user/vehicleReserve/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : mine(r, "reservations")) if (inStatus(o, r.p("statusList"))) out.add(o);
            return Req.obj("orderList", r.page(out));
        });

        api.route("api/user/vehicleReserve/detail", r -> own(r, "reservations", r.p("orderId")));

        api.route("api/user/vehicleReserve/cancel", r -> {
            JsonObject o = own(r, "reservations", r.p("orderId"));
            if (r.p("cancelReason").isEmpty()) throw Req.fail("请选择取消原因");
            move(o, "9", "1");
            o.addProperty("cancelReason", r.p("cancelReason"));
            o.addProperty("remark", r.p("remark"));
            if (o.has("discountRecordId")) own(r, "userCoupons", Req.s(o, "discountRecordId")).addProperty("used", "0");
            r.message = "订单已取消";
            return null;
        });

        api.route("api/user/vehicleReserve/refund", r -> {
            JsonObject o = own(r, "reservations", r.p("orderId"));
            if (r.p("refundReason").isEmpty()) throw Req.fail("请选择退款原因");
            move(o, "6", "10");
            o.addProperty("refundReason", r.p("refundReason"));
            o.addProperty("remark", r.p("remark"));
            r.message = "退款申请已提交";
            return null;
        });

        api.route("api/user/vehicleReserve/score", r -> {
            JsonObject o = own(r, "reservations", r.p("orderId"));
            int score = r.i("score", 0);
            if (score < 1 || score > 5) throw Req.fail("请评价");
            move(o, "5", "11");
            o.addProperty("score", score);
            r.message = "评价成功";
            return null;
        });

        api.route("api/user/vehicleReserve/aliPayParam", r -> {
            JsonObject o = unpaid(r);
            JsonObject pay = r.store.data.getAsJsonObject("payment");
            String biz = Req.obj("out_trade_no", Req.s(o, "orderNo"), "total_amount", money(o.get("actualPlayTotalPrice")).setScale(2).toPlainString(),
                    "subject", Req.s(o, "carName") + " " + Req.s(o, "versionName") + " 定金", "product_code", "QUICK_MSECURITY_PAY").toString();
            String s = "app_id=" + Req.s(pay, "alipayAppId") + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(Store.now()) + "&version=1.0";
            // The sign here is the Base64 of a bare SHA-256 digest of the parameter string,
            // whereas Alipay's RSA2 sign type means an SHA256withRSA signature made with the
            // merchant's private key, so this value does not verify as an Alipay signature.
            return s + "&sign=" + enc(Base64.getEncoder().encodeToString(digest("SHA-256", s)));
        });

        api.route("api/user/vehicleReserve/weChatPayParam", r -> {
            JsonObject o = unpaid(r);
            JsonObject pay = r.store.data.getAsJsonObject("payment");
            // The prepay id is a random local value, whereas WeChat Pay issues the prepay id from
            // its unified order call, so no WeChat order stands behind this one.
            String prepay = "wx" + UUID.randomUUID().toString().replace("-", ""), nonce = UUID.randomUUID().toString().replace("-", "");
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            String s = "appid=" + Req.s(pay, "wechatAppId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + Req.s(pay, "wechatPartnerId") + "&prepayid=" + prepay + "&timestamp=" + time;
            StringBuilder sign = new StringBuilder();
            // WeChat Pay's MD5 sign appends "&key=" and the merchant API key to the sorted string
            // before hashing; here the string is hashed with no key at all.
            for (byte b : digest("MD5", s)) sign.append(String.format("%02X", b));
            return Req.obj("weChatActualPay", o.get("actualPlayTotalPrice"), "appVO", Req.obj("prepayId", prepay,
                    "appId", Req.s(pay, "wechatAppId"), "partnerId", Req.s(pay, "wechatPartnerId"), "nonceStr", nonce,
                    "timeStamp", time, "packageStr", "Sign=WXPay", "sign", sign.toString()));
        });

        api.route("api/user/discount/userDiscountList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine(r, "userCoupons")) {
                JsonObject d = r.store.find("coupons", Req.s(c, "discountId"));
                if (!"1".equals(couponStatus(c, d))) continue;
                JsonObject o = Req.pick(d, "name", "type", "startAt", "endAt", "limitMoney", "preferentialMoney");
                o.add("id", c.get("id"));
                out.add(o);
            }
            return r.page(out);
        });
    }

    /** A state list kept in the store's data, created on first use. */
    static JsonArray table(Req r, String name) {
        if (!r.store.data.has(name)) r.store.data.add(name, new JsonArray());
        return r.store.data.getAsJsonArray(name);
    }

    /** The logged-in user's records of a state list, newest first. */
    static List<JsonObject> mine(Req r, String name) {
        Store.User u = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(r, name)) if (Req.s(e.getAsJsonObject(), "userId").equals(u.id)) out.add(0, e.getAsJsonObject());
        return out;
    }

    /** One of the logged-in user's records by id, or fails. */
    static JsonObject own(Req r, String name, String id) {
        for (JsonObject o : mine(r, name)) if (Req.s(o, "id").equals(id)) return o;
        throw Req.fail("记录不存在");
    }

    /** A new record of the logged-in user, added to a state list (or to none for a null name). */
    static JsonObject add(Req r, String name) {
        JsonObject o = Req.obj("id", r.store.nextId(), "userId", r.user().id, "createAt", Store.now());
        if (name != null) table(r, name).add(o);
        return o;
    }

    /** An order number: a prefix, the date and the record id. */
    static String orderNo(String prefix, JsonObject o) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + Req.s(o, "id");
    }

    /** Whether the record's status is in the comma list (an empty list takes all). */
    static boolean inStatus(JsonObject o, String list) {
        return list.isEmpty() || Arrays.asList(list.split(",")).contains(Req.s(o, "status"));
    }

    /** Moves an order to a status from one of the given ones, noting the change. */
    static void move(JsonObject o, String to, String... from) {
        if (!Arrays.asList(from).contains(Req.s(o, "status"))) throw Req.fail("订单状态已变更，请刷新后重试");
        o.addProperty("status", to);
        o.getAsJsonArray("orderStatusChangeList").add(Req.obj("status", to, "date", Store.now()));
    }

    static BigDecimal money(JsonElement e) {
        return new BigDecimal(e.getAsString());
    }

    /** A user's coupon: "1" usable, "2" used, "3" expired. */
    static String couponStatus(JsonObject userCoupon, JsonObject coupon) {
        if ("1".equals(Req.s(userCoupon, "used"))) return "2";
        return Req.s(coupon, "endAt").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0 ? "3" : "1";
    }

    static boolean phone(String s) {
        return s.matches("1\\d{10}");
    }

    /** A new test drive or reservation (not yet listed) of a car version at a store, from the JSON body; the time sent as timeIn is kept as timeKey. */
    private static JsonObject booking(Req r, String list, String timeIn, String timeKey, String what) {
        r.user();
        if (r.p("contactName").isEmpty()) throw Req.fail("请输入姓名");
        if (!phone(r.p("contactPhone"))) throw Req.fail("请输入合法的手机号");
        JsonObject store = StoreCarApi.store(r, r.p("experienceStoreId")), car = null, version = null;
        for (JsonObject c : r.store.list("cars")) {
            for (JsonElement v : c.getAsJsonArray("versions")) {
                if (Req.s(v.getAsJsonObject(), "id").equals(r.p("vehicleVersionId"))) {
                    car = c;
                    version = v.getAsJsonObject();
                }
            }
        }
        if (car == null) throw Req.fail("车型不存在");
        if (!StoreCarApi.has(store, Req.s(car, "id"))) throw Req.fail("该门店暂无此车型");
        if (!"1".equals(Req.s(version, "inStock"))) throw Req.fail("该车型暂时无货，请重新选择");
        String at = r.p(timeIn);
        try {
            if (new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(at).before(new Date())) throw Req.fail(what + "要大于当前时间");
        } catch (ParseException e) {
            throw Req.fail("请选择时间");
        }
        JsonObject o = add(r, null);
        o.addProperty("orderNo", orderNo("reservations".equals(list) ? "V" : "D", o));
        o.addProperty(timeKey, at);
        o.add("vehicleBasicId", car.get("id"));
        o.add("vehicleName", car.get("name"));
        o.add("vehicleThumb", car.get("thumbPath"));
        o.add("vehicleVersionId", version.get("id"));
        o.add("vehicleVersion", version.get("name"));
        o.add("deposit", version.get("deposit"));
        o.add("activity", car.get("activityType"));
        o.add("activityDeductionMoney", car.get("activityDeductionMoney"));
        o.add("experienceStoreId", store.get("id"));
        o.add("experienceStoreName", store.get("storeName"));
        o.add("experienceStoreAddress", store.get("address"));
        o.add("lat", store.get("lat"));
        o.add("lng", store.get("lng"));
        o.addProperty("contactName", r.p("contactName"));
        o.addProperty("contactPhone", r.p("contactPhone"));
        return o;
    }

    private static JsonObject unpaid(Req r) {
        JsonObject o = own(r, "reservations", r.p("orderId"));
        if (!"1".equals(Req.s(o, "status"))) throw Req.fail("订单状态已变更，请刷新后重试");
        return o;
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static byte[] digest(String algorithm, String s) throws Exception {
        return MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
    }
}
