/*
 * Checks the configured HTTP client against a BackendServer on a free port. setUp gives
 * AppContextHolder the application, points HttpConfig.baseUrl at the server and initialises the
 * client, and each test then stops that server. One test reads the tag the client puts on outgoing
 * requests; the other expects a 404 to surface as an exception carrying the status.
 */
package com.dalmedor.xiakan.http

import app.request.ClientTag
import backend.BackendServer
import base.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rxhttp.toAwait
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        AppContextHolder.instance.init(RuntimeEnvironment.getApplication())
        backend = BackendServer().start(0)
        HttpConfig.baseUrl = backend.url()
        HttpConfig.init()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun requestGoesOutTaggedByTheClient() = runBlocking {
        // The Parser reads the ClientTag tag off the request that produced this response, so null
        // means the client attached none.
        val tag = RxHttp.get("/v1/sys/conf").toAwait(Parser { it.request.tag(ClientTag::class.java) }).await()
        assertNotNull(tag)
    }

    @Test
    fun statusOutsideSuccessFailsWithIt() = runBlocking {
        // No route answers /v1/none, so the await throws before the parser runs. Any exception
        // other than HttpStatusCodeException fails the cast.
        val error = runCatching { RxHttp.get("/v1/none").toAwait(Parser { it.code }).await() }.exceptionOrNull()
        assertEquals(404, (error as HttpStatusCodeException).statusCode)
    }
}
