/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served): checks runtime
 * permissions, asks for them through a headless fragment and opens the app's settings page.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks at runtime only for the permissions not yet granted, through a headless fragment added to
 * the activity, and splits the result into granted and denied lists for the listener.
 */
public final class Permissions {

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private Permissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static Permissions with(FragmentActivity activity) {
        return new Permissions(activity);
    }

    public Permissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(activity, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            listener.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment(missing, listener);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission-request").commitNowAllowingStateLoss();
    }

    /** Opens the system page of this app where the user can grant what was refused for good. */
    public static void openPermissionSettings(Activity activity, List<String> permissions) {
        // The permissions argument is ignored: this stub always opens the app details page, where
        // XXPermissions picks a settings page suited to the permissions passed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static class RequestFragment extends Fragment {
        private final List<String> missing;
        private final PermissionListener listener;

        public RequestFragment() {
            this(new ArrayList<>(), null);
        }

        RequestFragment(List<String> missing, PermissionListener listener) {
            this.missing = missing;
            this.listener = listener;
        }

        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            if (listener == null) return;
            requestPermissions(missing.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    if (!shouldShowRequestPermissionRationale(names[i])) never = true;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) return;
            if (denied.isEmpty()) {
                listener.onGranted(granted, true);
            } else {
                if (!granted.isEmpty()) listener.onGranted(granted, false);
                listener.onDenied(denied, never);
            }
        }
    }
}
