/*
 * Callbacks a live player reports, from connection and loading through playing, warnings, errors,
 * statistics, frames, volume, SEI messages, stream switches and local recording. Most take the
 * ITUILivePlayer that raised them, so one observer can serve several players; LiveObserverManager
 * implements this interface to fan each call out to many observers.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver;

/**
 * Callbacks of a live player.
 */
public interface TUILiveObserver extends ITUIBasePlayerObserver {
    void onConnected(ITUILivePlayer player, Bundle extraInfo);

    void onVideoLoading(ITUILivePlayer player, Bundle extraInfo);

    void onAudioLoading(ITUILivePlayer player, Bundle extraInfo);

    void onWarning(ITUILivePlayer player, int code, String msg, Bundle extraInfo);

    void onError(ITUILivePlayer player, int code, String msg, Bundle extraInfo);

    void onVideoPlaying(ITUILivePlayer player, boolean firstPlay, Bundle extraInfo);

    void onAudioPlaying(ITUILivePlayer player, boolean firstPlay, Bundle extraInfo);

    void onVideoResolutionChanged(ITUILivePlayer player, int width, int height);

    void onStatisticsUpdate(ITUILivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics);

    void onSnapshotComplete(ITUILivePlayer player, Bitmap image);

    void onRenderVideoFrame(ITUILivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame frame);

    void onPlayoutAudioFrame(ITUILivePlayer player, V2TXLiveDef.V2TXLiveAudioFrame frame);

    void onPlayoutVolumeUpdate(ITUILivePlayer player, int volume);

    void onReceiveSeiMessage(ITUILivePlayer player, int payloadType, byte[] data);

    void onStreamSwitched(ITUILivePlayer player, String url, int code);

    void onLocalRecordBegin(ITUILivePlayer player, int code, String storagePath);

    void onLocalRecording(ITUILivePlayer player, long durationMs, String storagePath);

    void onLocalRecordComplete(ITUILivePlayer player, int code, String storagePath);

    /**
     * onPlayPause and onPlayStop take no arguments, so an observer attached to several players
     * cannot tell from the call alone which one paused or stopped.
     */
    void onPlayPause();

    void onPlayStop();
}
