package com.dalmedor.xiakan.http

import app.core.Constants
import app.net.RequestTagInterceptor
import app.net2.ResponseUtils
import okhttp3.OkHttpClient
import prefs.UserPrefs
import rxhttp.RxHttpPlugins
import java.util.concurrent.TimeUnit

/**
 * The client every RxHttp request goes out on, set up once at start.
 */
object HttpConfig {

    /**
     * The backend's address, the default domain of every relative path; one setting (system
     * property "xiakan.api"), pointing at this machine for runs here.
     */
    @JvmField
    var baseUrl: String = System.getProperty("xiakan.api", "http://localhost:8080")

    fun init() {
        // lateinit lets the interceptor below refer to the client being built. That lambda runs
        // only when a request is made, which is after the assignment.
        lateinit var client: OkHttpClient
        client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                // the saved login token, when there is one
                UserPrefs.getToken().takeIf { it.isNotEmpty() }?.let { builder.header(Constants.authorizationKey, it) }
                chain.proceed(builder.build())
            }
            .addInterceptor { chain -> RequestTagInterceptor(client).intercept(chain) }
            .addInterceptor { chain ->
                chain.proceed(chain.request()).also { ResponseUtils.throwIfNotSuccessful(it) }
            }
            .build()
        // This must run before any RxHttp request; earlier requests would not get this client's
        // timeouts or interceptors.
        RxHttpPlugins.init(client)
    }
}
