// Stand-in for the app's backend (not reachable): the theatre tab and search: category tabs, a
// category's sections page by page, search over the dramas by name and tag, hot searches, "guess
// you like" from each user's follows (the follow toggle is HomeEndpoints').
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TheatreEndpoints {

    private static final int RECOMMEND_COUNT = 6;

    private final Store store;
    /** How often each drama has been found by a search; hot searches rank by it. */
    private final Map<String, Integer> searchHits = new ConcurrentHashMap<>();

    private TheatreEndpoints(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        TheatreEndpoints t = new TheatreEndpoints(server.store);
        server.register("/v1/home/tab", call -> server.store.seed.get("categories"));
        server.register("/v1/home/index", t::index);
        server.register("/v1/home/search", t::search);
        server.register("/v1/home/search_recommend", t::hot);
        server.register("/v1/home/movie_recommend", t::guessYouLike);
    }

    /** One page of a category (page_id): its first drama as a card, the rest as a grid. */
    private Object index(ApiCall call) {
        int category = call.intParam("page_id", -1);
        int page = Math.max(1, call.intParam("page", 1));
        int size = store.seed.getAsJsonObject("theatre").get("page_size").getAsInt();
        List<JsonObject> inCategory = new ArrayList<>();
        for (JsonObject d : store.dramas()) {
            if (d.get("category_id").getAsInt() == category) {
                inCategory.add(d);
            }
        }
        List<Object> sections = new ArrayList<>();
        int from = (page - 1) * size;
        if (from >= inCategory.size()) {
            return sections;
        }
        List<Object> items = new ArrayList<>();
        for (JsonObject d : inCategory.subList(from, Math.min(from + size, inCategory.size()))) {
            items.add(homeItem(d, call.user));
        }
        sections.add(section(category + "-" + page + "-1", "精选", 1, items.subList(0, 1)));
        if (items.size() > 1) {
            sections.add(section(category + "-" + page + "-4", "更多好剧", 4, items.subList(1, items.size())));
        }
        return sections;
    }

    private static Map<String, Object> section(String id, String name, int type, List<Object> resources) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", id);
        s.put("name", name);
        s.put("type", type);
        s.put("resources", resources);
        return s;
    }

    /** Dramas whose name or one of whose tags holds the title searched for. */
    private Object search(ApiCall call) {
        String key = call.param("title").trim().toLowerCase();
        if (key.isEmpty()) {
            throw new ApiError(4000, "请输入搜索内容");
        }
        List<Object> found = new ArrayList<>();
        for (JsonObject d : store.dramas()) {
            boolean match = d.get("name").getAsString().toLowerCase().contains(key);
            for (JsonElement tag : tags(d)) {
                match |= tag.getAsString().toLowerCase().contains(key);
            }
            if (match) {
                String id = d.get("id").getAsString();
                searchHits.merge(id, 1, Integer::sum);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("movie_id", id);
                item.put("name", d.get("name").getAsString());
                item.put("cover", cover(d));
                item.put("episode_total", d.getAsJsonArray("episodes").size());
                item.put("description", d.get("description").getAsString());
                item.put("status_text", "已完结");
                item.put("tags", tags(d));
                item.put("hots", String.valueOf(heat(id)));
                item.put("follows_count", String.valueOf(followsCount(id)));
                item.put("favorites_count", String.valueOf(followsCount(id)));
                item.put("key", "");
                found.add(item);
            }
        }
        return found;
    }

    /** Hot searches: the dramas most found by searches and most followed. */
    private Object hot(ApiCall call) {
        List<JsonObject> ranked = store.dramas();
        ranked.sort(Comparator.comparingInt((JsonObject d) -> -heat(d.get("id").getAsString())));
        List<Object> hot = new ArrayList<>();
        for (JsonObject d : ranked.subList(0, Math.min(RECOMMEND_COUNT, ranked.size()))) {
            Map<String, Object> item = recommendItem(d);
            item.put("follows_count", followsCount(d.get("id").getAsString()));
            hot.add(item);
        }
        return hot;
    }

    /** Guess you like: dramas the user does not follow, those sharing tags with followed ones first. */
    private Object guessYouLike(ApiCall call) {
        List<String> likedTags = new ArrayList<>();
        if (call.user != null) {
            for (Integer id : call.user.follows) {
                JsonObject d = store.drama(id);
                if (d != null) {
                    tags(d).forEach(t -> likedTags.add(t.getAsString()));
                }
            }
        }
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject d : store.dramas()) {
            if (call.user == null || !call.user.follows.contains(d.get("id").getAsInt())) {
                candidates.add(d);
            }
        }
        candidates.sort(Comparator.comparingInt((JsonObject d) -> {
            int shared = 0;
            for (JsonElement t : tags(d)) {
                shared += likedTags.contains(t.getAsString()) ? 1 : 0;
            }
            return -shared;
        }).thenComparingInt(d -> -followsCount(d.get("id").getAsString())));
        List<Object> liked = new ArrayList<>();
        for (JsonObject d : candidates.subList(0, Math.min(RECOMMEND_COUNT, candidates.size()))) {
            Map<String, Object> item = recommendItem(d);
            item.put("follows_count", String.valueOf(followsCount(d.get("id").getAsString())));
            liked.add(item);
        }
        return liked;
    }

    private Map<String, Object> homeItem(JsonObject d, Store.User user) {
        String id = d.get("id").getAsString();
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("movieId", id);
        item.put("sequence", "1");
        item.put("name", d.get("name").getAsString());
        item.put("cover", cover(d));
        item.put("description", d.get("description").getAsString());
        item.put("tags", tags(d));
        item.put("episode_price", d.get("episode_price").getAsInt());
        item.put("episode_total", d.getAsJsonArray("episodes").size());
        item.put("follows_count", String.valueOf(followsCount(id)));
        item.put("status", 1);
        item.put("free_episode_total", d.get("free_episode_total").getAsInt());
        item.put("isIaa", 0);
        item.put("adPriority", 0);
        item.put("dramaId", d.get("id").getAsInt());
        item.put("visible", 1);
        item.put("title", d.get("name").getAsString());
        item.put("image", cover(d));
        item.put("last_watch_episode_id", "");
        item.put("last_watch_episode_name", "");
        item.put("last_watch_episode_sequence", 0);
        item.put("follow", user != null && user.follows.contains(Integer.valueOf(id)));
        item.put("type", 0);
        item.put("list", new ArrayList<>());
        return item;
    }

    private static Map<String, Object> recommendItem(JsonObject d) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", d.get("id").getAsInt());
        item.put("movie_id", d.get("id").getAsString());
        item.put("sequence", 1);
        item.put("name", d.get("name").getAsString());
        item.put("cover", cover(d));
        item.put("description", d.get("description").getAsString());
        item.put("tags", tags(d));
        item.put("episode_price", d.get("episode_price").getAsInt());
        item.put("episode_total", d.getAsJsonArray("episodes").size());
        item.put("status", 1);
        item.put("free_episode_total", d.get("free_episode_total").getAsInt());
        item.put("is_iaa", 0);
        item.put("ad_priority", 0);
        item.put("drama_id", d.get("id").getAsInt());
        item.put("visible", 1);
        return item;
    }

    private static JsonArray tags(JsonObject d) {
        return d.has("tags") ? d.getAsJsonArray("tags") : new JsonArray();
    }

    private static String cover(JsonObject d) {
        return d.has("cover") ? d.get("cover").getAsString() : "";
    }

    private int heat(String id) {
        return searchHits.getOrDefault(id, 0) + followsCount(id);
    }

    private int followsCount(String id) {
        int count = 0;
        synchronized (store) {
            for (Store.User u : store.usersByDevice.values()) {
                count += u.follows.contains(Integer.valueOf(id)) ? 1 : 0;
            }
        }
        return count;
    }
}
