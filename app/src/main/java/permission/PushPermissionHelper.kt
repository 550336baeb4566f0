package permission

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Notification permission: done at once when notifications are on, else the app's notification
 * settings open for the user to turn them on.
 */
object PushPermissionHelper {

    interface Callback {
        fun onComplete()
    }

    fun request(context: Context?, callback: Callback) {
        // With no context, neither the callback nor the settings screen runs.
        context ?: return
        // On the settings path the callback is never called.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            callback.onComplete()
            return
        }
        // From Android O the app's notification settings page opens; before that, the app details
        // page opens.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.fromParts("package", context.packageName, null))
        }
        // NEW_TASK lets a non-Activity context start the settings screen.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
