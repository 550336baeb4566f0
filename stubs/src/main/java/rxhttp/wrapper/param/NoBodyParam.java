// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): a GET whose parameters go in
// the query.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class NoBodyParam extends Param<NoBodyParam> {

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }

    @Override
    protected HttpUrl getHttpUrl() {
        HttpUrl.Builder builder = super.getHttpUrl().newBuilder();
        for (Map.Entry<String, Object> e : getParams().entrySet()) {
            builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.build();
    }
}
