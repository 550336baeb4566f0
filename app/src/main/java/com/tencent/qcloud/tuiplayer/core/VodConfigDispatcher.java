/*
 * Fans vod-config events out to every registered VodConfigListener: strategy replacement and
 * global resolution switches, both raised by TUIPlayerConfigManager.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.ArrayList;
import java.util.List;

public class VodConfigDispatcher implements VodConfigListener {
    private final List<VodConfigListener> listeners = new ArrayList<>();

    public void addListener(VodConfigListener listener) {
        synchronized (listeners) {
            // Registration is deduplicated by equals, so configVodPlayer can re-add the same
            // player without doubling its callbacks.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void onGlobalResolutionChanged(long resolution) {
        synchronized (listeners) {
            TUIPlayerLog.v("TUIVodConfigDispatcher", "notifyConfigResolutionChanged resolution:" + resolution);
            // Callbacks run under the lock on a list iterated directly, so a listener must not add
            // or clear listeners from inside a callback.
            for (VodConfigListener listener : listeners) {
                listener.onGlobalResolutionChanged(resolution);
            }
        }
    }

    @Override
    public void onVodConfigChanged(TUIPlayerConfigManager configManager) {
        synchronized (listeners) {
            TUIPlayerLog.v("TUIVodConfigDispatcher", "notifyStrategyChanged:" + configManager);
            for (VodConfigListener listener : listeners) {
                listener.onVodConfigChanged(configManager);
            }
        }
    }

    public void clearListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
