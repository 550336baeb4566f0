// Stand-in for the app's backend (not reachable): VIP goods and recharge plans, orders made
// unpaid (WeChat Pay parameters without a merchant signature: this server has no key), the
// user's VIP activation log and charge records (written only when a test pays an order).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class RechargeEndpoints {

    private RechargeEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.register("/v1/recharge/goods", call -> store.seed.get("vip_goods"));
        server.register("/v1/recharge/wxapppay", call -> wxAppPay(store, call));
        server.register("/v1/me/recharge/logs", call -> logs(store, call));
        server.register("/app/my-home/recharge/list", call -> rechargeList(store, call));
        server.register("/app/my-home/order/pay", call -> orderPay(store, call));
        server.register("/app/my-home/recharge/record", call -> page(
            store.orders.recordsOf(call.requireUser()), call.intParam("page", 1), 10));
    }

    /** A VIP goods item bought by money, day and resources_id: its order and pay parameters. */
    private static Object wxAppPay(Store store, ApiCall call) {
        Store.User user = call.requireUser();
        JsonObject goods = find(store.seed.get("vip_goods"), call.intParam("resources_id", -1));
        if (goods == null || !goods.get("money").getAsString().equals(call.param("money"))) {
            throw new ApiError(4000, "商品不存在");
        }
        Orders.Order order = store.orders.create(user, 2, goods.get("id").getAsInt(),
            goods.get("name").getAsString(), goods.get("money").getAsString(), goods.get("day").getAsInt(), 0);
        return payInfo(store, order);
    }

    private static Object logs(Store store, ApiCall call) {
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("size", 10));
        List<Map<String, Object>> all = store.orders.logsOf(call.requireUser());
        int lastPage = Math.max(1, (all.size() + size - 1) / size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("data", page(all, page, size));
        data.put("has_next", page < lastPage);
        data.put("has_prev", page > 1);
        data.put("last_page", lastPage);
        data.put("total", all.size());
        return data;
    }

    /** Plans of one type (1 coins, 2 VIP), the balance, the VIP end and an episode's price. */
    private static Object rechargeList(Store store, ApiCall call) {
        Store.User user = call.requireUser();
        int type = call.intParam("type", 1);
        List<JsonElement> plans = new ArrayList<>();
        for (JsonElement plan : store.seed.getAsJsonArray("recharge_plans")) {
            if (plan.getAsJsonObject().get("type").getAsInt() == type) {
                plans.add(plan);
            }
        }
        int price = 0;
        JsonObject drama = store.drama(call.intParam("play_id", -1));
        if (drama != null) {
            price = drama.get("episode_price").getAsInt();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gold_coin", user.balance);
        data.put("list", plans);
        data.put("sequel_price", price);
        data.put("vip_date", user.vipExpiredAt == null ? "" : user.vipExpiredAt);
        return data;
    }

    private static Object orderPay(Store store, ApiCall call) {
        Store.User user = call.requireUser();
        JsonObject plan = find(store.seed.get("recharge_plans"), call.intParam("pid", -1));
        if (plan == null || plan.get("type").getAsInt() != call.intParam("type", -1)) {
            throw new ApiError(4000, "充值项不存在");
        }
        int type = plan.get("type").getAsInt();
        Orders.Order order = store.orders.create(user, type, plan.get("id").getAsInt(),
            plan.get("sub").getAsString(), plan.get("amount").getAsString(),
            type == 2 ? plan.get("member_ship").getAsInt() : 0,
            plan.get("recharge_coin").getAsInt() + plan.get("gift_coin").getAsInt());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_no", order.no);
        data.put("pay_info", payInfo(store, order));
        return data;
    }

    private static Map<String, Object> payInfo(Store store, Orders.Order order) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("appId", store.seed.get("app_id").getAsString());
        info.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        info.put("packageValue", "Sign=WXPay");
        info.put("partnerId", store.seed.get("channel_code").getAsString());
        // In WeChat Pay, prepayId is the prepay_id that WeChat's unified-order API returns for a
        // merchant order. This stub calls no such API and puts its own order number there instead.
        info.put("prepayId", order.no);
        info.put("sign", "");
        info.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        return info;
    }

    private static JsonObject find(JsonElement array, int id) {
        for (JsonElement e : array.getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
