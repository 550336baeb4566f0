// Stand-in for the app's backend (not reachable): the endpoints of the home tab and the drama
// detail screen: the recommended feed (paged), follow toggle, episode likes, shares, the episode
// list, drama detail, one episode with its lock state, and the watch history upload. Follows,
// likes, unlocks and history are kept per user (the follow list itself is MineEndpoints').
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HomeEndpoints {

    private final Store store;
    /** Shares per episode id. */
    private final Map<Integer, Integer> shares = new ConcurrentHashMap<>();

    private HomeEndpoints(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        HomeEndpoints home = new HomeEndpoints(server.store);
        server.register("/v1/home/zyindex", home::feed);
        server.register("/v1/me/movie/follow", home::toggleFollow);
        server.register("/v1/me/movie/favorite", home::toggleFavorite);
        server.register("/v1/movie/episode/share", home::share);
        server.register("/v1/episode/list", home::episodeList);
        server.register("/v1/movie/detail", home::detail);
        server.register("/v1/movie/episode_inland", home::episode);
        server.register("/v1/me/movie/history", home::history);
    }

    /** The feed: one row per drama at its last watched (else first) episode, paged. */
    private Object feed(ApiCall call) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject drama : page(dramas(), call)) {
            int movieId = drama.get("id").getAsInt();
            JsonObject episode = watchedOrFirst(call.user, drama);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(movieId));
            row.put("movie_id", String.valueOf(movieId));
            row.put("title", drama.get("name").getAsString());
            row.put("top_name", drama.get("name").getAsString());
            row.put("description", drama.get("description").getAsString());
            row.put("image", cover(movieId));
            row.put("tags", drama.get("tags"));
            row.put("type", call.intParam("type", 11));
            row.put("episode_total", drama.getAsJsonArray("episodes").size());
            row.put("follow", call.user != null && call.user.follows.contains(movieId));
            row.put("follows_count", String.valueOf(followCount(movieId)));
            row.put("favorite", call.user != null && call.user.favorites.contains(episode.get("id").getAsInt()));
            row.put("favorite_count", String.valueOf(favoriteCount(episode.get("id").getAsInt())));
            row.put("shared_count", String.valueOf(movieShares(drama)));
            row.put("last_watch_episode_id", episode.get("id").getAsString());
            row.put("last_watch_episode_name", episode.get("title").getAsString());
            row.put("resource", unlocked(call.user, drama, episode) ? episode.get("url").getAsString() : "");
            row.put("url", episode.get("url").getAsString());
            row.put("status", 1);
            rows.add(row);
        }
        return rows;
    }

    /** Follows the drama, or unfollows it when followed. */
    private Object toggleFollow(ApiCall call) {
        Store.User user = call.requireUser();
        int movieId = movieId(call.param("movie_id"));
        boolean follow;
        synchronized (user) {
            follow = user.follows.add(movieId) || !user.follows.remove(movieId);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("follow", follow);
        result.put("follows_count", String.valueOf(followCount(movieId)));
        return result;
    }

    /** Likes the episode, or takes the like back. */
    private Object toggleFavorite(ApiCall call) {
        Store.User user = call.requireUser();
        JsonObject episode = episode(drama(movieId(call.param("movie_id"))), call.param("episode_id"), 0);
        int episodeId = episode.get("id").getAsInt();
        boolean favorite;
        synchronized (user) {
            favorite = user.favorites.add(episodeId) || !user.favorites.remove(episodeId);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("favorite", favorite);
        result.put("favorites_count", String.valueOf(favoriteCount(episodeId)));
        return result;
    }

    /** Counts one share of an episode of the drama `id`. */
    private Object share(ApiCall call) {
        JsonObject drama = drama(movieId(call.param("id")));
        JsonObject episode = episode(drama, call.param("episode_id"), 0);
        shares.merge(episode.get("id").getAsInt(), 1, Integer::sum);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("shared_count", String.valueOf(movieShares(drama)));
        return result;
    }

    private Object episodeList(ApiCall call) {
        JsonObject drama = drama(movieId(call.param("id")));
        int movieId = drama.get("id").getAsInt();
        boolean follow = call.user != null && call.user.follows.contains(movieId);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : drama.getAsJsonArray("episodes")) {
            JsonObject episode = e.getAsJsonObject();
            int episodeId = episode.get("id").getAsInt();
            boolean open = unlocked(call.user, drama, episode);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("episodes_id", String.valueOf(episodeId));
            row.put("movie_id", movieId);
            row.put("sequence", episode.get("sequence").getAsInt());
            row.put("price", drama.get("episode_price").getAsString());
            row.put("free", open);
            row.put("free_count", drama.get("free_episode_total").getAsInt());
            row.put("names", episode.get("title").getAsString());
            row.put("title", drama.get("name").getAsString());
            row.put("share_count", String.valueOf(shares.getOrDefault(episodeId, 0)));
            row.put("favorites_count", String.valueOf(favoriteCount(episodeId)));
            row.put("favorite", call.user != null && call.user.favorites.contains(episodeId));
            row.put("follow", follow);
            row.put("follows_count", String.valueOf(followCount(movieId)));
            row.put("resource", open ? episode.get("url").getAsString() : "");
            row.put("vid", "");
            row.put("cover", cover(movieId));
            list.add(row);
        }
        return list;
    }

    private Object detail(ApiCall call) {
        JsonObject drama = drama(movieId(call.param("id")));
        int movieId = drama.get("id").getAsInt();
        JsonObject episode = watchedOrFirst(call.user, drama);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", String.valueOf(movieId));
        result.put("movie_id", movieId);
        result.put("drama_id", movieId);
        result.put("name", drama.get("name").getAsString());
        result.put("title", drama.get("name").getAsString());
        result.put("description", drama.get("description").getAsString());
        result.put("cover", cover(movieId));
        result.put("image", cover(movieId));
        result.put("tags", drama.get("tags"));
        result.put("episode_total", drama.getAsJsonArray("episodes").size());
        result.put("episode_price", drama.get("episode_price").getAsInt());
        result.put("free_episode_total", drama.get("free_episode_total").getAsInt());
        result.put("follow", call.user != null && call.user.follows.contains(movieId));
        result.put("follows_count", String.valueOf(followCount(movieId)));
        result.put("last_watch_episode_id", episode.get("id").getAsString());
        result.put("last_watch_episode_name", episode.get("title").getAsString());
        result.put("last_watch_episode_sequence", episode.get("sequence").getAsInt());
        result.put("sequence", episode.get("sequence").getAsInt());
        result.put("status", 1);
        result.put("visible", 1);
        return result;
    }

    /** One episode (by id, else by sequence) with whether the user may play it. */
    private Object episode(ApiCall call) {
        Store.User user = call.user;
        JsonObject drama = drama(movieId(call.param("id")));
        int movieId = drama.get("id").getAsInt();
        JsonObject episode = episode(drama, call.param("episode_id"), call.intParam("sequence", 0));
        int episodeId = episode.get("id").getAsInt();
        int sequence = episode.get("sequence").getAsInt();
        JsonArray episodes = drama.getAsJsonArray("episodes");
        boolean pass = unlocked(user, drama, episode);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", episodeId);
        result.put("episodes_id", String.valueOf(episodeId));
        result.put("album_episodes_id", String.valueOf(episodeId));
        result.put("origin_episodes_id", episodeId);
        result.put("movie_id", movieId);
        result.put("name", drama.get("name").getAsString());
        result.put("description", drama.get("description").getAsString());
        result.put("cover", cover(movieId));
        result.put("sequence", sequence);
        result.put("free", sequence <= drama.get("free_episode_total").getAsInt());
        result.put("free_sequence", drama.get("free_episode_total").getAsInt());
        result.put("is_pass", pass ? 1 : 0);
        result.put("price", drama.get("episode_price").getAsInt());
        String url = pass ? episode.get("url").getAsString() : "";
        result.put("resource", url);
        result.put("resource_h264", url);
        result.put("resource_h265", "");
        result.put("pre_resource", sequence > 1 ? episodes.get(sequence - 2).getAsJsonObject().get("url").getAsString() : "");
        result.put("next_resource", sequence < episodes.size() ? episodes.get(sequence).getAsJsonObject().get("url").getAsString() : "");
        result.put("favorite", user != null && user.favorites.contains(episodeId));
        result.put("favorites_count", String.valueOf(favoriteCount(episodeId)));
        result.put("follow", user != null && user.follows.contains(movieId));
        result.put("shared_count", String.valueOf(shares.getOrDefault(episodeId, 0)));
        result.put("user_balance", user == null ? 0 : user.balance);
        result.put("is_balance_switch", false);
        result.put("recharge", 0);
        result.put("redirect", 1);
        result.put("redirect_episode", 1);
        result.put("redirect_sec", 0);
        result.put("duration", 0);
        result.put("version", "");
        result.put("play_ad", 0);
        result.put("movie_ad_switch", 0);
        result.put("ad_placement_id", store.seed.get("episode_ad_placement_id").getAsString());
        result.put("vid", "");
        result.put("recharge_switch", store.seed.getAsJsonObject("conf").get("recharge_switch").getAsString());
        return result;
    }

    /** Keeps the episode watched last of the drama; the drama becomes the most recent. */
    private Object history(ApiCall call) {
        Store.User user = call.requireUser();
        JsonObject drama = drama(movieId(call.param("movie_id")));
        JsonObject episode = episode(drama, call.param("episode_id"), 0);
        Integer movieId = drama.get("id").getAsInt();
        synchronized (user) {
            user.histories.remove(movieId);
            user.histories.put(movieId, episode.get("id").getAsInt());
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("movie_id", movieId);
        result.put("episode_id", episode.get("id").getAsInt());
        result.put("duration", call.param("duration"));
        return result;
    }

    private List<JsonObject> dramas() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("dramas")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject drama(int id) {
        JsonObject drama = store.drama(id);
        if (drama == null) {
            throw new ApiError(4004, "短剧不存在");
        }
        return drama;
    }

    private static int movieId(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(4000, "参数错误");
        }
    }

    /** The episode of the drama with the id, else the one at the sequence, else the first. */
    private static JsonObject episode(JsonObject drama, String episodeId, int sequence) {
        JsonArray episodes = drama.getAsJsonArray("episodes");
        for (JsonElement e : episodes) {
            JsonObject episode = e.getAsJsonObject();
            if (episode.get("id").getAsString().equals(episodeId)
                || episodeId.isBlank() && episode.get("sequence").getAsInt() == sequence) {
                return episode;
            }
        }
        if (!episodeId.isBlank() && !"0".equals(episodeId)) {
            throw new ApiError(4004, "剧集不存在");
        }
        return episodes.get(0).getAsJsonObject();
    }

    private static JsonObject watchedOrFirst(Store.User user, JsonObject drama) {
        Integer watched = user == null ? null : user.histories.get(drama.get("id").getAsInt());
        return episode(drama, watched == null ? "" : String.valueOf(watched), 1);
    }

    /** Free episodes, and for a user the ones unlocked or all of them with VIP. */
    private static boolean unlocked(Store.User user, JsonObject drama, JsonObject episode) {
        return episode.get("sequence").getAsInt() <= drama.get("free_episode_total").getAsInt()
            || user != null && (user.vip || user.unlocked.contains(episode.get("id").getAsInt()));
    }

    private static <T> List<T> page(List<T> all, ApiCall call) {
        int size = Math.max(1, call.intParam("size", 20));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private synchronized int followCount(int movieId) {
        int count = 0;
        for (Store.User user : store.usersByDevice.values()) {
            count += user.follows.contains(movieId) ? 1 : 0;
        }
        return count;
    }

    private synchronized int favoriteCount(int episodeId) {
        int count = 0;
        for (Store.User user : store.usersByDevice.values()) {
            count += user.favorites.contains(episodeId) ? 1 : 0;
        }
        return count;
    }

    private int movieShares(JsonObject drama) {
        int count = 0;
        for (JsonElement e : drama.getAsJsonArray("episodes")) {
            count += shares.getOrDefault(e.getAsJsonObject().get("id").getAsInt(), 0);
        }
        return count;
    }

    private static String cover(int movieId) {
        return "/media/" + movieId + "/cover.png";
    }
}
