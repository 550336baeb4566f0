/*
 * Stand-in for Toaster (com.github.getActivity:Toaster, not served): shows a platform Toast with
 * the application context given to init, on the main thread.
 */
package toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastHelper {

    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(ToastParams params) {
        if (application == null || params == null || params.text == null) return;
        Runnable show = () -> Toast.makeText(application, params.text, params.duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
