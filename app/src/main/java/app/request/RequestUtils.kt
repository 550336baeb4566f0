package app.request

import app.client.ClientConfig
import okhttp3.Request

object RequestUtils {

    /**
     * A request may only go out on a client that can still run calls.
     */
    @JvmStatic
    fun requireClient(request: Request, config: ClientConfig) {
        // A shut-down executor means the client was closed. check then throws
        // IllegalStateException naming the url.
        check(!config.client.dispatcher.executorService.isShutdown) {
            "client closed, cannot send ${request.url}"
        }
    }
}
