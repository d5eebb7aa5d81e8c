// Stand-in for the app's server: the accessories mall (index, goods detail, classifications),
// the cart, goods orders with their delivery addresses and their after-sale steps, and the offline
// bank-transfer payment (which only puts an order under review: nothing is ever marked paid here).
package com.dormelix.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registers the mall, cart, order, address and payment routes on ApiServer, each of which reads
 * and changes the lists held by the request's Store. Cart and order handlers reach the user's own
 * rows through OrderApi's mine, own, add and table. lines turns each goods entry of the JSON body
 * into a {goods, line} pair and rejects a number below 1; orderInfo and createOrder both use it.
 * createOrder picks the chosen address, or the default one when addressId is empty, removes the
 * listed cart lines, and sums purchasePrice times number into the total. Each step route, and pay,
 * hands a target status and the allowed source statuses to OrderApi.move; pay also stores the bank
 * details it checked.
 */
final class ShopApi {

    private ShopApi() {
    }

    static void register(ApiServer api) {
        api.route("api/user/GoodsShopIndex/index", r -> {
            List<JsonObject> built = new ArrayList<>(), groups = new ArrayList<>();
            for (JsonObject l : r.store.list("recommendedLocations")) if ("1".equals(Req.s(l, "built"))) built.add(l);
            for (JsonObject top : r.store.list("goodsClassifications")) {
                Set<String> ids = new HashSet<>();
                classifyIds(top, ids);
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject g : r.store.list("goods")) if (ids.contains(Req.s(g, "classifyId"))) goods.add(Req.pick(g, HomeApi.GOODS_FIELDS));
                groups.add(Req.obj("classifyName", Req.s(top, "classifyName"), "goodslist", goods));
            }
            return Req.obj("builtRecommendedLocationList", built, "recommendClassifyGoodsList", groups);
        });

        api.route("api/user/goods/getOneById", r -> {
            JsonObject o = ContentApi.detail(r, "2", "contentAddPath", false, HomeApi.GOODS_FIELDS);
            JsonObject g = r.store.find("goods", r.p("id"));
            o.add("goodsSupplierName", g.get("goodsSupplierName"));
            o.add("showImagesPathArr", Req.GSON.toJsonTree(new String[]{Req.s(g, "imagePath")}));
            return o;
        });

        api.route("api/user/GoodsClassify/getAllClassifyHierarchyDivision",
                r -> Req.obj("goodsClassifyHasSonResultList", r.store.data.get("goodsClassifications")));

