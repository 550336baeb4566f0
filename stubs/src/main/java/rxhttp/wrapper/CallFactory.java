// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): what makes an OkHttp call.
package rxhttp.wrapper;

import okhttp3.Call;

public interface CallFactory {
    Call newCall();
}
