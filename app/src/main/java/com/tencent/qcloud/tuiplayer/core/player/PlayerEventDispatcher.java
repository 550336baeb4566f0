/*
 * Acts as a single TUIVodObserver whose every callback loops over the registered observers in the
 * order they were added, passing the arguments on unchanged. Code that produces vod events needs
 * only this one object, and RetryController calls onRetryConnect on it directly to report retry
 * attempts. addObserver rejects null and duplicates, so each observer gets each event once. reset
 * and clearObservers both empty the list.
 */
package com.tencent.qcloud.tuiplayer.core.player;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.rtmp.TXTrackInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes a vod player's callbacks on to every observer added.
 */
public class PlayerEventDispatcher implements TUIVodObserver {
    /**
     * Iteration runs over a snapshot, so an observer may remove itself or others inside a callback
     * without breaking the loop; observers removed that way still receive the event being
     * delivered.
     */
    private final List<TUIVodObserver> observers = new CopyOnWriteArrayList<>();

    public void addObserver(TUIVodObserver observer) {
        // Duplicates are found with equals, so two distinct but equal observers count as one.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(TUIVodObserver observer) {
        // Removing an observer that was never added leaves the list unchanged.
        observers.remove(observer);
    }

    public boolean containsObserver(TUIVodObserver observer) {
        return observers.contains(observer);
    }

    public void clearObservers() {
        observers.clear();
    }

    /**
     * Has the same effect as clearObservers; both drop every observer.
     */
    public void reset() {
        observers.clear();
    }

    @Override
    public void onPlayPrepare() {
        // A callback that throws ends the loop, so observers added after it miss that event.
        for (TUIVodObserver observer : observers) {
            observer.onPlayPrepare();
        }
    }

    @Override
    public void onPlayBegin() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayBegin();
        }
    }

    @Override
    public void onPlayPause() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayPause();
        }
    }

    @Override
    public void onPlayStop() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayStop();
        }
    }

    @Override
    public void onPlayEnd() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayEnd();
        }
    }

    @Override
    public void onPlayLoading() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayLoading();
        }
    }

    @Override
    public void onPlayLoadingEnd() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayLoadingEnd();
        }
    }

    @Override
    public void onPlayProgress(long current, long duration, long playable) {
        for (TUIVodObserver observer : observers) {
            // All three values reach every observer unchanged; no scaling or checks happen here.
            observer.onPlayProgress(current, duration, playable);
        }
    }

    @Override
    public void onSeek(float position) {
        for (TUIVodObserver observer : observers) {
            // position reaches every observer as given by the caller.
            observer.onSeek(position);
        }
    }

    @Override
    public void onError(int code, String message, Bundle extraInfo) {
        for (TUIVodObserver observer : observers) {
            // Every observer receives the same Bundle instance, so an observer that changes
            // extraInfo changes what later observers see.
            observer.onError(code, message, extraInfo);
        }
    }

    @Override
    public void onRcvFirstIframe() {
        for (TUIVodObserver observer : observers) {
            observer.onRcvFirstIframe();
        }
    }

    @Override
    public void onFirstFrameRendered() {
        for (TUIVodObserver observer : observers) {
            observer.onFirstFrameRendered();
        }
    }

    @Override
    public void onRcvTrackInformation(List<TXTrackInfo> list) {
        for (TUIVodObserver observer : observers) {
            // The same list object goes to every observer, so changes one observer makes to it are
            // seen by those after it.
            observer.onRcvTrackInformation(list);
        }
    }

    @Override
    public void onRcvSubTitleTrackInformation(List<TXTrackInfo> list) {
        for (TUIVodObserver observer : observers) {
            observer.onRcvSubTitleTrackInformation(list);
        }
    }

    @Override
    public void onRcvAudioTrackInformation(List<TXTrackInfo> list) {
        for (TUIVodObserver observer : observers) {
            observer.onRcvAudioTrackInformation(list);
        }
    }

    @Override
    public void onRecFileVideoInfo(TUIFileVideoInfo info) {
        for (TUIVodObserver observer : observers) {
            observer.onRecFileVideoInfo(info);
        }
    }

    @Override
    public void onResolutionChanged(long width, long height) {
        for (TUIVodObserver observer : observers) {
            // width and height reach every observer as reported, with no comparison to any earlier
            // size.
            observer.onResolutionChanged(width, height);
        }
    }

    @Override
    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle param) {
        for (TUIVodObserver observer : observers) {
            // The player reference is passed on so observers can tell which player raised the
            // event.
            observer.onPlayEvent(player, event, param);
        }
    }

    @Override
    public void onRetryConnect(int retryCount, Bundle bundle) {
        for (TUIVodObserver observer : observers) {
            // When called from RetryController, retryCount is the 1-based attempt number, so the
            // first retry reports 1.
            observer.onRetryConnect(retryCount, bundle);
        }
    }
}
