// What rxhttp-compiler generates from the project's ResponseParser (its envelope parser; the
// compiler is not served): the parser for a type and the envelope result forms. Waits here with
// ResponseParser until that compiles.
package rxhttp.wrapper.param

import com.dalmedor.xiakan.http.ResponseParser
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Type

/**
 * The one place that decides which parser reads the response envelope.
 */
object BaseRxHttp {

    @JvmStatic
    fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
}

/**
 * The anonymous TypeToken keeps T's full generic type, e.g. List<Item>, which a Class cannot
 * carry.
 */
inline fun <reified T> RxHttp.toResponse(): Await<T> =
    toAwait(BaseRxHttp.wrapResponseParser<T>(object : TypeToken<T>() {}.type))

inline fun <reified T : Any> RxHttp.asResponse(): Observable<T> =
    toObservable(BaseRxHttp.wrapResponseParser<T>(object : TypeToken<T>() {}.type))
