// Stand-in for the app's server: the "mine" calls (service-store profile, coupon centre and my
// coupons, referral page with a QR code drawn by ZXing, invited friends, the red-packet wallet
// with its commissions and withdrawals) and the application to join as a service store.
// A commission of "inviteReward" (data file) is earned for each friend who registered with the
// user's invite code; the balance is the commissions less the withdrawals not refused.
package com.dormelix.stub.api;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MineApi {

    private MineApi() {
    }

    static void register(ApiServer api) {
        api.route("api/serviceStore/basic", r -> {
            Store.User u = r.user();
            JsonObject s = serviceStore(r, u);
            String logo = Req.s(s, "logo");
            return Req.obj("account", u.phone, "serviceStoreName", Req.s(s, "serviceStoreName"), "address", Req.s(s, "address"),
                    "logo", logo.isEmpty() || logo.startsWith("http") ? logo : r.store.base + "files/" + logo);
        });

        api.route("api/serviceStore/edit", r -> {
            JsonObject s = serviceStore(r, r.user());
            if (r.params.containsKey("serviceStoreName")) {
                if (r.p("serviceStoreName").isEmpty()) throw Req.fail("店铺名称不能为空");
                s.addProperty("serviceStoreName", r.p("serviceStoreName"));
            }
            if (r.params.containsKey("logo")) s.addProperty("logo", r.p("logo"));
            r.message = "修改成功";
            return null;
        });

        api.route("api/user/discount/discountList", r -> {
            Store.User u = r.optUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : r.store.list("coupons")) {
                if (!StoreCarApi.eq(d, "recommend", r.p("recommend")) || "3".equals(OrderApi.couponStatus(new JsonObject(), d))) continue;
                JsonObject o = Req.pick(d, "id", "name", "preferentialMoney", "limitMoney", "startAt", "endAt");
                o.addProperty("receive", u != null && received(r, u, Req.s(d, "id")) ? "1" : "0");
                out.add(o);
            }
            return Req.obj("discountList", r.page(out));
        });

        api.route("api/user/discount/receiveDiscount", r -> {
            Store.User u = r.user();
            JsonObject d = ContentApi.need(r, "coupons", r.p("discountId"));
            if (received(r, u, Req.s(d, "id"))) throw Req.fail("您已领取过该优惠券");
            if ("3".equals(OrderApi.couponStatus(new JsonObject(), d))) throw Req.fail("优惠券已过期");
            OrderApi.add(r, "userCoupons").add("discountId", d.get("id"));
            r.message = "领取成功";
            return null;
        });

        api.route("api/user/discount/userReceiveDiscountList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : OrderApi.mine(r, "userCoupons")) {
                JsonObject d = r.store.find("coupons", Req.s(c, "discountId"));
                String status = OrderApi.couponStatus(c, d);
                if (!r.p("status").isEmpty() && !r.p("status").equals(status)) continue;
                JsonObject o = Req.pick(d, "name", "preferentialMoney", "limitMoney", "startAt", "endAt");
                o.add("id", c.get("id"));
                o.addProperty("status", status);
                out.add(o);
            }
            return Req.obj("userDiscountList", r.page(out));
        });

        api.route("api/user/user/userFiendIndex", r -> {
            Store.User u = r.user();
            Store.User parent = r.store.users.get(u.parentId);
            return Req.obj("recommendUrl", r.store.base + "page/invite/" + u.recommendNo, "recommendNo", u.recommendNo,
                    "myReCommendName", parent == null ? "" : parent.name, "myReCommendAccount", parent == null ? "" : parent.phone,
                    "mySonCount", friends(r, u).size(), "userwallet", Req.obj("userId", u.id, "balance", balance(r, u)));
        });

        api.route("api/public/qrCode/createRrCodeBase64", r -> {
            if (r.p("url").isEmpty()) throw Req.fail("链接不能为空");
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 2);
            BitMatrix m = new QRCodeWriter().encode(r.p("url"), BarcodeFormat.QR_CODE, 0, 0, hints);
            int scale = 8, w = m.getWidth() * scale, h = m.getHeight() * scale;
            int[] px = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) px[y * w + x] = m.get(x / scale, y / scale) ? 0 : 0xFFFFFF;
            }
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(Png.encode(w, h, px));
        });

        api.route("api/user/user/sonUser", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.User f : friends(r, r.user())) out.add(0, Req.obj("id", f.id, "name", f.name, "createAt", f.createAt));
            return Req.obj("userList", r.page(out));
        });

        api.route("api/user/userWallet/userWallet", r -> {
            Store.User u = r.user();
            return Req.obj("userId", u.id, "balance", balance(r, u));
        });

        api.route("api/user/userCommission/myCommissionIndex", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.User f : friends(r, r.user())) {
                out.add(0, Req.obj("id", f.id, "sourceUserName", f.name, "commissionTypeStr", "邀请注册奖励",
                        "commission", reward(r), "createAt", f.createAt));
            }
            return Req.obj("userCommissionIncomeRecordList", r.page(out));
        });

        api.route("api/user/userWithdraw/addUserWithdraw", r -> {
            Store.User u = r.user();
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.p("amount"));
            } catch (NumberFormatException e) {
                throw Req.fail("提现金额不能为空");
            }
            if (amount.signum() <= 0) throw Req.fail("提现金额必须大于0");
            if (amount.compareTo(new BigDecimal(balance(r, u))) > 0) throw Req.fail("提现金额不能大于余额");
            String account = r.p("alipayAccount").isEmpty() ? r.p("bankCardNo") : r.p("alipayAccount");
            if (account.isEmpty()) throw Req.fail("支付宝账号不能为空");
            if (r.p("alipayName").isEmpty()) throw Req.fail("姓名不能为空");
            JsonObject w = OrderApi.add(r, "withdrawals");
            w.addProperty("amount", amount.setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
            w.addProperty("status", "1");
            w.addProperty("withdrawAccount", account);
            w.addProperty("withdrawName", r.p("alipayName"));
            for (String k : new String[]{"alipayAccount", "bankCardNo", "bank"}) w.addProperty(k, r.p(k));
            r.message = "提现申请已提交";
            return null;
        });

        api.route("api/user/userWithdraw/userWithdraw", r -> Req.obj("userWithdrawRecordList", r.page(OrderApi.mine(r, "withdrawals"))));

        api.route("api/user/serviceStore/apply", r -> {
            if (r.p("serviceStoreName").isEmpty()) throw Req.fail("请输入店铺名称");
            if (r.p("contactName").isEmpty()) throw Req.fail("请输入联系人姓名");
            if (!OrderApi.phone(r.p("contactPhone"))) throw Req.fail("请输入正确的联系方式");
            String[] names = ShopApi.areaNames(r);
            if (r.p("address").isEmpty()) throw Req.fail("请输入详细地址");
            if (!r.p("type").matches("[12]")) throw Req.fail("请选择店铺状态");
            for (JsonObject a : r.store.list("joinApplications")) {
                if (Req.s(a, "contactPhone").equals(r.p("contactPhone"))) throw Req.fail("该手机号已提交过申请");
            }
            JsonObject a = Req.obj("id", r.store.nextId(), "createAt", Store.now(), "status", "1",
                    "provinceCityDistrict", names[0] + names[1] + names[2]);
            for (String k : new String[]{"serviceStoreName", "contactName", "contactPhone", "provinceId", "cityId", "districtId", "address", "type"}) {
                a.addProperty(k, r.p(k));
            }
            OrderApi.table(r, "joinApplications").add(a);
            r.message = "申请已提交";
            return null;
        });
    }

    /** The service-store profile of a role-5 user: made on first use from its join application (same phone), if any. */
    private static JsonObject serviceStore(Req r, Store.User u) {
        if (!"5".equals(u.role)) throw Req.fail("您不是服务店用户");
        for (JsonObject s : r.store.list("serviceStoreProfiles")) if (Req.s(s, "userId").equals(u.id)) return s;
        JsonObject s = Req.obj("userId", u.id, "serviceStoreName", u.name, "address", "", "logo", "");
        for (JsonObject a : r.store.list("joinApplications")) {
            if (Req.s(a, "contactPhone").equals(u.phone)) {
                s.add("serviceStoreName", a.get("serviceStoreName"));
                s.addProperty("address", Req.s(a, "provinceCityDistrict") + Req.s(a, "address"));
            }
        }
        OrderApi.table(r, "serviceStoreProfiles").add(s);
        return s;
    }

    private static boolean received(Req r, Store.User u, String couponId) {
        for (JsonObject c : r.store.list("userCoupons")) {
            if (Req.s(c, "userId").equals(u.id) && Req.s(c, "discountId").equals(couponId)) return true;
        }
        return false;
    }

    /** The users who registered with u's invite code, oldest first. */
    private static List<Store.User> friends(Req r, Store.User u) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User f : r.store.users.values()) if (u.id.equals(f.parentId)) out.add(f);
        return out;
    }

    private static BigDecimal reward(Req r) {
        return OrderApi.money(r.store.data.get("inviteReward"));
    }

    private static String balance(Req r, Store.User u) {
        BigDecimal b = reward(r).multiply(new BigDecimal(friends(r, u).size()));
        for (JsonObject w : r.store.list("withdrawals")) {
            if (Req.s(w, "userId").equals(u.id) && !"3".equals(Req.s(w, "status"))) b = b.subtract(OrderApi.money(w.get("amount")));
        }
        return b.setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }
}
