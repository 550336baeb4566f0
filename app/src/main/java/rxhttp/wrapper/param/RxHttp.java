// What rxhttp-compiler generates for this project (the compiler is not served): the request
// builder with the library's params, the project's PostEncryptFormParam/PostEncryptJsonParam, and
// HttpConfig.baseUrl as the default domain.
package rxhttp.wrapper.param;

import com.dalmedor.xiakan.http.HttpConfig;
import com.dalmedor.xiakan.http.PostEncryptFormParam;
import com.dalmedor.xiakan.http.PostEncryptJsonParam;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.parse.Parser;

public class RxHttp implements CallFactory {

    private final Param<?> param;

    protected RxHttp(Param<?> param) {
        this.param = param;
    }

    public static RxHttp get(String url) {
        return new RxHttp(new NoBodyParam(url, Method.GET));
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(new FormParam(url, Method.POST));
    }

    public static RxHttp postJson(String url) {
        return new RxHttp(new JsonParam(url, Method.POST));
    }

    /**
     * These two builders use the project's encrypting params; the others use the library's.
     */
    public static RxHttp postEncryptForm(String url) {
        return new RxHttp(new PostEncryptFormParam(url));
    }

    public static RxHttp postEncryptJson(String url) {
        return new RxHttp(new PostEncryptJsonParam(url));
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    /**
     * Throws ClassCastException unless the param is a JsonParam, e.g. one from postJson.
     */
    public RxHttp setJsonBody(String json) {
        ((JsonParam) param).setJsonBody(json);
        return this;
    }

    public RxHttp setDomainIfAbsent(String domain) {
        param.setDomainIfAbsent(domain);
        return this;
    }

    public Param<?> getParam() {
        return param;
    }

    @Override
    public Call newCall() {
        // The domain is filled from HttpConfig.baseUrl only if the url had none. It is read at
        // call time, so a baseUrl changed before the call is used.
        param.setDomainIfAbsent(HttpConfig.baseUrl);
        return RxHttpPlugins.getOkHttpClient().newCall(param.buildRequest());
    }

    /** Runs the call on an io thread and emits what the parser makes of the response. */
    public <T> Observable<T> toObservable(Parser<T> parser) {
        return Observable.fromCallable(() -> {
            // The response is closed once onParse returns, so the parser must read everything it
            // needs from the body inside onParse.
            try (okhttp3.Response response = newCall().execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** The response envelope's data as type, on an io thread. */
    public <T> Observable<T> asResponse(Class<T> type) {
        return toObservable(BaseRxHttp.<T>wrapResponseParser(type));
    }
}
