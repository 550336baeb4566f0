/*
 * Fans a live-config change out to every registered LiveConfigListener; TUIPlayerConfigManager
 * owns one and calls it whenever its live strategy is replaced.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.ArrayList;
import java.util.List;

public class LiveConfigDispatcher implements LiveConfigListener {
    private final List<LiveConfigListener> listeners = new ArrayList<>();

    public void addListener(LiveConfigListener listener) {
        synchronized (listeners) {
            // The equals-based check keeps a listener from being registered twice, so it gets one
            // callback per change.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void onLiveConfigChanged(TUIPlayerConfigManager configManager) {
        synchronized (listeners) {
            TUIPlayerLog.v("TUILiveConfigDispatcher", "notifyStrategyChanged:" + configManager);
            // Callbacks run under the lock on a list iterated directly, so a listener must not add
            // or clear listeners from inside its callback.
            for (LiveConfigListener listener : listeners) {
                listener.onLiveConfigChanged(configManager);
            }
        }

    }

    public void clearListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
