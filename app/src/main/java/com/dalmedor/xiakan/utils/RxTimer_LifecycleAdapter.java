package com.dalmedor.xiakan.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_DESTROY to the timer; every other lifecycle event is ignored.
 */
public class RxTimer_LifecycleAdapter implements GeneratedAdapter {
    public final RxTimer timer;

    public RxTimer_LifecycleAdapter(RxTimer rxTimer) {
        this.timer = rxTimer;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean z2 = methodCallsLogger != null;
        // When z is true nothing is forwarded.
        if (z) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always goes through. With one, approveCall decides, which
            // keeps onOwnerDestory from running twice for the same event.
            if (!z2 || methodCallsLogger.approveCall("onOwnerDestory", 2)) {
                this.timer.onOwnerDestory(lifecycleOwner);
            }
        }
    }
}
