/*
 * Stand-in for the push-permission part of XXPermissions (not served): done at once when the app
 * may post notifications, else the app's notification settings are opened.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public final class PushPermissionHelper {

    public interface Callback {
        void onComplete();
    }

    private PushPermissionHelper() {
    }

    public static void request(Context context, Callback callback) {
        if (context == null) return;
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            callback.onComplete();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
