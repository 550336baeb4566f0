// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): a request whose result is
// awaited from a coroutine.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
