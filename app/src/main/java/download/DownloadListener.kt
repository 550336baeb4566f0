/*
 * Downloads a file over HTTP on a new thread into downloadPath. It reports progress, completion or
 * failure to a ListenerItem through a main-looper Handler. The volatile cancelled flag is shared
 * between cancel on the caller's thread and the copy loop on the worker thread.
 */
package download

import android.os.Handler
import android.os.Looper
import listener.ListenerItem
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * 下载APK，进度在主线程回调
 */
open class DownloadListener(private val downloadPath: String) {

    @Volatile
    private var cancelled = false

    private val handler = Handler(Looper.getMainLooper())

    fun download(apkUrl: String, apkName: String, listener: ListenerItem) {
        cancelled = false
        Thread {
            try {
                val connection = URL(apkUrl).openConnection() as HttpURLConnection
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IllegalStateException("request failed: ${connection.responseCode}")
                }
                // contentLength is -1 when the server sends no length, and that value is passed on
                // as max.
                val max = connection.contentLength
                val apk = File(downloadPath, apkName)
                apk.parentFile?.mkdirs()
                var progress = 0
                connection.inputStream.use { input ->
                    apk.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var len = input.read(buffer)
                        // Cancelling stops the loop at the next buffer and suppresses both done
                        // and error, leaving the bytes written so far in the file.
                        while (len != -1 && !cancelled) {
                            output.write(buffer, 0, len)
                            progress += len
                            // A copy is captured because progress keeps changing after the post.
                            val current = progress
                            handler.post { listener.downloading(max, current) }
                            len = input.read(buffer)
                        }
                    }
                }
                connection.disconnect()
                if (!cancelled) handler.post { listener.done(apk) }
            } catch (e: Exception) {
                if (!cancelled) handler.post { listener.error(e) }
            }
        }.start()
    }

    /**
     * 取消下载
     */
    fun cancel() {
        cancelled = true
    }
}
