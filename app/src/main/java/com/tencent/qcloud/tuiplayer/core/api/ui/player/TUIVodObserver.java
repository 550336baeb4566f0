/*
 * Callbacks a vod player reports across its life: prepare, begin, pause, stop, end, loading,
 * progress, seek, errors, first frames, track lists, file info, resolution and retries. Apart from
 * onPlayEvent, none carries the player.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver;
import com.tencent.rtmp.TXTrackInfo;

import java.util.List;

/**
 * Callbacks of a vod player.
 */
public interface TUIVodObserver extends ITUIBasePlayerObserver {
    void onPlayPrepare();

    void onPlayBegin();

    void onPlayPause();

    void onPlayStop();

    void onPlayEnd();

    void onPlayLoading();

    void onPlayLoadingEnd();

    void onPlayProgress(long current, long duration, long playable);

    void onSeek(float position);

    void onError(int code, String message, Bundle extraInfo);

    void onRcvFirstIframe();

    void onFirstFrameRendered();

    void onRcvTrackInformation(List<TXTrackInfo> list);

    void onRcvSubTitleTrackInformation(List<TXTrackInfo> list);

    void onRcvAudioTrackInformation(List<TXTrackInfo> list);

    void onRecFileVideoInfo(TUIFileVideoInfo info);

    void onResolutionChanged(long width, long height);

    /**
     * The one vod callback that names its player, passing the raw event code and its bundle
     * straight through.
     */
    void onPlayEvent(ITUIVodPlayer player, int event, Bundle param);

    void onRetryConnect(int retryCount, Bundle bundle);
}
