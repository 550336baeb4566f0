// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): a form-encoded body.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Form-encodes every added param, each value turned to text by String.valueOf.
 */
public class FormParam extends Param<FormParam> {

    public FormParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public RequestBody getRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> e : getParams().entrySet()) {
            builder.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.build();
    }
}
