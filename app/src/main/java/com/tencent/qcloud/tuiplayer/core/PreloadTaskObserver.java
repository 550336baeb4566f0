package com.tencent.qcloud.tuiplayer.core;

/**
 * Waits for player events during preloading.
 */
public interface PreloadTaskObserver {
    boolean isWaitingEvent(int event);

    void onEvent(int event);

    /**
     * Tells the caller whether the preload task needs no further events.
     */
    boolean isFinished();
}
