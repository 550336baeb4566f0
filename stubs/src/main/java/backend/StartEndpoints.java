// Stand-in for the app's backend (not reachable): the endpoints of the app's start: device login,
// system config (with the update package it serves) and the user's profile.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.register("/v1/auth/applogin", call -> appLogin(store, call));
        server.register("/v1/sys/conf", call -> conf(server));
        server.register("/v1/me/profile", call -> profile(store, call.requireUser()));
    }

    /** The config, its update package's path made a full address on this server. */
    private static Object conf(BackendServer server) {
        com.google.gson.JsonObject conf = server.store.seed.getAsJsonObject("conf").deepCopy();
        String url = conf.get("update_url").getAsString();
        if (url.startsWith("/")) {
            conf.addProperty("update_url", server.url() + url);
        }
        return conf;
    }

    /** Creates or finds the user of the device (utdid, else oaid, else imei) and issues a token. */
    private static Object appLogin(Store store, ApiCall call) {
        String device = firstNonBlank(call.param("utdid"), call.param("oaid"), call.param("imei"));
        if (device == null) {
            throw new ApiError(4000, "缺少设备信息");
        }
        Map<String, String> info = new LinkedHashMap<>();
        for (String key : new String[]{"brand", "model", "utdid", "appVer", "system"}) {
            info.put(key, call.param(key));
        }
        Store.User user = store.loginDevice(device, info);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("actived_at", user.created_at);
        data.put("app_id", store.seed.get("app_id").getAsString());
        data.put("channel_code", store.seed.get("channel_code").getAsString());
        data.put("token", user.token);
        data.put("token_expired_at", "");
        data.put("user_id", user.id);
        data.put("utdid", device);
        return data;
    }

    private static Object profile(Store store, Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        for (String key : new String[]{"business_id", "vip_id", "optimizer_id", "referral_id", "sex",
                "is_pay", "src", "os", "is_new", "is_white", "is_black_list", "is_disable",
                "user_default_channel"}) {
            data.put(key, 0);
        }
        data.put("channel_code", store.seed.get("channel_code").getAsString());
        data.put("app_id", store.seed.get("app_id").getAsString());
        data.put("open_id", user.open_id);
        data.put("mobile", user.mobile);
        data.put("vip", user.vip);
        data.put("is_vip", user.vip ? "1" : "0");
        data.put("vip_expired_at", user.vipExpiredAt);
        data.put("name", user.name);
        data.put("level", 1);
        data.put("balance", user.balance);
        data.put("free_balance", 0);
        data.put("created_at", user.created_at);
        data.put("actived_at", user.created_at);
        data.put("dyed_at", user.created_at);
        data.put("extends", user.device_info);
        for (String key : new String[]{"ip", "now_ip", "ua", "extend2", "extend3", "extend4", "extend5"}) {
            data.put(key, "");
        }
        return data;
    }

    private static String firstNonBlank(String... values) {
        for (String v : values) {
            if (v != null && !v.isBlank() && !"null".equals(v)) {
                return v;
            }
        }
        return null;
    }
}
