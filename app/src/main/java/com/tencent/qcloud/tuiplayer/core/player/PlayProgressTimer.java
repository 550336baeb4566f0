/*
 * Keeps at most one pending run of tick on a main-looper Handler, since start and resume each
 * remove it before posting. tick runs the task once per post and does not post itself again.
 */
package com.tencent.qcloud.tuiplayer.core.player;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs its task on the main thread one second after start, and at once on resume.
 */
public class PlayProgressTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
        }
    };

    public PlayProgressTimer() {
        this(null);
    }

    public PlayProgressTimer(Runnable task) {
        this.task = task;
    }

    public void start() {
        // With a null task, start and resume do nothing and stop only removes an empty callback.
        if (task != null) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (task != null) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }
}
