package util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells whether an app is installed; the packages asked about must be listed under queries in the
 * manifest.
 */
object AppInstallChecker {

    /**
     * From Android 11, packages not listed under queries read as not installed, so this returns
     * false for them.
     */
    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
