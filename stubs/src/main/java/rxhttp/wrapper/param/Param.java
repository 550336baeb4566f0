// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): a request's url, method,
// headers and parameters, built into an OkHttp request.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Param<P extends Param<P>> {

    /** Header naming whether the response body is decrypted ("false" turns it off). */
    public static final String DATA_DECRYPT = "data-decrypt";

    private String url;
    private final Method method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();

    public Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public P add(String key, Object value) {
        params.put(key, value);
        return (P) this;
    }

    public P addAll(Map<String, ?> map) {
        params.putAll(map);
        return (P) this;
    }

    public P addHeader(String key, String value) {
        headers.add(key, value);
        return (P) this;
    }

    /** Puts the domain in front of a url that has none; "/v1/x" and "app/x" both resolve. */
    public P setDomainIfAbsent(String domain) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String base = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
            url = base + (url.startsWith("/") ? url : "/" + url);
        }
        return (P) this;
    }

    public String getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /** The body sent with the request; null for a request without one. */
    public abstract RequestBody getRequestBody();

    protected HttpUrl getHttpUrl() {
        return HttpUrl.get(url);
    }

    public Request buildRequest() {
        return new Request.Builder()
            .url(getHttpUrl())
            .headers(headers.build())
            .method(method.name(), getRequestBody())
            .build();
    }
}
