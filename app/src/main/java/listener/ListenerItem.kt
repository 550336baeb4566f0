/*
 * Receives DownloadListener's callbacks, each posted on the main thread.
 */
package listener

import java.io.File

/**
 * 下载过程监听
 */
interface ListenerItem {

    fun downloading(max: Int, progress: Int)

    fun done(apk: File)

    fun error(e: Throwable)
}
