/*
 * Stand-in for Toaster (com.github.getActivity:Toaster, not served): shows a toast on the main
 * thread with the application's context. Only the members the app calls.
 */
package toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastHelper {

    private static Application application;

    private ToastHelper() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(ToastParams params) {
        if (application == null || params.text == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(application, params.text, params.duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
