/*
 * Wraps a HandlerThread that is already started in a WorkerHandler. newInstance is the only way to
 * build one, and release quits that thread.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.os.HandlerThread;

/**
 * The player manager's worker thread.
 */
public class TUIExecutor extends WorkerHandler {

    private TUIExecutor(HandlerThread thread) {
        super(thread);
    }

    public static TUIExecutor newInstance(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new TUIExecutor(thread);
    }

    public void release() {
        quitThread();
    }
}
