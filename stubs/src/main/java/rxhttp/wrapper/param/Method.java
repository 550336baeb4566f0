// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): the request methods.
package rxhttp.wrapper.param;

public enum Method {
    /**
     * This stub has only GET and POST, unlike RxHttp, which also has HEAD, PUT, PATCH and DELETE.
     */
    GET, POST;

    public boolean isGet() {
        return this == GET;
    }
}
