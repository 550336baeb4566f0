/*
 * Builds the Android logger and main-thread support that AndroidComponents exposes, using
 * reflection so the checks fail softly when Android classes are absent. isMainLooperAvailable
 * looks up android.os.Looper by name and invokes its static getMainLooper. createComponents
 * instantiates AndroidComponentsImpl through its public no-argument constructor and copies its two
 * fields into an anonymous AndroidComponents subclass.
 */
package app.eventbus;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public class AndroidComponentsFactory {

    public static boolean isAndroidAvailable() {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // reading a static field forces AndroidComponentsImpl to be loaded
            Class<?> loaded = AndroidComponentsImpl.class;
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static AndroidComponents createComponents() {
        try {
            Class<?> clazz = AndroidComponentsImpl.class;
            AndroidComponentsImpl impl = (AndroidComponentsImpl) clazz.getConstructor().newInstance();
            return new AndroidComponents(impl.logger, impl.defaultMainThreadSupport) {};
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isMainLooperAvailable() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Object mainLooper = looperClass.getDeclaredMethod("getMainLooper").invoke(null);
            // Only a non-null main looper counts; every reflective failure listed below returns
            // false instead of propagating.
            return mainLooper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }
}
