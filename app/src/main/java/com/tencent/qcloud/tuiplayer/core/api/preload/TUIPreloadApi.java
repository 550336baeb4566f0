package com.tencent.qcloud.tuiplayer.core.api.preload;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide fan-out of preload state changes to registered observers; every method locks the
 * observer list.
 */
public class TUIPreloadApi {
    private final List<TUIPreloadObserver> observers = new ArrayList<>();

    public static TUIPreloadApi getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Adding the same observer twice has no effect, so each observer is notified once per change.
     */
    public void addObserver(TUIPreloadObserver observer) {
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public void clearObservers() {
        synchronized (observers) {
            observers.clear();
        }
    }

    /**
     * Runs the callbacks while holding the lock, so an observer that adds or removes an observer
     * from a different thread blocks until the loop ends, and blocking callbacks stall
     * registration. The loop walks a copy, so an observer may add or remove observers from its
     * callback.
     */
    public void notifyPreloadStateChanged(TUIVideoSource source, int preLoadState, long duration) {
        synchronized (observers) {
            for (TUIPreloadObserver observer : new ArrayList<>(observers)) {
                observer.onVodPreloadStatusChanged(source, preLoadState, duration);
            }
        }
    }

    public void removeObserver(TUIPreloadObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    /**
     * The instance is created when this holder class is first loaded, which the JVM makes
     * thread-safe without explicit locking.
     */
    public static class SingletonHolder {
        private static final TUIPreloadApi instance = new TUIPreloadApi();

        public static TUIPreloadApi getInstance() {
            return instance;
        }
    }
}
