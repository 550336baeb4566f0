/*
 * Forwards preload commands from the UI side to a PreloadQueue. Each command is posted as a task
 * on the given WorkerHandler, so the queue work runs there rather than on the caller's thread. The
 * controller builds that queue with a concurrency of 1, the application-wide TXVodPreloadManager
 * and the shared data holder, and registers itself as a holder listener. Only setPlayerListener
 * reaches the queue directly, without posting.
 */
package com.tencent.qcloud.tuiplayer.core.preload;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfigManager;
import com.tencent.qcloud.tuiplayer.core.WorkerHandler;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.player.ObservablePlayer;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

/**
 * UI与组件桥梁，将一些外部信号传递至Preloader内
 */
public class PreloadController implements VideoDataListener {

    private final WorkerHandler  host;
    private final TUIPlayerBridge     bridge;
    private final PreloadQueue        queue;

    public PreloadController(Context context, WorkerHandler host,
                             TUIVideoDataHolder holder, @NonNull TUIPlayerBridge bridge,
                             TUIPlayerConfigManager vodConfig) {
        this.host = host;
        this.bridge = bridge;
        holder.addListener(this);
        // The limit of 1 is only the starting value. PreloadQueue replaces it when the
        // configuration manager calls onVodConfigChanged.
        queue = new PreloadQueue(1,
                TXVodPreloadManager.getInstance(context.getApplicationContext()),
                vodConfig, holder);
    }

    public void preloadCurrent() {
        post(new Runnable() {
            @Override
            public void run() {
                // The playing index is read when the posted task runs, not when preloadCurrent was
                // called. So several quick calls all use the latest index.
                queue.startAllPreload(bridge.getCurrentPlayingIndex());
            }
        });
    }

    public void stopPreload(final String fileId) {
        post(new Runnable() {
            @Override
            public void run() {
                queue.stopPreload(fileId);
            }
        });
    }

    public void pausePreload() {
        post(new Runnable() {
            @Override
            public void run() {
                queue.pausePreload();
            }
        });
    }

    public void stopAll() {
        post(new Runnable() {
            @Override
            public void run() {
                TUIPlayerLog.v("TUIPreloadCore", "stopAllPreload");
                queue.stopAllPreload();
            }
        });
    }

    private void post(Runnable task) {
        // Every public command except setPlayerListener goes through this method, so those
        // commands run in the order they were posted on the host handler.
        host.post(task);
    }

    public void setPlayerListener(ObservablePlayer player) {
        queue.setPlayerListener(player);
    }

    @Override
    public void onHolderReady(TUIVideoDataHolder holder) {

    }

    @Override
    public void onHolderAdded(TUIVideoDataHolder holder) {

    }

    @Override
    public void onHolderReleased(TUIVideoDataHolder holder) {

    }

    @Override
    public void onHolderRemoved(TUIVideoDataHolder holder) {

    }
}
