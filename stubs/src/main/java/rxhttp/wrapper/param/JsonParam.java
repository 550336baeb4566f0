// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): a JSON object body made by Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonParam extends Param<JsonParam> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private String jsonBody;

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    /** A ready JSON text sent as the whole body in place of the added params. */
    public JsonParam setJsonBody(String json) {
        jsonBody = json;
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(jsonBody != null ? jsonBody : new Gson().toJson(getParams()), JSON);
    }
}
