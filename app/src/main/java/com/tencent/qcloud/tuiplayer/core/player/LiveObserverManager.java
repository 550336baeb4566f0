/*
 * Fans out every TUILiveObserver callback to a list of observers, so several listeners can share
 * one live player, and since it is itself a TUILiveObserver it can be handed wherever one observer
 * is expected. Each callback walks the list in registration order and passes the same arguments,
 * the same objects included, to every observer. The list is copy-on-write, so observers may add or
 * remove themselves during a callback without breaking the loop; the change applies from the next
 * event. No callback catches exceptions, so one thrown by an observer stops delivery to those
 * after it and reaches the caller.
 */
package com.tencent.qcloud.tuiplayer.core.player;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUILiveObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes a live player's callbacks on to every observer added.
 */
public class LiveObserverManager implements TUILiveObserver {
    private final List<TUILiveObserver> observers = new CopyOnWriteArrayList<>();

    /**
     * Null and observers already present by equals are ignored, so each observer gets one call per
     * event.
     */
    public void addObserver(TUILiveObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Removing an observer that is not in the list does nothing.
     */
    public void removeObserver(TUILiveObserver observer) {
        observers.remove(observer);
    }

    public boolean containsObserver(TUILiveObserver observer) {
        return observers.contains(observer);
    }

    /**
     * Drops every observer; later callbacks reach no one until new ones are added.
     */
    public void clearObservers() {
        observers.clear();
    }

    @Override
    public void onConnected(ITUILivePlayer player, Bundle extraInfo) {
        for (TUILiveObserver observer : observers) {
            observer.onConnected(player, extraInfo);
        }
    }

    @Override
    public void onVideoLoading(ITUILivePlayer player, Bundle extraInfo) {
        for (TUILiveObserver observer : observers) {
            observer.onVideoLoading(player, extraInfo);
        }
    }

    @Override
    public void onAudioLoading(ITUILivePlayer player, Bundle extraInfo) {
        for (TUILiveObserver observer : observers) {
            observer.onAudioLoading(player, extraInfo);
        }
    }

    @Override
    public void onWarning(ITUILivePlayer player, int code, String msg, Bundle extraInfo) {
        for (TUILiveObserver observer : observers) {
            observer.onWarning(player, code, msg, extraInfo);
        }
    }

    @Override
    public void onError(ITUILivePlayer player, int code, String msg, Bundle extraInfo) {
        // Each observer hears the error even if an earlier one removes itself here, because the
        // loop iterates a snapshot.
        for (TUILiveObserver observer : observers) {
            observer.onError(player, code, msg, extraInfo);
        }
    }

    @Override
    public void onVideoPlaying(ITUILivePlayer player, boolean firstPlay, Bundle extraInfo) {
        // firstPlay is passed through as given, so every observer sees the same flag for the same
        // event.
        for (TUILiveObserver observer : observers) {
            observer.onVideoPlaying(player, firstPlay, extraInfo);
        }
    }

    @Override
    public void onAudioPlaying(ITUILivePlayer player, boolean firstPlay, Bundle extraInfo) {
        for (TUILiveObserver observer : observers) {
            observer.onAudioPlaying(player, firstPlay, extraInfo);
        }
    }

    @Override
    public void onVideoResolutionChanged(ITUILivePlayer player, int width, int height) {
        for (TUILiveObserver observer : observers) {
            observer.onVideoResolutionChanged(player, width, height);
        }
    }

    @Override
    public void onStatisticsUpdate(ITUILivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        for (TUILiveObserver observer : observers) {
            observer.onStatisticsUpdate(player, statistics);
        }
    }

    @Override
    public void onSnapshotComplete(ITUILivePlayer player, Bitmap image) {
        for (TUILiveObserver observer : observers) {
            observer.onSnapshotComplete(player, image);
        }
    }

    @Override
    public void onRenderVideoFrame(ITUILivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame frame) {
        // Called per rendered frame, so each observer's work adds to the time spent per frame; all
        // observers receive the same frame object.
        for (TUILiveObserver observer : observers) {
            observer.onRenderVideoFrame(player, frame);
        }
    }

    @Override
    public void onPlayoutAudioFrame(ITUILivePlayer player, V2TXLiveDef.V2TXLiveAudioFrame frame) {
        for (TUILiveObserver observer : observers) {
            observer.onPlayoutAudioFrame(player, frame);
        }
    }

    @Override
    public void onPlayoutVolumeUpdate(ITUILivePlayer player, int volume) {
        for (TUILiveObserver observer : observers) {
            observer.onPlayoutVolumeUpdate(player, volume);
        }
    }

    @Override
    public void onReceiveSeiMessage(ITUILivePlayer player, int payloadType, byte[] data) {
        // The same byte array goes to every observer, so one that changes its contents alters what
        // later observers read.
        for (TUILiveObserver observer : observers) {
            observer.onReceiveSeiMessage(player, payloadType, data);
        }
    }

    @Override
    public void onStreamSwitched(ITUILivePlayer player, String url, int code) {
        for (TUILiveObserver observer : observers) {
            observer.onStreamSwitched(player, url, code);
        }
    }

    @Override
    public void onLocalRecordBegin(ITUILivePlayer player, int code, String storagePath) {
        for (TUILiveObserver observer : observers) {
            observer.onLocalRecordBegin(player, code, storagePath);
        }
    }

    @Override
    public void onLocalRecording(ITUILivePlayer player, long durationMs, String storagePath) {
        // Progress reports pass the duration and path unchanged to each observer.
        for (TUILiveObserver observer : observers) {
            observer.onLocalRecording(player, durationMs, storagePath);
        }
    }

    @Override
    public void onLocalRecordComplete(ITUILivePlayer player, int code, String storagePath) {
        for (TUILiveObserver observer : observers) {
            observer.onLocalRecordComplete(player, code, storagePath);
        }
    }

    @Override
    public void onPlayPause() {
        for (TUILiveObserver observer : observers) {
            observer.onPlayPause();
        }
    }

    @Override
    public void onPlayStop() {
        // Stop, like pause, carries no player, so observers learn only that a player behind this
        // manager stopped.
        for (TUILiveObserver observer : observers) {
            observer.onPlayStop();
        }
    }
}
