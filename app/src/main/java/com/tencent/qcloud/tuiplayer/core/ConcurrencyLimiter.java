package com.tencent.qcloud.tuiplayer.core;

/**
 * Maximum number of preload tasks that run at once; the listener is told when it changes. It
 * waits for no player event.
 */
public class ConcurrencyLimiter implements PreloadTaskObserver {
    /**
     * volatile so a count written on one thread is read fresh on another; the listener field is
     * not volatile.
     */
    private volatile int maxCount;
    private Runnable listener;

    public ConcurrencyLimiter(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    public void setMaxCount(int maxCount) {
        // The listener runs only on a real change; setting the same count again calls nothing.
        if (this.maxCount != maxCount) {
            this.maxCount = maxCount;
            if (listener != null) {
                listener.run();
            }
        }
    }

    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public boolean isWaitingEvent(int event) {
        // It waits for no event and never reports itself finished.
        return false;
    }

    @Override
    public void onEvent(int event) {
    }

    @Override
    public boolean isFinished() {
        return false;
    }
}
