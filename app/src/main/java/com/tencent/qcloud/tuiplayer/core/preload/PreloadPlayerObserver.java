/*
 * Relays player events to a set of preload task observers. It attaches itself to one
 * ObservablePlayer at a time. When that player reports event 2008, it passes the event to each
 * observer waiting for it and drops observers that report themselves finished. Every other player
 * callback is ignored. Observers stay registered until they finish or until reset clears them and
 * detaches from the player.
 */
package com.tencent.qcloud.tuiplayer.core.preload;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.PreloadTaskObserver;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.qcloud.tuiplayer.core.player.ObservablePlayer;
import com.tencent.rtmp.TXTrackInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreloadPlayerObserver implements TUIVodObserver {
    /**
     * Registration order is kept, and addObserver skips an observer already present, so each
     * observer is notified at most once per event.
     */
    private final List<PreloadTaskObserver> observers = new ArrayList<>();
    private ObservablePlayer player;

    public void addObserver(PreloadTaskObserver taskObserver) {
        if (!observers.contains(taskObserver)) {
            observers.add(taskObserver);
        }
    }

    /**
     * This callback and every other one except onPlayEvent do nothing, so only onPlayEvent reaches
     * the task observers.
     */
    @Override
    public void onError(int reason, String message, Bundle extraInfo) {

    }

    @Override
    public void onRecFileVideoInfo(TUIFileVideoInfo fileVideoInfo) {

    }

    @Override
    public void onRcvTrackInformation(List<TXTrackInfo> trackInfoList) {

    }

    @Override
    public void onRcvAudioTrackInformation(List<TXTrackInfo> trackInfoList) {

    }

    @Override
    public void onRcvSubTitleTrackInformation(List<TXTrackInfo> trackInfoList) {

    }

    @Override
    public void onRetryConnect(int retryCount, Bundle bundle) {

    }

    @Override
    public void onPlayPrepare() {

    }

    @Override
    public void onRcvFirstIframe() {

    }

    @Override
    public void onPlayBegin() {

    }

    @Override
    public void onPlayLoading() {

    }

    @Override
    public void onPlayLoadingEnd() {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onSeek(float position) {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onFirstFrameRendered() {

    }

    @Override
    public void onPlayProgress(long current, long total, long loadedDuration) {

    }

    @Override
    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle param) {
        // Only event 2008 is handled. The explicit iterator lets finished observers be removed in
        // the middle of the loop without a ConcurrentModificationException. An observer is checked
        // for finished even when it was not waiting, so one that finished earlier is also dropped
        // here.
        if (event == 2008) {
            Iterator<PreloadTaskObserver> iterator = observers.listIterator();
            while (iterator.hasNext()) {
                PreloadTaskObserver observer = iterator.next();
                if (observer.isWaitingEvent(2008)) {
                    observer.onEvent(2008);
                }
                if (observer.isFinished()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onResolutionChanged(long width, long height) {

    }

    public void reset() {
        observers.clear();
        // Observers are cleared first, then setPlayer(null) detaches from the current player, if
        // there is one.
        setPlayer(null);
    }

    public void setPlayer(ObservablePlayer player) {
        // Switching players detaches from the old player before attaching to the new one, so this
        // observer listens to one player at a time. Passing the current non-null player again
        // removes and re-adds this observer, which leaves it attached even if it had been removed
        // elsewhere.
        if (this.player != player) {
            if (this.player != null) {
                this.player.removePlayerObserver(this);
            }
            this.player = player;
            if (this.player != null) {
                this.player.addPlayerObserver(this);
            }
        } else {
            if (this.player != null) {
                this.player.removePlayerObserver(this);
                this.player.addPlayerObserver(this);
            }
        }
    }
}
