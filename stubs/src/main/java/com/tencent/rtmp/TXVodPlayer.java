/*
 * Stand-in for LiteAV's TXVodPlayer (com.tencent.liteav:LiteAVSDK_Player, native code, not served
 * here): a plain player with no decoder that keeps its state (url, playing, position, rate, loop)
 * and reports the play events the kit listens for (2013 prepared, 2004 begin, 2003 first frame,
 * 2005 progress, 2006 end, 6001 loop) on the main thread. The length of a stream is unknown to it
 * (0), so it never ends by itself and progress carries a 0 duration.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.rtmp.ui.TXSubtitleView;

import java.util.ArrayList;
import java.util.List;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private String url;
    private boolean autoPlay = true;
    private boolean playing;
    private boolean prepared;
    private boolean begun;
    private boolean loop;
    private boolean mute;
    private float rate = 1;
    private float position;
    private float startTime;
    private float duration;
    private long lastTick;
    private int bitrateIndex = -1;
    private Surface surface;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
            Bundle b = new Bundle();
            b.putInt("EVT_PLAY_PROGRESS_MS", (int) (position * 1000));
            b.putInt("EVT_PLAY_DURATION_MS", (int) (duration * 1000));
            b.putInt("EVT_PLAYABLE_DURATION_MS", (int) (duration * 1000));
            event(2005, b);
            if (duration > 0 && position >= duration) {
                if (loop) {
                    position = 0;
                    event(6001, new Bundle());
                } else {
                    playing = false;
                    event(2006, new Bundle());
                    return;
                }
            }
            schedule();
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public int startVodPlay(String url) {
        stopPlay(false);
        this.url = url;
        position = startTime;
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                event(2013, new Bundle());
                if (autoPlay) {
                    resume();
                }
            }
        });
        return 0;
    }

    public int startVodPlay(TXPlayInfoParams params) {
        // With no url, the file id itself is used as the url here, with none of the play-info
        // lookup the SDK makes for a file id.
        return startVodPlay(params.getUrl() != null ? params.getUrl() : params.getFileId());
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
        begun = false;
        url = null;
        position = 0;
        return 0;
    }

    public void pause() {
        advance();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        lastTick = SystemClock.uptimeMillis();
        if (!begun) {
            begun = true;
            event(2004, new Bundle());
            event(2003, new Bundle());
        }
        schedule();
    }

    public int seek(float time) {
        position = Math.max(0, time);
        lastTick = SystemClock.uptimeMillis();
        return 0;
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing) {
            // Time runs here from the uptime clock scaled by rate, with no stream behind it: e.g.
            // 2000 ms at rate 1.5 moves position by 3 s.
            position += (now - lastTick) / 1000f * rate;
            if (duration > 0 && position > duration) {
                position = duration;
            }
        }
        lastTick = now;
    }

    private void schedule() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, config.getProgressInterval() > 0 ? config.getProgressInterval() : 500);
    }

    private void event(int code, Bundle b) {
        b.putString("EVT_PLAY_DESCRIPTION", "event " + code + " " + url);
        if (listener != null) {
            listener.onPlayEvent(this, code, b);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getCurrentPlaybackTime() {
        advance();
        return position;
    }

    public float getDuration() {
        return duration;
    }

    public float getPlayableDuration() {
        return duration;
    }

    public float getBufferDuration() {
        return 0;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setRate(float rate) {
        advance();
        this.rate = rate;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    /**
     * Always 0 here, as no frame is decoded; the SDK reports the video's size.
     */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public ArrayList<TXBitrateItem> getSupportedBitrates() {
        return new ArrayList<>();
    }

    public int getBitrateIndex() {
        return bitrateIndex;
    }

    /**
     * Only kept for getBitrateIndex; no stream is switched, and getSupportedBitrates is always
     * empty here.
     */
    public void setBitrateIndex(int index) {
        bitrateIndex = index;
    }

    public List<TXTrackInfo> getAudioTrackInfo() {
        return new ArrayList<>();
    }

    public List<TXTrackInfo> getSubtitleTrackInfo() {
        return new ArrayList<>();
    }

    public void addSubtitleSource(String url, String name, String mimeType) {
    }

    public void selectTrack(int index) {
    }

    public void deselectTrack(int index) {
    }

    public void attachTRTC(Object trtcCloud) {
    }

    public void detachTRTC() {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return false;
    }

    public void setStringOption(String key, Object value) {
    }

    public void setAudioPlayoutVolume(int volume) {
    }

    public void setMirror(boolean mirror) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public boolean setRequestAudioFocus(boolean request) {
        return true;
    }

    public void setSubtitleStyle(TXSubtitleRenderModel model) {
    }

    public void setSubtitleView(TXSubtitleView view) {
    }

    public void setToken(String token) {
    }

    public void setVodSubtitleDataListener(ITXVodPlayListener.ITXVodSubtitleDataListener listener) {
    }

    public void setAudioNormalization(float value) {
    }
}
