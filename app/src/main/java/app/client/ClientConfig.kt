package app.client

import okhttp3.OkHttpClient

/**
 * The client a request is about to go out on.
 */
class ClientConfig private constructor(val client: OkHttpClient) {

    /**
     * The constructor is private, so of() is the only way in, and Java calls it as
     * ClientConfig.of.
     */
    companion object {
        @JvmStatic
        fun of(client: OkHttpClient): ClientConfig = ClientConfig(client)
    }
}
