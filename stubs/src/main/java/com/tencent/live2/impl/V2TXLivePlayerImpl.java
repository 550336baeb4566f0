/*
 * Stand-in for LiteAV's V2TXLivePlayerImpl (not served): keeps the stream url and whether audio
 * and video play, and reports connected and playing to its observer on the main thread.
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private String url;
    private boolean videoPlaying;
    private boolean audioPlaying;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        return 0;
    }

    @Override
    public int setRenderView(TextureView view) {
        return 0;
    }

    @Override
    public int startLivePlay(final String url) {
        this.url = url;
        videoPlaying = true;
        audioPlaying = true;
        // Connected and first video and audio playing are reported on the next main-looper turn
        // with nothing fetched, and only if the url is still the one started.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (observer != null && url.equals(V2TXLivePlayerImpl.this.url)) {
                    observer.onConnected(V2TXLivePlayerImpl.this, new Bundle());
                    observer.onVideoPlaying(V2TXLivePlayerImpl.this, true, new Bundle());
                    observer.onAudioPlaying(V2TXLivePlayerImpl.this, true, new Bundle());
                }
            }
        });
        return 0;
    }

    @Override
    public int stopPlay() {
        url = null;
        videoPlaying = false;
        audioPlaying = false;
        return 0;
    }

    @Override
    public int pauseAudio() {
        audioPlaying = false;
        return 0;
    }

    @Override
    public int resumeAudio() {
        audioPlaying = url != null;
        return 0;
    }

    @Override
    public int pauseVideo() {
        videoPlaying = false;
        return 0;
    }

    @Override
    public int resumeVideo() {
        videoPlaying = url != null;
        return 0;
    }

    @Override
    public ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> getStreamList() {
        return new ArrayList<>();
    }

    @Override
    public int switchStream(String url) {
        this.url = url;
        return 0;
    }

    @Override
    public int setCacheParams(float minTime, float maxTime) {
        return 0;
    }

    @Override
    public int setPlayoutVolume(int volume) {
        return 0;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        return 0;
    }

    @Override
    public int showDebugView(boolean show) {
        return 0;
    }

    @Override
    public int setProperty(String key, Object value) {
        return 0;
    }

    @Override
    public int enableReceiveSeiMessage(boolean enable, int payloadType) {
        return 0;
    }

    @Override
    public int enableVolumeEvaluation(int intervalMs) {
        return 0;
    }

    @Override
    public int snapshot() {
        // Always -1 here, so no onSnapshotComplete ever comes; the SDK player hands its image to
        // that callback.
        return -1;
    }

    @Override
    public int startLocalRecording(V2TXLiveDef.V2TXLiveLocalRecordingParams params) {
        return -1;
    }

    @Override
    public void stopLocalRecording() {
    }
}
