// Stand-in for the app's backend (not reachable): an HTTP server on loopback answering every path
// in the envelope the app's ResponseParser reads: {"code", "message", "data"}, 2000 on success;
// a path it does not have is an HTTP 404.
// Endpoints are handlers registered per path; `main` starts it for a run (port as argument).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** The header the app sends its token under (the app's Constants.authorizationKey). */
    public static final String AUTHORIZATION = "Authorization";

    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    public final Store store = new Store();
    private HttpServer server;

    public BackendServer() {
        StartEndpoints.register(this);
        BenefitEndpoints.register(this);
        RechargeEndpoints.register(this);
        TheatreEndpoints.register(this);
        HomeEndpoints.register(this);
        MineEndpoints.register(this);
    }

    static final String UPDATE_PACKAGE = "/download/xiakan.apk";

    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The handler of a path, so a test can put it back after standing in an outage. */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        String path = exchange.getRequestURI().getPath();
        if (path.equals(UPDATE_PACKAGE)) {
            // The update package the config names: bytes the app's downloader saves as the apk.
            byte[] apk = new byte[64 * 1024];
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
            return;
        }
        Handler handler = handlers.get(path);
        int status = handler == null ? 404 : 200;
        try {
            if (handler == null) {
                throw new ApiError(404, "接口不存在");
            }
            Map<String, String> params = readParams(exchange);
            Store.User user = store.userByToken(exchange.getRequestHeaders().getFirst(AUTHORIZATION));
            Object data = handler.handle(new ApiCall(path, params, user));
            envelope.put("code", 2000);
            envelope.put("message", "OK");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("message", e.getMessage());
            envelope.put("data", e.data);
        }
        // Pangolin's /life/ calls answer with the object itself, outside the envelope.
        boolean bare = path.startsWith("/life/") && Integer.valueOf(2000).equals(envelope.get("code"));
        byte[] body = gson.toJson(bare ? envelope.get("data") : envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query, form or JSON fields; an encoded "param" field (base64 of a JSON object) adds its own. */
    private Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        putForm(params, exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            putJson(params, gson.fromJson(body, JsonObject.class));
        } else {
            putForm(params, body);
        }
        String encoded = params.remove("param");
        if (encoded != null && !encoded.isEmpty()) {
            String json = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
            putJson(params, gson.fromJson(json, JsonObject.class));
        }
        return params;
    }

    private static void putForm(Map<String, String> params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void putJson(Map<String, String> params, JsonObject object) {
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            JsonElement v = e.getValue();
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
    }
}
