// Stand-in for the app's backend (not reachable): the in-memory store, seeded from seed.json
// (config, categories, dramas with episodes, tasks, withdraw rules, VIP goods), with users made
// on device login.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public final JsonObject seed;
    final Map<String, User> usersByDevice = new LinkedHashMap<>();
    final Map<String, User> usersByToken = new LinkedHashMap<>();
    /** The last SMS code sent to each phone number. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    private int nextUserId = 1001;
    public final Orders orders = new Orders();

    public Store() {
        try (Reader reader = new InputStreamReader(
                Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** All seeded dramas, the feed's and the theatre's, in id order. */
    public List<JsonObject> dramas() {
        List<JsonObject> all = new ArrayList<>();
        for (String key : new String[]{"dramas", "theatre_dramas"}) {
            JsonElement list = seed.get(key);
            if (list != null) {
                list.getAsJsonArray().forEach(d -> all.add(d.getAsJsonObject()));
            }
        }
        all.sort(Comparator.comparingInt(d -> d.get("id").getAsInt()));
        return all;
    }

    /** The drama with the id, or null. */
    public JsonObject drama(int id) {
        for (JsonObject d : dramas()) {
            if (d.get("id").getAsInt() == id) {
                return d;
            }
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Finds the user of a device, or makes one; either way a fresh token is issued. */
    public synchronized User loginDevice(String device, Map<String, String> info) {
        User user = usersByDevice.get(device);
        if (user == null) {
            user = new User(nextUserId++, device, info);
            usersByDevice.put(device, user);
        } else {
            usersByToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
        return user;
    }

    /** Drops a user: the token and device no longer find them. */
    public synchronized void remove(User user) {
        usersByToken.remove(user.token);
        usersByDevice.remove(user.device, user);
    }

    /** Gives a user a fresh token, the old one no longer finds them. */
    public synchronized void reissue(User user) {
        usersByToken.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
    }

    /** All users, for look-ups by mobile or WeChat openid. */
    public synchronized java.util.List<User> users() {
        return new java.util.ArrayList<>(usersByToken.values());
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** One user and the state the server keeps for them. */
    public static class User {
        public final int id;
        public final String device;
        public final Map<String, String> device_info;
        public final String created_at = now();
        public String token;
        /** Empty for a guest; WeChat sign-in gives one. */
        public String name;
        public int balance;
        public boolean vip;
        public String vipExpiredAt;
        public String mobile;
        public String open_id = "";
        /** Followed drama ids, oldest first. */
        public final java.util.Set<Integer> follows = new java.util.LinkedHashSet<>();
        /** Watched drama id to its last watched episode id, least recent first. */
        public final Map<Integer, Integer> histories = new LinkedHashMap<>();
        /** Liked episode ids. */
        public final java.util.Set<Integer> favorites = new java.util.LinkedHashSet<>();
        /** Episode ids unlocked beyond the free ones. */
        public final java.util.Set<Integer> unlocked = new java.util.LinkedHashSet<>();
        /** Coin consumption records, oldest first (title, pre_coin, aft_coin, reduce_coin, created_at). */
        public final java.util.List<Map<String, Object>> consumes = new java.util.ArrayList<>();

        User(int id, String device, Map<String, String> info) {
            this.id = id;
            this.device = device;
            this.device_info = info;
            this.name = "";
        }
    }
}
