/*
 * Stand-in for LiteAV's TXVodPreloadManager (not served): nothing is downloaded here; a started
 * preload reports onStart (with the url it was given) and then onComplete on the main thread unless it is stopped first.
 */
package com.tencent.rtmp.downloader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.TXPlayInfoParams;

public class TXVodPreloadManager {
    private static TXVodPreloadManager instance;
    private Handler handler;
    private int nextId;

    public static synchronized TXVodPreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new TXVodPreloadManager();
        }
        return instance;
    }

    public synchronized int startPreload(final TXPlayInfoParams params, float preloadSizeMB,
            long preferredResolution, final ITXVodFilePreloadListener listener) {
        final int taskId = nextId++;
        mainHandler().postAtTime(new Runnable() {
            @Override
            public void run() {
                Bundle info = new Bundle();
                info.putString("EVT_PLAY_URL", params.getUrl());
                listener.onStart(taskId, params.getFileId(), params.getUrl(), info);
                listener.onComplete(taskId, params.getUrl());
            }
        }, taskToken(taskId), 0);
        return taskId;
    }

    public void stopPreload(int taskId) {
        mainHandler().removeCallbacksAndMessages(taskToken(taskId));
    }

    /** The handler of the current main looper (the one instance outlives a test's looper). */
    private synchronized Handler mainHandler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private static String taskToken(int taskId) {
        return ("preload-" + taskId).intern();
    }
}