        api.route("api/user/serviceStoreGoodsShoppingCar/serviceStoreGoodsShoppingCars", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : OrderApi.mine(r, "cart")) {
                JsonObject g = r.store.find("goods", Req.s(c, "goodsId"));
                out.add(Req.obj("id", Req.s(c, "id"), "goodsId", Req.s(g, "id"), "goodsImage", Req.s(g, "imagePath"),
                        "goodsNo", Req.s(g, "goodsNo"), "goodsName", Req.s(g, "goodsName"), "goodsMarketPrice", g.get("marketPrice"),
                        "goodsSystemPrice", g.get("systemPrice"), "goodsPurchasePrice", g.get("purchasePrice"), "number", c.get("number")));
            }
            return Req.obj("serviceStoreGoodsShoppingCarList", r.page(out));
        });

        // A JSON array of {goodsId, goodsName, id, number}: with a cart id it sets that line's
        // number, without one it adds the number to the goods' line (or makes a new line).
        api.route("api/user/serviceStoreGoodsShoppingCar/insertOrUpdateShoppingCar", r -> {
            List<JsonObject> cart = OrderApi.mine(r, "cart");
            if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) throw Req.fail("请选择商品");
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                int n = number(item);
                if (!Req.s(item, "id").isEmpty()) {
                    OrderApi.own(r, "cart", Req.s(item, "id")).addProperty("number", n);
                    r.message = "修改成功";
                    continue;
                }
                JsonObject g = ContentApi.need(r, "goods", Req.s(item, "goodsId")), line = null;
                for (JsonObject c : cart) if (Req.s(c, "goodsId").equals(Req.s(g, "id"))) line = c;
                if (line == null) {
                    line = OrderApi.add(r, "cart");
                    line.add("goodsId", g.get("id"));
                    line.addProperty("number", 0);
                }
                line.addProperty("number", line.get("number").getAsInt() + n);
                r.message = "加入购物车成功";
            }
            return null;
        });

        api.route("api/user/serviceStoreGoodsShoppingCar/batchDelete", r -> {
            if (r.p("idStr").isEmpty()) throw Req.fail("请选择要删除的商品");
            for (String id : r.p("idStr").split(",")) OrderApi.table(r, "cart").remove(OrderApi.own(r, "cart", id.trim()));
            r.message = "删除成功";
            return null;
        });

        api.route("api/user/hotSearch/orderInfo", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject[] line : lines(r)) {
                JsonObject o = Req.pick(line[0], "id", "goodsNo", "goodsName", "marketPrice", "systemPrice", "purchasePrice");
                o.add("image", line[0].get("imagePath"));
                o.add("number", line[1].get("number"));
                out.add(o);
            }
            return Req.obj("goodsVOList", out, "cartIds", r.p("cartIds"));
        });

        // JSON {addressId (default address when empty), cartIds, goods:[{goodsNo, number}], remark}.
        api.route("api/user/hotSearch/createOrder", r -> {
            List<JsonObject[]> lines = lines(r);
            JsonObject address = null;
            for (JsonObject a : OrderApi.mine(r, "addresses")) {
                if (r.p("addressId").isEmpty() ? "1".equals(Req.s(a, "defaultAddress")) : r.p("addressId").equals(Req.s(a, "id"))) address = a;
            }
            if (address == null) throw Req.fail("请选择收货地址");
            List<String> cartIds = Arrays.asList(r.p("cartIds").split(","));
            for (JsonObject c : OrderApi.mine(r, "cart")) if (cartIds.contains(Req.s(c, "id"))) OrderApi.table(r, "cart").remove(c);
            JsonObject o = OrderApi.add(r, "trades");
            BigDecimal total = BigDecimal.ZERO;
            JsonArray goods = new JsonArray();
            for (JsonObject[] line : lines) {
                JsonObject g = Req.pick(line[0], "goodsNo", "goodsName", "marketPrice", "systemPrice", "purchasePrice");
                g.add("goodsId", line[0].get("id"));
                g.add("image", line[0].get("imagePath"));
                g.add("number", line[1].get("number"));
                goods.add(g);
                total = total.add(OrderApi.money(line[0].get("purchasePrice")).multiply(new BigDecimal(line[1].get("number").getAsInt())));
            }
            o.addProperty("orderNo", OrderApi.orderNo("T", o));
            o.addProperty("status", "1");
            o.add("goodVOList", goods);
            o.addProperty("goodsTotalMoney", total);
            o.addProperty("actualGoodsTotalMoney", total);
            for (String k : new String[]{"contactName", "contactPhone", "address"}) o.add(k, address.get(k));
            JsonObject pcd = address.getAsJsonObject("pcdVO");
            o.add("provinceStr", pcd.get("province"));
            o.add("cityStr", pcd.get("city"));
            o.add("districtStr", pcd.get("district"));
            o.addProperty("remark", r.p("remark"));
            o.addProperty("logisticsNo", "");
            o.add("orderStatusChangeList", Req.arr(Arrays.asList(Req.obj("status", "1", "date", Store.now()))));
            r.message = "订单提交成功";
            return Req.s(o, "id");
        });

        api.route("api/serviceStore/address/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : OrderApi.mine(r, "addresses")) {
                if ("1".equals(Req.s(a, "defaultAddress"))) out.add(0, a);
                else out.add(a);
            }
            return Req.obj("addressList", r.page(out));
        });

        api.route("api/serviceStore/address/add", r -> {
            JsonObject a = OrderApi.add(r, null);
            address(r, a, OrderApi.mine(r, "addresses").isEmpty());
            OrderApi.table(r, "addresses").add(a);
            r.message = "添加成功";
            return null;
        });

        api.route("api/serviceStore/address/edit", r -> {
            address(r, OrderApi.own(r, "addresses", r.p("id")), false);
            r.message = "修改成功";
            return null;
        });

        api.route("api/serviceStore/address/delete", r -> {
            JsonObject a = OrderApi.own(r, "addresses", r.p("addressId"));
            OrderApi.table(r, "addresses").remove(a);
            List<JsonObject> rest = OrderApi.mine(r, "addresses");
            if ("1".equals(Req.s(a, "defaultAddress")) && !rest.isEmpty()) rest.get(0).addProperty("defaultAddress", "1");
            r.message = "删除成功";
            return null;
        });

        api.route("api/serviceStore/trade/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : OrderApi.mine(r, "trades")) if (OrderApi.inStatus(o, r.p("status"))) out.add(o);
            return Req.obj("tradeVoList", r.page(out));
        });

        api.route("api/serviceStore/trade/detail", r -> OrderApi.own(r, "trades", r.p("id")));

        api.route("api/serviceStore/trade/cancelReasonList", r -> r.store.data.get("cancelReasons"));

        step(api, "cancelOrder", "cancelReasonId", "请选择取消原因", "9", "订单已取消", "1");
        step(api, "applyRefund", "refundReason", "请选择退款原因", "6", "退款申请已提交", "3");
        step(api, "applyReturnGoods", "returnReason", "请选择退货原因", "15", "退货申请已提交", "4");
        step(api, "confirmAccept", null, null, "5", "已确认收货", "4");
        step(api, "regainShipping", null, null, "3", "已提醒发货", "8");

        // Offline bank transfer: the order waits for the transfer to be checked (status 14).
        api.route("api/serviceStore/trade/pay", r -> {
            JsonObject o = OrderApi.own(r, "trades", r.p("orderId"));
            boolean bank = false;
            for (JsonObject b : r.store.list("banks")) bank |= Req.s(b, "code").equals(r.p("payBankId"));
            if (!bank) throw Req.fail("请选择汇款银行");
            if (r.p("payBankNo").isEmpty()) throw Req.fail("请输入汇款账号");
            if (!r.p("payDate").equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) throw Req.fail("付款时间必须是今天");
            OrderApi.move(o, "14", "1");
            for (String k : new String[]{"payBankId", "payBankNo", "payDate"}) o.addProperty(k, r.p(k));
            r.message = "付款信息已提交，等待审核";
            return null;
        });

        api.route("api/manager/bankList", r -> r.store.data.get("banks"));
    }

    /** An order step: needs the reason (when reasonKey is set), moves the order from one of the statuses. */
    private static void step(ApiServer api, String path, String reasonKey, String noReason, String to, String done, String... from) {
        api.route("api/serviceStore/trade/" + path, r -> {
            JsonObject o = OrderApi.own(r, "trades", r.p("orderId"));
            if (reasonKey != null && r.p(reasonKey).isEmpty()) throw Req.fail(noReason);
            OrderApi.move(o, to, from);
            if (reasonKey != null) {
                o.addProperty(reasonKey, r.p(reasonKey));
                o.addProperty("remark", r.p("remark"));
            }
            r.message = done;
            return null;
        });
    }

    private static void classifyIds(JsonObject node, Set<String> into) {
        into.add(Req.s(node, "id"));
        if (node.has("goodsClassifyHasSonVOS")) {
            for (JsonElement e : node.getAsJsonArray("goodsClassifyHasSonVOS")) classifyIds(e.getAsJsonObject(), into);
        }
    }

    private static int number(JsonObject item) {
        try {
            int n = Integer.parseInt(Req.s(item, "number"));
            if (n >= 1) return n;
        } catch (NumberFormatException ignored) {
        }
        throw Req.fail("商品数量不能小于1");
    }

    /** The goods of the JSON body's goods:[{goodsNo | goodsId, number}], each as {goods, line}. */
    private static List<JsonObject[]> lines(Req r) {
        r.user();
        JsonArray goods = r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("goods")
                ? r.json.getAsJsonObject().getAsJsonArray("goods") : new JsonArray();
        if (goods.size() == 0) throw Req.fail("请选择商品");
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement e : goods) {
            JsonObject line = e.getAsJsonObject(), g = null;
            for (JsonObject o : r.store.list("goods")) {
                if (Req.s(o, "goodsNo").equals(Req.s(line, "goodsNo")) || Req.s(o, "id").equals(Req.s(line, "goodsId"))) g = o;
            }
            if (g == null) throw Req.fail("商品不存在");
            line.addProperty("number", number(line));
            out.add(new JsonObject[]{g, line});
        }
        return out;
    }

    /** Fills an address from the JSON body; a default address (or the first one) clears the others' default. */
    private static void address(Req r, JsonObject a, boolean first) {
        if (r.p("contactName").isEmpty()) throw Req.fail("请输入收货人姓名");
        if (!OrderApi.phone(r.p("contactPhone"))) throw Req.fail("请输入正确的联系方式");
        String[] names = areaNames(r);
        if (r.p("address").isEmpty()) throw Req.fail("请输入详细地址");
        for (String k : new String[]{"contactName", "contactPhone", "address", "provinceId", "cityId", "districtId"}) a.addProperty(k, r.p(k));
        a.add("pcdVO", Req.obj("province", names[0], "city", names[1], "district", names[2]));
        a.addProperty("serviceStoreId", a.get("userId").getAsString());
        boolean isDefault = first || "1".equals(r.p("defaultAddress"));
        if (isDefault) for (JsonObject o : OrderApi.mine(r, "addresses")) o.addProperty("defaultAddress", "0");
        a.addProperty("defaultAddress", isDefault ? "1" : "0");
    }

    /** The province, city and district names of provinceId/cityId/districtId, or fails. */
    static String[] areaNames(Req r) {
        String[] ids = {r.p("provinceId"), r.p("cityId"), r.p("districtId")}, names = new String[3];
        JsonArray level = r.store.data.getAsJsonArray("areas");
        for (int n = 0; n < 3; n++) {
            JsonObject found = null;
            for (JsonElement e : level) if (Req.s(e.getAsJsonObject(), "id").equals(ids[n])) found = e.getAsJsonObject();
            if (found == null) throw Req.fail("请选择地址");
            names[n] = Req.s(found, "name");
            level = found.getAsJsonArray("childList");
        }
        return names;
    }
}
