package app.core

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cache: its size for the settings row, and clearing it.
 */
object CacheUtils {

    /** Size of the internal and external cache folders, e.g. "0K", "12.50K", "3.20M". */
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        // externalCacheDir is null when shared storage is unavailable, and then only the internal
        // cache counts.
        context.externalCacheDir?.let { size += folderSize(it) }
        return formatSize(size)
    }

    fun clearCache(context: Context) {
        deleteContents(context.cacheDir)
        context.externalCacheDir?.let { deleteContents(it) }
    }

    /**
     * Recurses into subfolders. A folder that cannot be listed counts 0, and a file counts its
     * length.
     */
    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0L else file.length()

    /**
     * Empties the folder but keeps it. A folder that cannot be listed is left as it is.
     */
    private fun deleteContents(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Locale.US keeps the decimal point a dot. Below 1024 bytes the result is "0K". Example: 1536
     * bytes gives "1.50K".
     */
    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        if (kb < 1) return "0K"
        val mb = kb / 1024
        if (mb < 1) return String.format(Locale.US, "%.2fK", kb)
        val gb = mb / 1024
        if (gb < 1) return String.format(Locale.US, "%.2fM", mb)
        return String.format(Locale.US, "%.2fG", gb)
    }
}
