/*
 * Each callback here does nothing, so a subclass registered with
 * Application.registerActivityLifecycleCallbacks reacts only to the methods it overrides. Calling
 * super from an override adds no behavior.
 */
package listener

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 只需重写所需回调的生命周期监听
 */
open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
