// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): a JSON object body made by Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonParam extends Param<JsonParam> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(new Gson().toJson(getParams()), JSON);
    }
}
