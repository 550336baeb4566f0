// Stand-in for the app's backend (not reachable): one request as a handler sees it: its
// parameters (query, form, JSON or the encoded "param" field) and the user of its token.
package backend;

import java.util.Map;

public class ApiCall {

    public final String path;
    public final Map<String, String> params;
    public final Store.User user;

    ApiCall(String path, Map<String, String> params, Store.User user) {
        this.path = path;
        this.params = params;
        this.user = user;
    }

    public String param(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public int intParam(String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The token's user; without a known token the call is refused with 401. */
    public Store.User requireUser() {
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }
}
