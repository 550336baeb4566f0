package app.eventbus;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

/**
 *
 * Container managing optional Android components that are resolved using reflection.
 *
 */
public abstract class AndroidComponents {
    public static final AndroidComponents instance;

    static {
        // Decided once at class initialization. It is null when no main looper is reachable or
        // construction fails, and it never changes afterwards.
        instance = AndroidComponentsFactory.isMainLooperAvailable() ? AndroidComponentsFactory.createComponents() : null;
    }

    public final Logger logger;
    public final MainThreadSupport threadSupport;

    public AndroidComponents(Logger logger, MainThreadSupport threadSupport) {
        this.logger = logger;
        this.threadSupport = threadSupport;
    }

    /**
     * If AndroidComponentsImpl exists and Looper#getMainLooper() is not null, true. Otherwise, false.
     */
    public static boolean isAvailable() {
        // Same as getInstance() != null.
        return instance != null;
    }

    /**
     * If AndroidComponentsImpl exists and Looper#getMainLooper() is not null, a singleton holding the default Android components.
     * Otherwise, null.
     */
    public static AndroidComponents getInstance() {
        return instance;
    }
}
