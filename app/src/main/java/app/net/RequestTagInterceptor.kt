package app.net

import app.request.ClientTag
import app.request.RequestUtils
import app.client.ClientConfig

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class RequestTagInterceptor(
    @JvmField val client: OkHttpClient
) : Interceptor {

    /**
     * OkHttp keeps one tag per class, so any ClientTag already on the request is replaced.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // The client check runs on the incoming request before it is rebuilt, so if it throws, the
        // chain never proceeds.
        val request = chain.request().also {
            RequestUtils.requireClient(it, ClientConfig.of(client))
        }
        // The original request goes on with a fresh ClientTag keyed by its class
        return chain.proceed(request.newBuilder().tag(ClientTag::class.java, ClientTag()).build())
    }
}
