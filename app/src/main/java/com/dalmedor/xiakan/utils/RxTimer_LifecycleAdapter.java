/*
 * Routes lifecycle events from an owner to the wrapped RxTimer, forwarding only ON_DESTROY, as a
 * call to onOwnerDestory. When a MethodCallsLogger is given, the call runs only if approveCall
 * agrees for that method name and call type 2.
 */
package com.dalmedor.xiakan.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RxTimer_LifecycleAdapter implements GeneratedAdapter {
    public final RxTimer timer;

    public RxTimer_LifecycleAdapter(RxTimer rxTimer) {
        this.timer = rxTimer;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // When onAny is true nothing is forwarded.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // approveCall returns false once this name and call type have already been approved,
            // so a repeated dispatch through the same logger reaches the timer only once.
            if (!hasLogger || methodCallsLogger.approveCall("onOwnerDestory", 2)) {
                this.timer.onOwnerDestory(lifecycleOwner);
            }
        }
    }
}
