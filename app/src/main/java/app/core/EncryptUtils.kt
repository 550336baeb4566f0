package app.core

object EncryptUtils {

    /**
     * A dotted version ("1.2.10") as one number that orders like the version: each part counts
     * by the thousand, so 1.2.10 is above 1.2.9 and below 1.3.0. Parts that are not numbers count 0.
     */
    fun parseVersion(version: String): Long {
        val parts = version.trim().split(".").take(3).map { it.toLongOrNull() ?: 0L }
        // Pads to three parts and drops any beyond three. Example: "1.2" gives 1,002,000 and
        // "1.2.10" gives 1,002,010.
        return (parts + List(3 - parts.size) { 0L }).fold(0L) { acc, part -> acc * 1000 + part }
    }
}
