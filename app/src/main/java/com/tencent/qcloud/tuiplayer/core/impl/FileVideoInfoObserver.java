/*
 * Vod observer that reacts only to file video info: it stores each non-null info it receives on
 * the PlaySession given at construction. Every other playback callback is an empty override, so
 * attaching this observer changes no other behaviour.
 */
package com.tencent.qcloud.tuiplayer.core.impl;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.qcloud.tuiplayer.core.model.PlaySession;
import com.tencent.rtmp.TXTrackInfo;

import java.util.List;

public class FileVideoInfoObserver implements TUIVodObserver {

    /**
     * Session that receives the info; it is shared with whoever built this observer, and the
     * observer only writes to it.
     */
    private final PlaySession model;

    public FileVideoInfoObserver(PlaySession model) {
        this.model = model;
    }

    @Override
    public void onRecFileVideoInfo(TUIFileVideoInfo info) {
        // A null info is skipped, so info stored earlier on the session is not overwritten with
        // null.
        if (info != null) {
            model.setFileVideoInfo(info);
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {

    }

    @Override
    public void onPlayPrepare() {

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
    public void onFirstFrameRendered() {

    }

    @Override
    public void onResolutionChanged(long width, long height) {

    }

    @Override
    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle param) {

    }

    @Override
    public void onRetryConnect(int reason, Bundle param) {

    }

    @Override
    public void onSeek(float position) {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onPlayProgress(long current, long duration, long playable) {

    }

    @Override
    public void onRcvFirstIframe() {

    }

    @Override
    public void onRcvTrackInformation(List<TXTrackInfo> info) {

    }

    @Override
    public void onRcvSubTitleTrackInformation(List<TXTrackInfo> info) {

    }

    @Override
    public void onRcvAudioTrackInformation(List<TXTrackInfo> info) {

    }
}
