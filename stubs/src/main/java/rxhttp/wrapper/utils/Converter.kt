// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): reads a response body into
// rawType<types...> with Gson; a status outside 2xx throws HttpStatusCodeException.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import java.lang.reflect.Type
import kotlin.reflect.KClass

fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R {
    if (!isSuccessful) throw HttpStatusCodeException(this)
    val type = TypeToken.getParameterized(rawType.java, *types).type
    return Gson().fromJson(body!!.string(), type)
}
