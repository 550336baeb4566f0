// Stand-in for the app's backend (not reachable): the profile tab's endpoints: watch history and
// follows (paged lists, delete), deregister and log-off, app version, SMS sign-in, WeChat change
// bind and coin consumption records, on each user's own state in the store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class MineEndpoints {

    private static final Random RANDOM = new Random();

    private MineEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.register("/v1/movie/histories", call -> histories(store, call));
        server.register("/v1/movie/follows", call -> follows(store, call));
        server.register("/v1/movie/history/manage", call -> remove(call.requireUser().histories.keySet(), call));
        server.register("/v1/movie/follows/manage", call -> remove(call.requireUser().follows, call));
        server.register("/v1/auth/destory", call -> destroy(store, call));
        server.register("/app/sys/version-data", call -> version(store));
        server.register("/app/my-home/user/logoff", call -> logoff(store, call));
        server.register("/app/login/send-sms", call -> sendSms(store, call));
        server.register("/app/login/mobile", call -> mobileLogin(store, call));
        server.register("/v1/auth/wxLogin", call -> wxLogin(store, call));
        server.register("/v1/auth/changeBind", call -> changeBind(store, call));
        server.register("/app/my-home/consume/record", call -> consumes(call));
    }

    /** The user's watched dramas, the most recent first. */
    private static Object histories(Store store, ApiCall call) {
        Store.User user = call.requireUser();
        List<Object> items = new ArrayList<>();
        List<Map.Entry<Integer, Integer>> watched = new ArrayList<>(user.histories.entrySet());
        Collections.reverse(watched);
        for (Map.Entry<Integer, Integer> e : watched) {
            JsonObject drama = store.drama(e.getKey());
            if (drama == null) {
                continue;
            }
            JsonObject episode = episode(drama, e.getValue());
            Map<String, Object> item = dramaItem(drama);
            item.put("movie_id", String.valueOf(e.getKey()));
            item.put("sequence", episode.get("sequence").getAsInt());
            item.put("episode_price", drama.get("episode_price").getAsInt());
            item.put("free_episode_total", drama.get("free_episode_total").getAsInt());
            item.put("follows_count", "0");
            item.put("drama_id", e.getKey());
            item.put("title", drama.get("name").getAsString());
            item.put("image", "");
            item.put("last_watch_episode_sequence", episode.get("sequence").getAsInt());
            item.put("follow", user.follows.contains(e.getKey()));
            item.put("episode_total_name", "全" + drama.getAsJsonArray("episodes").size() + "集");
            item.put("last_watch_episode_id", e.getValue());
            item.put("last_watch_episode_name", episode.get("title").getAsString());
            items.add(item);
        }
        return page(items, call);
    }

    /** The user's followed dramas, the most recently followed first. */
    private static Object follows(Store store, ApiCall call) {
        Store.User user = call.requireUser();
        List<Integer> ids = new ArrayList<>(user.follows);
        Collections.reverse(ids);
        List<Object> items = new ArrayList<>();
        for (int id : ids) {
            JsonObject drama = store.drama(id);
            if (drama == null) {
                continue;
            }
            Integer episodeId = user.histories.get(id);
            JsonObject episode = episode(drama, episodeId == null ? -1 : episodeId);
            Map<String, Object> item = dramaItem(drama);
            item.put("category_name", categoryName(store, drama.get("category_id").getAsInt()));
            item.put("status_text", "已完结");
            item.put("last_watch_episode_id", episode.get("id").getAsInt());
            item.put("last_watch_episode_name", episode.get("title").getAsString());
            items.add(item);
        }
        return page(items, call);
    }

    private static Map<String, Object> dramaItem(JsonObject drama) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", drama.get("id").getAsString());
        item.put("name", drama.get("name").getAsString());
        item.put("cover", drama.has("cover") ? drama.get("cover").getAsString() : "");
        item.put("description", drama.get("description").getAsString());
        item.put("tags", drama.get("tags"));
        item.put("episode_total", drama.getAsJsonArray("episodes").size());
        item.put("status", 1);
        item.put("visible", 1);
        item.put("is_iaa", 0);
        item.put("ad_priority", 0);
        item.put("duration", 0);
        return item;
    }

    /** Removes the comma-separated drama ids in "ids" from the user's list. */
    private static Object remove(java.util.Collection<Integer> list, ApiCall call) {
        for (String id : call.param("ids").split(",")) {
            try {
                list.remove(Integer.valueOf(id.trim()));
            } catch (NumberFormatException ignored) {
                // an empty or foreign id removes nothing
            }
        }
        return new LinkedHashMap<>();
    }

    /** Deregisters the account: its data goes, and the device starts again as a new user. */
    private static Object destroy(Store store, ApiCall call) {
        Store.User old = call.requireUser();
        store.remove(old);
        Store.User user = store.loginDevice(old.device, old.device_info);
        return account(store, user);
    }

    private static Map<String, Object> account(Store store, Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("actived_at", user.created_at);
        data.put("app_id", store.seed.get("app_id").getAsString());
        data.put("avatar", "");
        data.put("login_type", user.open_id.isEmpty() ? 1 : 2);
        data.put("name", user.name);
        data.put("token", user.token);
        data.put("token_expired_at", "");
        data.put("user_id", user.id);
        data.put("open_id", user.open_id);
        return data;
    }

    private static Object version(Store store) {
        JsonObject data = store.seed.getAsJsonObject("version_data").deepCopy();
        data.addProperty("server_time", System.currentTimeMillis() / 1000);
        return data;
    }

    /** Log-off: the user and their token are gone. */
    private static Object logoff(Store store, ApiCall call) {
        store.remove(call.requireUser());
        return new LinkedHashMap<>();
    }

    /** Makes a 6-digit code for the phone; "sending" it is keeping it in the store. */
    private static Object sendSms(Store store, ApiCall call) {
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(4000, "手机号格式不正确");
        }
        synchronized (store) {
            store.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        }
        return new LinkedHashMap<>();
    }

    /** Signs in with phone and code: the phone's user, else the caller binds it, else a new user. */
    private static Object mobileLogin(Store store, ApiCall call) {
        String mobile = call.param("mobile");
        synchronized (store) {
            String code = store.smsCodes.get(mobile);
            if (code == null || !code.equals(call.param("code"))) {
                throw new ApiError(4001, "验证码错误");
            }
            store.smsCodes.remove(mobile);
        }
        Store.User user = null;
        for (Store.User u : store.users()) {
            if (mobile.equals(u.mobile)) {
                user = u;
            }
        }
        if (user == null) {
            user = call.user != null ? call.user : store.loginDevice("mobile:" + mobile, new LinkedHashMap<>());
            user.mobile = mobile;
        }
        store.reissue(user);
        return user.token;
    }

    /**
     * WeChat sign-in with the code the WeChat app hands back (its openid here is the code's own):
     * 4002 when the caller is bound to another WeChat (data: the new openid), 4022 when this
     * WeChat belongs to another user (data: that user's token), else the caller is bound to it.
     */
    private static Object wxLogin(Store store, ApiCall call) {
        String code = call.param("code");
        if (code.isEmpty()) {
            throw new ApiError(4000, "缺少code");
        }
        // WeChat's OAuth sign-in sends this code to WeChat's servers, which return the user's
        // openid. This stub calls no such service and builds the openid from the code itself, so
        // the same code always gives the same openid.
        String openId = "wx_" + code;
        Store.User user = call.requireUser();
        Store.User holder = holderOf(store, openId);
        if (holder != null && holder != user) {
            throw new ApiError(4022, "该微信已绑定其他用户", account(store, holder));
        }
        if (!user.open_id.isEmpty() && !user.open_id.equals(openId)) {
            Map<String, Object> data = account(store, user);
            data.put("open_id", openId);
            throw new ApiError(4002, "当前用户已绑定其他微信", data);
        }
        user.open_id = openId;
        user.name = "微信用户" + user.id;
        return account(store, user);
    }

    /** Rebinds the caller to the WeChat openid, taking it from any user who held it. */
    private static Object changeBind(Store store, ApiCall call) {
        String openId = call.param("openid");
        if (openId.isEmpty()) {
            throw new ApiError(4000, "缺少openid");
        }
        Store.User user = call.requireUser();
        Store.User holder = holderOf(store, openId);
        if (holder != null) {
            holder.open_id = "";
        }
        user.open_id = openId;
        return account(store, user);
    }

    private static Store.User holderOf(Store store, String openId) {
        for (Store.User u : store.users()) {
            if (openId.equals(u.open_id)) {
                return u;
            }
        }
        return null;
    }

    /** The user's coin consumption records, newest first, 20 a page. */
    private static Object consumes(ApiCall call) {
        Store.User user = call.requireUser();
        List<Map<String, Object>> records = new ArrayList<>(user.consumes);
        Collections.reverse(records);
        int page = Math.max(1, call.intParam("page", 1));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * 20; i < Math.min(records.size(), page * 20); i++) {
            Map<String, Object> record = new LinkedHashMap<>(records.get(i));
            record.put("id", records.size() - i);
            out.add(record);
        }
        return out;
    }

    private static Map<String, Object> page(List<Object> items, ApiCall call) {
        int size = Math.max(1, call.intParam("size", 20));
        int page = Math.max(1, call.intParam("page", 1));
        int last = Math.max(1, (items.size() + size - 1) / size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("data", items.subList(Math.min(items.size(), (page - 1) * size),
            Math.min(items.size(), page * size)));
        data.put("last_page", last);
        data.put("total", items.size());
        data.put("has_next", page < last);
        data.put("has_prev", page > 1);
        return data;
    }

    /** The drama's episode of that id, else its first. */
    private static JsonObject episode(JsonObject drama, int episodeId) {
        JsonArray episodes = drama.getAsJsonArray("episodes");
        for (JsonElement e : episodes) {
            if (e.getAsJsonObject().get("id").getAsInt() == episodeId) {
                return e.getAsJsonObject();
            }
        }
        return episodes.get(0).getAsJsonObject();
    }

    private static String categoryName(Store store, int id) {
        for (JsonElement e : store.seed.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }
}
