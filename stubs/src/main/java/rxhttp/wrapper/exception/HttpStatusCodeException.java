// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): an HTTP status outside 2xx.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * Keeps the failed response's status code and request url, with its reason phrase as the message.
 */
public class HttpStatusCodeException extends IOException {

    private final int statusCode;
    private final String requestUrl;

    public HttpStatusCodeException(Response response) {
        super(response.message());
        this.statusCode = response.code();
        this.requestUrl = response.request().url().toString();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestUrl() {
        return requestUrl;
    }
}
