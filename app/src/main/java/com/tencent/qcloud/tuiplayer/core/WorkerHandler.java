/*
 * Handler bound to its own HandlerThread; create starts the thread before building the handler,
 * since the looper exists only once the thread runs.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.os.Handler;
import android.os.HandlerThread;

public class WorkerHandler extends Handler {
    private final HandlerThread thread;

    public WorkerHandler(HandlerThread thread) {
        super(thread.getLooper());
        this.thread = thread;
    }

    public static WorkerHandler create(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new WorkerHandler(thread);
    }

    public void quitThread() {
        removeCallbacksAndMessages(null);
        thread.quitSafely();
    }
}
