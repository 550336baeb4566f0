/*
 * Reads this app's installed versionCode from the package manager as a Long, using
 * PackageInfoCompat on every API level.
 */
package util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object VersionUtils {

    /**
     * 获取本地包的versionCode
     */
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(info)
    }
}
