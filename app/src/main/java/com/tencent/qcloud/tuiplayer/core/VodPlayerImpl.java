/*
 * Wraps one TXVodPlayer and turns its numeric play events into a TUIVideoStatus state machine,
 * which it reports to observers through a PlayerEventDispatcher. Requests that come before the
 * player is ready (pause, auto-play, resolution switch, start-time seek) are kept in pending
 * fields, and onPlayEvent applies them when the matching event arrives. Only playSource calls
 * startVodPlay. It stops the old playback, moves to IDLE, applies auto-play, loop and start time,
 * then starts by URL or by file id and adds external subtitles. Output goes to a bound
 * TUIVideoRenderView, whose surface is tracked in the surface field, or to a raw Surface. Retry,
 * progress timing and net status are handed to helper objects.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.anno.TUISRModeParam;
import com.tencent.qcloud.tuiplayer.core.api.common.TUIVideoStatus;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerBitrateItem;
import com.tencent.qcloud.tuiplayer.core.api.model.TUISubtitleSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.qcloud.tuiplayer.core.engine.ITUIPlayerReuseHandler;
import com.tencent.qcloud.tuiplayer.core.impl.FileVideoInfoObserver;
import com.tencent.qcloud.tuiplayer.core.model.PlayRecord;
import com.tencent.qcloud.tuiplayer.core.player.NetStatusHolder;
import com.tencent.qcloud.tuiplayer.core.player.PlayProgressTimer;
import com.tencent.qcloud.tuiplayer.core.player.PlayerEventDispatcher;
import com.tencent.qcloud.tuiplayer.core.player.RenderViewSelfHandler;
import com.tencent.qcloud.tuiplayer.core.player.RetryController;
import com.tencent.qcloud.tuiplayer.core.tools.PlayConfigHelper;
import com.tencent.qcloud.tuiplayer.core.tools.StrategyHelper;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXPlayInfoParams;
import com.tencent.rtmp.TXTrackInfo;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.rtmp.ui.TXSubtitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The instance serves as the public player API, the reuse handler given to render views, the SDK
 * listener registered in the constructor, the internal player interface and a render view
 * listener.
 */
public class VodPlayerImpl implements ITUIVodPlayer, ITUIPlayerReuseHandler, ITXVodPlayListener, VodPlayerInternal, TUIVideoRenderView.TUIRenderViewListener {
    private final TXVodPlayer vodPlayer;
    private final VodVersionAdapterProxy versionAdapter;
    /**
     * Every change goes through changeStatus so that observers get the matching callback. The
     * range checks that use compareTo depend on the declaration order of TUIVideoStatus.
     */
    private TUIVideoStatus status = TUIVideoStatus.TUI_VIDEO_STATUS_IDLE;
    private TUIVideoSource source;
    /**
     * Kept apart from the SDK so that playSource can apply it again after its internal stop.
     * isLoop reads the SDK value instead.
     */
    private boolean loop = true;
    private PlayerEventListener resolutionListener;
    private NetStatusHolder netStatusListener;
    private final PlayerEventDispatcher eventDispatcher = new PlayerEventDispatcher();
    private TXVodPlayConfig config;
    /**
     * Set when a start time arrives after playback has started but before the player is past
     * PREPARED. The first-frame event then seeks to startTime.
     */
    private boolean pendingSeek = false;
    private float startTime = 0;
    /**
     * -1 means no resolution is waiting. The prepared event applies only values above zero, and
     * stop and resetPlayer clear it.
     */
    private long pendingResolution = -1;

    /**
     * Set when resume or startPlay is called during START. The prepared event consumes it and
     * calls resume, unless pendingPause is also set.
     */
    private boolean pendingAutoPlay;

    /**
     * Taken when playback starts or resumes, and used only to log how long the first frame and the
     * first render took. stop sets it back to 0.
     */
    private long playStartTime;
    /**
     * Set by the first-frame event and reset by stop. Together with firstFrameRendered it makes
     * onFirstFrameRendered fire once per playback.
     */
    private volatile boolean firstFrameReceived = false;
    private boolean firstFrameRendered = false;

    /**
     * Set by pause when the player cannot pause yet. The prepared or loading-end event consumes it
     * and pauses.
     */
    private boolean pendingPause = false;

    /**
     * The retry runnable replays the current source as a pre-play only when playMode is 1 and the
     * SDK is not playing. Otherwise auto-play follows the source.
     */
    private final RetryController retryController;
    /**
     * createProgressTimer replaces it for each new start, and stop swaps in a plain timer. The
     * prepared event starts whichever timer is current.
     */
    private PlayProgressTimer progressTimer = new PlayProgressTimer();
    private int renderMode = 1;
    /**
     * Blocks a second snapshot while one is in flight. deliverSnapshot clears it on the main
     * thread, or snapshot clears it at once when the view has no TextureView.
     */
    private boolean snapshotting = false;
    private boolean mirror = false;
    /**
     * Stored so that the playing event can push it to the SDK. setSuperResolutionMode applies it
     * at once only inside the PREPARED to ENDED window.
     */
    private @TUISRModeParam int superResolutionMode = 0;
    private TUIVideoRenderView renderView;
    private Surface surface;

    /**
     * Used to call snapshot listeners on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 1: 预播放, 2: 直接播放
    private int playMode = 1;

    /**
     * The FileVideoInfoObserver currently registered, kept so that setFileInfoObserver can remove
     * it before adding a new one.
     */
    private FileVideoInfoObserver observer;

    /**
     * The surface listener on the bound render view. It is released before a new one is made and
     * when the view is detached.
     */
    private RenderViewSelfHandler renderViewHandler;

    /**
     * Set by prepare. The next playing event fires onRcvFirstIframe again, then clears the flag.
     */
    private boolean retainPending = false;

    /**
     * The SDK listener is registered before anything else, so every play event reaches
     * onPlayEvent. A default config is pushed straight to the SDK, without going through
     * PlayConfigHelper.
     */
    public VodPlayerImpl(Context context, String playerKey) {
        vodPlayer = new TXVodPlayer(context);
        vodPlayer.setVodListener(this);
        versionAdapter = new VodVersionAdapterProxy(vodPlayer);
        retryController = new RetryController(context, playerKey, new Runnable() {
            @Override
            public void run() {
                // A retry keeps an unstarted pre-play silent. Once direct play has happened
                // (playMode 2) or the SDK is playing, the retry starts with the source's own
                // auto-play setting.
                boolean isPre = playMode == 1 && !isPlaying();
                playSource(source, isPre);
            }
        }, this.eventDispatcher);

        config = new TXVodPlayConfig();
        vodPlayer.setConfig(config);
    }

    /**
     * Pushes the last size reported by the size event. It is also called after a view is bound, so
     * a view attached after that event still gets the size.
     */
    private void applyRenderSize() {
        if (renderView != null) {
            renderView.getRenderView().setVideoSize(videoWidth, videoHeight);
        }
    }

    @Override
    public void addPlayerObserver(TUIVodObserver observer) {
        eventDispatcher.addObserver(observer);
    }

    @Override
    public void addSubtitleSource(@NonNull String url, @NonNull String trackName, String mimeType) {
        vodPlayer.addSubtitleSource(url, trackName, mimeType);
    }

    @Override
    public void attachTRTC(Object trtcCloud) {
        vodPlayer.attachTRTC(trtcCloud);
    }

    @Override
    public void deselectTrack(int index) {
        vodPlayer.deselectTrack(index);
    }

    @Override
    public void detachTRTC() {
        vodPlayer.detachTRTC();
    }

    @Override
    public boolean enableHardwareDecode(boolean enable) {
        return vodPlayer.enableHardwareDecode(enable);
    }

    @Override
    public List<TXTrackInfo> getAudioTrackInfo() {
        return vodPlayer.getAudioTrackInfo();
    }

    @Override
    public int getBitrateIndex() {
        return vodPlayer.getBitrateIndex();
    }

    @Override
    public float getBufferDuration() {
        return vodPlayer.getBufferDuration();
    }

    @Override
    public TXVodPlayConfig getConfig() {
        return config;
    }

    @Override
    public float getCurrentPlayTime() {
        return vodPlayer.getCurrentPlaybackTime();
    }

    @Override
    public float getCurrentPlaybackTime() {
        return vodPlayer.getCurrentPlaybackTime();
    }

    @Override
    public float getDuration() {
        return vodPlayer.getDuration();
    }

    @Override
    public int getHeight() {
        return vodPlayer.getHeight();
    }

    @Override
    public float getPlayableDuration() {
        return vodPlayer.getPlayableDuration();
    }

    @Override
    public int getRenderMode() {
        return this.renderMode;
    }

    @Override
    public List<TXTrackInfo> getSubtitleTrackInfo() {
        return vodPlayer.getSubtitleTrackInfo();
    }

    /**
     * Copies each SDK bitrate item into a TUIPlayerBitrateItem. When the SDK returns null the
     * result is an empty list, never null.
     */
    @Override
    public List<TUIPlayerBitrateItem> getSupportResolution() {
        List<TUIPlayerBitrateItem> bitrateItemList = new ArrayList<>();
        List<TXBitrateItem> items = vodPlayer.getSupportedBitrates();
        if (items != null) {
            for (TXBitrateItem item : items) {
                TUIPlayerBitrateItem playerBitrateItem = new TUIPlayerBitrateItem();
                playerBitrateItem.setWidth(item.width);
                playerBitrateItem.setHeight(item.height);
                playerBitrateItem.setIndex(item.index);
                playerBitrateItem.setBitrate(item.bitrate);
                bitrateItemList.add(playerBitrateItem);
            }
        }
        return bitrateItemList;
    }

    @Override
    public TXVodPlayer getVodPlayer() {
        return vodPlayer;
    }

    @Override
    public int getWidth() {
        return vodPlayer.getWidth();
    }

    @Override
    public boolean isLoop() {
        return vodPlayer.isLoop();
    }

    @Override
    public boolean isPlaying() {
        return vodPlayer.isPlaying();
    }

    /**
     * Returns early without a listener or when the listener has intercepted, so a local choice
     * overrides the global one. Otherwise it stores the preferred resolution in the config and
     * applies the config.
     */
    @Override
    public void onGlobalResolutionChanged(long resolution) {
        if (resolutionListener == null) {
            return;
        }
        //如果已经被拦截， 则不处理全局的影响
        boolean intercepted = resolutionListener.isIntercepted();
        if (intercepted) {
            return;
        }

        config.setPreferredResolution(resolution);
        setConfig(config);

        // In START, PREPARED or LOADING the source is restarted as a pre-play so the new preferred
        // resolution is used. The surface is set to null and back first so the SDK binds it again.
        if (status == TUIVideoStatus.TUI_VIDEO_STATUS_START || status == TUIVideoStatus.TUI_VIDEO_STATUS_PREPARED || status == TUIVideoStatus.TUI_VIDEO_STATUS_LOADING) {
            if (surface != null) {
                vodPlayer.setSurface(null);
                vodPlayer.setSurface(surface);
            }
            playSource(source, true);
        } else if (status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_ENDED) < 0) {
            switchResolution(resolution);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
        if (netStatusListener != null) {
            netStatusListener.onNetStatus(source, bundle);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        // Log label: the URL when present, else the file id, and an empty string when no source is
        // set.
        String sourceStr = source == null ? "" : TextUtils.isEmpty(source.getVideoURL()) ? source.getFileId() : source.getVideoURL();
        // Skips the log for the event that is handled below as progress.
        if (event != 2005) {
            TUIPlayerLog.v("TUIVodPlayerImpl", "onPlayEvent,event:" + event + ",des:" + param.get("EVT_PLAY_DESCRIPTION") + ",source:" + sourceStr);
        }

        switch (event) {
            // Handled as prepared. A pending pause wins over pending auto-play, so the player ends
            // PAUSED rather than PLAYING when both are set.
            case 2013:
                changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_PREPARED);
                if (pendingPause) {
                    TUIPlayerLog.v("TUIVodPlayerImpl", "needToPause target, source:" + sourceStr + ", player:" + this.hashCode());
                    pendingPause = false;
                    vodPlayer.pause();
                    changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_PAUSED);
                } else if (pendingAutoPlay){
                    vodPlayer.resume();
                    pendingAutoPlay = false;
                    changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_PLAYING);
                }

                progressTimer.start();

                // A resolution requested before preparation is applied here, then marked as
                // consumed.
                if (pendingResolution > 0) {
                    switchBitrateByResolution(pendingResolution);
                    pendingResolution = -1;
                }
                break;
            // Handled as the first frame. A start time that was deferred by setStartTime is
            // applied by seeking now. It is then zeroed so the next playSource does not pass it to
            // the SDK again.
            case 2003:
                TUIPlayerLog.v("TUIVodPlayerImpl", "playCost:" + (System.currentTimeMillis() - playStartTime) + ",source:" + sourceStr);
                if (pendingSeek) {
                    pendingSeek = false;
                    seekTo(startTime);
                    startTime = 0;
                    TUIPlayerLog.v("TUIVodPlayerImpl", "target startTime set in firstFrame event, mStartTime " + startTime + ",source:" + sourceStr);
                }
                // Set only after the deferred seek, so onSurfaceTextureUpdated can report the
                // render from here on.
                firstFrameReceived = true;
                eventDispatcher.onRcvFirstIframe();
                break;
            // Handled as a size change. Casting height to long keeps the product in long range.
            // For example, 1920 x 1080 gives 2073600, the same key that switchBitrateByResolution
            // compares against.
            case 2009:
                int width = param.getInt("EVT_PARAM1");
                int height = param.getInt("EVT_PARAM2");
                long resolution = width * (long) height;

                eventDispatcher.onResolutionChanged(width, height);
                if (resolutionListener != null) {
                    resolutionListener.onResolutionChanged(resolution);
                }

                videoWidth = width;
                videoHeight = height;
                applyRenderSize();
                break;
            // Handled as the start of buffering.
            case 2007:
                changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_LOADING);
                break;
            // Handled as the end of buffering. Only pendingPause is applied here; pendingAutoPlay
            // waits for the prepared event.
            case 2014:
                changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_LOADING_END);
                if (pendingPause) {
                    TUIPlayerLog.v("TUIVodPlayerImpl", "loading end, and met need to pause, player:" + this.hashCode());
                    pendingPause = false;
                    vodPlayer.pause();
                    changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_PAUSED);
                }
                break;
            // The values are read as int and widened. Progress is not dispatched while the
            // duration is 0.
            case 2005:
                long progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                long duration = param.getInt("EVT_PLAY_DURATION_MS");
                long playableDuration = param.getInt("EVT_PLAYABLE_DURATION_MS");
                if (duration != 0L) {
                    eventDispatcher.onPlayProgress(progress, duration, playableDuration);
                }
                break;
            case 2006:
                changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_ENDED);
                break;
            // These two codes start the retry path. Being negative, they also fall through to the
            // error handling after the switch, so ERROR and onError happen as well.
            case -2306:
            case -2301:
                retryController.onPlayError(this, event, param);
                break;
            // Handled as playing. It marks direct play, so later retries auto-play, and pushes the
            // stored super-resolution mode. After prepare it replays the first-frame callback
            // once.
            case 2004:
                playMode = 2;
                vodPlayer.setStringOption("PARAM_SUPER_RESOLUTION_TYPE", superResolutionMode);
                changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_PLAYING);
                if (retainPending){
                    eventDispatcher.onRcvFirstIframe();
                    retainPending = false;
                }
                break;
            // The event data is parsed into a TUIFileVideoInfo and sent to observers, which
            // include the file-info observer if one is set.
            case 2010:
                TUIPlayerLog.v("TUIVodPlayerImpl", " player patch video info:" + param + ",source:" + sourceStr);

                TUIFileVideoInfo tuiFileVideoInfo = StrategyHelper.parseVideoInfoFromData(param);
                notifyFileVideoInfo(tuiFileVideoInfo);
                break;
            // Clears a positive start time in both this class and the SDK so it is not applied
            // again. Control then falls into default, which does nothing.
            case 6001:
                if (startTime > 0) {
                    startTime = 0;
                    vodPlayer.setStartTime(0);
                }
            default:
                break;
        }

        eventDispatcher.onPlayEvent(this, event, param);

        // The status moves to ERROR before onError, and EVT_MSG is passed on as the message.
        if (event < 0){
            changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_ERROR);
            String msg = param.getString("EVT_MSG");
            eventDispatcher.onError(event, msg, param);
        }
    }

    @Override
    public void onSurfaceTextureUpdated() {
        if (firstFrameReceived && !firstFrameRendered) {
            TUIPlayerLog.v("TUIVodPlayerImpl", "firstFrameRendered:" + (System.currentTimeMillis() - playStartTime) + ",player:" + this.hashCode());
            firstFrameRendered = true;
            eventDispatcher.onFirstFrameRendered();
        }
    }

    @Override
    public void onVodConfigChanged(TUIPlayerConfigManager manager) {
        TUIPlayerVodStrategy strategy = manager.getVodStrategy();
        int renderMode = strategy.getRenderMode();
        if (renderMode != this.renderMode) {
            setRenderMode(renderMode);
        }

        int superResolutionMode = strategy.getSuperResolutionMode();
        if (this.superResolutionMode != superResolutionMode) {
            setSuperResolutionMode(superResolutionMode);
        }

        float audioNormalization = strategy.getAudioNormalization();
        setAudioNormalization(audioNormalization);

        int autoRetryCount = strategy.getRetryCountWhenFailed();
        if (retryController.getRetryCount() != autoRetryCount) {
            retryController.setRetryCount(autoRetryCount);
            if (autoRetryCount <= 0) {
                retryController.cancel();
            }
        }
    }

    @Override
    public void pause() {
        TUIPlayerLog.v("TUIVodPlayerImpl", "target pause, player:" + this.hashCode());
        retryController.cancel();
        if (status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_PREPARED) >= 0 && status != TUIVideoStatus.TUI_VIDEO_STATUS_LOADING) {
            vodPlayer.pause();
            changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_PAUSED);
        } else {
            TUIPlayerLog.v("TUIVodPlayerImpl", "player not playing, set to need paused");
            pendingAutoPlay = false;
            pendingPause = true;
        }
    }

    @Override
    public void prePlay(TUIVideoSource model) {
        if (model == null) {
            return;
        }
        TUIPlayerLog.v("TUIVodPlayerImpl", "called prePlay, status is :" + status + "," + this.hashCode());
        if (StrategyHelper.isSameSource(model, source) && !isIdleOrFinished() && status != TUIVideoStatus.TUI_VIDEO_STATUS_ERROR) {
            TUIPlayerLog.v("TUIVodPlayerImpl", "prePlay already target, jump prePlay");
            return;
        }
        playMode = 1;
        playSource(model, true);
    }

    @Override
    public void removePlayerObserver(TUIVodObserver observer) {
        eventDispatcher.removeObserver(observer);
    }

    @Override
    public void resetPlayer() {
        TUIPlayerLog.v("TUIVodPlayerImpl", "target resetPlayer, player:" + this.hashCode());
        stop(true);
        resetStartTime();
        vodPlayer.setVodSubtitleDataListener(null);
        vodPlayer.setMute(false);
        vodPlayer.setLoop(true);
        vodPlayer.setStartTime(0);

        retryController.reset();
        startTime = 0;
        surface = null;
        renderView = null;
        source = null;
        loop = true;
        firstFrameRendered = false;
        pendingResolution = -1;
        eventDispatcher.reset();
        if (netStatusListener != null) {
            netStatusListener.reset();
        }

        changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_IDLE);
    }

    @Override
    public void resumePlay() {
        TUIPlayerLog.v("TUIVodPlayerImpl", "called resumePlay , current status is:" + status + ",player:" + this.hashCode());
        if (source == null) {
            return;
        }

        //空闲， 结束，错误时， 重新播放source
        if (isIdleOrFinished() || status == TUIVideoStatus.TUI_VIDEO_STATUS_ERROR) {
            retryController.reset();
            playSource(source, false);
            return;
        }

        if (status == TUIVideoStatus.TUI_VIDEO_STATUS_START) {
            playStartTime = System.currentTimeMillis();

            vodPlayer.setAutoPlay(true);
            pendingAutoPlay = true;
            pendingPause = false;
            return;
        }
        //缓冲时， 暂不处理
        if (status == TUIVideoStatus.TUI_VIDEO_STATUS_LOADING) {
            pendingPause = false;
            TUIPlayerLog.e("TUIVodPlayerImpl", "called resumePlay by doing nothing, current status is:" + status);
            return;
        }

        playStartTime = System.currentTimeMillis();
        vodPlayer.resume();

    }

    @Override
    public void seekTo(float position) {
        vodPlayer.seek(position);
        eventDispatcher.onSeek(position);
    }

    @Override
    public void selectTrack(int index) {
        vodPlayer.selectTrack(index);
    }

    @Override
    public void setAudioNormalization(float value) {
        TUIPlayerLog.v("TUIVodPlayerImpl", "called setAudioNormalization, value: " + value + ",model:" + source);
        versionAdapter.applyAudioNormalization(value);
    }

    @Override
    public void setAudioPlayoutVolume(int volume) {
        vodPlayer.setAudioPlayoutVolume(volume);
    }

    @Override
    public void setBitrateIndex(int index) {
        vodPlayer.setBitrateIndex(index);
    }

    @Override
    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
        PlayConfigHelper.applyConfig(this.config);
        vodPlayer.setConfig(config);
    }

    @Override
    public void setDisplayView(final TUIVideoRenderView videoView) {
        TUIPlayerLog.v("TUIVodPlayerImpl", "called setDisplayView:" + videoView + ", player:" + this.hashCode());
        if (videoView != null) {
            boolean isNotEqual = videoView != renderView;
            boolean isBeforeRecycled = false;
            boolean orgSurfaceIsNUll = false;
            boolean surfaceNotEqual = false;
            if (!isNotEqual) {
                isBeforeRecycled = renderView.isRecycled();
                if (!isBeforeRecycled) {
                    orgSurfaceIsNUll = surface == null;
                    if (!orgSurfaceIsNUll) {
                        surfaceNotEqual = renderView.getSurface() != surface;
                        if (!surfaceNotEqual) {
                            TUIPlayerLog.v("TUIVodPlayerImpl", "called setDisplayView conflict ,videoView:" + videoView + ", player:" + this.hashCode());
                            return;
                        }
                    }
                }
            }

            TUIPlayerLog.v("TUIVodPlayerImpl", "start setDisplayView reason, isNotEqual:" + isNotEqual +
                    ", isBeforeRecycled: " + isBeforeRecycled +
                    ", orgSurfaceIsNUll: " + orgSurfaceIsNUll +
                    ", surfaceNotEqual: " + surfaceNotEqual +
                    ", player:" + this.hashCode());

            // Reset so the new view reports its first render again.
            firstFrameRendered = false;
            this.renderView = videoView;
            videoView.setRenderMode(renderMode);
            bindRenderView(videoView);
            // Registers this player so its render view listener methods, such as
            // onSurfaceTextureUpdated, are called.
            videoView.addListener(this);
        } else {
            if (renderView != null) {
                renderView.clearRenderViewListener();
                renderView.removeListener(this);
            }
            if (renderViewHandler != null) {
                renderViewHandler.release();
            }
            vodPlayer.setSurface(null);
            surface = null;
            renderView = null;
        }
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
        vodPlayer.setLoop(loop);
    }

    @Override
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        vodPlayer.setMirror(mirror);
        if (renderView != null) {
            renderView.setMirror(mirror);
        }
    }

    @Override
    public void setMute(boolean mute) {
        vodPlayer.setMute(mute);
    }

    @Override
    public void setRate(float rate) {
        vodPlayer.setRate(rate);
    }

    @Override
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        if (renderView != null) {
            renderView.setRenderMode(renderMode);
        }
        vodPlayer.setRenderMode(this.renderMode);
    }

    @Override
    public void setRenderRotation(int rotation) {
        if (rotation == 360) {
            rotation = 0;
        } else if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            TUIPlayerLog.e("TUIVodPlayerImpl", "not support degree " + rotation);
            return;
        }
        vodPlayer.setRenderRotation(rotation);
        if (renderView != null) {
            renderView.setRenderRotation(rotation);
        }
    }

    @Override
    public boolean setRequestAudioFocus(boolean isRequest) {
        return vodPlayer.setRequestAudioFocus(isRequest);
    }
    @Override
    public void setStartTime(float startTime) {
        this.startTime = startTime;
        if (status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_START) >= 0 && status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_ENDED) < 0 && startTime > 0) {
            if (status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_PREPARED) > 0) {
                vodPlayer.seek(startTime);
            } else {
                pendingSeek = true;
            }
        } else {
            vodPlayer.setStartTime(startTime);
        }
    }

    @Override
    public void setStringOption(String key, Object value) {
        vodPlayer.setStringOption(key,value);
    }

    @Override
    public void setSubtitleStyle(TXSubtitleRenderModel renderModel) {
        TUIPlayerLog.v("TUIVodPlayerImpl", "called setSubtitleStyle, renderModel: " + renderModel + ",model:" + source);
        vodPlayer.setSubtitleStyle(renderModel);
    }

    @Override
    public void setSubtitleView(TXSubtitleView txSubtitleView) {
        vodPlayer.setSubtitleView(txSubtitleView);
    }

    @Override
    public void setSurface(Surface surface) {
        if (surface == this.surface) {
            TUIPlayerLog.w("TUIVodPlayerImpl", "called setSurface conflict, player:" + this.hashCode());
            return;
        }
        TUIPlayerLog.v("TUIVodPlayerImpl", "called setSurface, player:" + this.hashCode());
        vodPlayer.setSurface(surface);
        this.surface = surface;
        renderView = null;
    }

    @Override
    public void setToken(String token) {
        vodPlayer.setToken(token);
    }

    @Override
    public void setVodSubtitleDataListener(ITXVodPlayListener.ITXVodSubtitleDataListener listener) {
        vodPlayer.setVodSubtitleDataListener(listener);
    }

    @Override
    public void snapshot(final TXLivePlayer.ITXSnapshotListener snapshotListener) {
        if (snapshotting || snapshotListener == null) {
            return;
        }
        if (renderView == null) {
            return;
        }
        snapshotting = true;
        TextureView textureView = renderView.getRenderView();
        if (textureView != null) {
            Bitmap bitmap = textureView.getBitmap();
            if (bitmap != null) {
                Matrix matrix = textureView.getTransform(null);
                //match mirror
                if (mirror){
                    matrix.postScale(-1, 1);
                }
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                bitmap = newBitmap;
            }
            deliverSnapshot(snapshotListener, bitmap);
        } else {
            snapshotting = false;
        }
    }

    @Override
    public void startPlay(TUIVideoSource model) {
        if (model == null){
            return;
        }
        playMode = 2;
        if (StrategyHelper.isSameSource(model, source)) {
            String videoName = TextUtils.isEmpty(source.getVideoURL()) ? source.getFileId() : source.getVideoURL();
            //1.资源完全相同， 但是播放器已经start播放
            if (status == TUIVideoStatus.TUI_VIDEO_STATUS_START) {
                // The prepared event will resume only if the source asks for auto-play.
                vodPlayer.setAutoPlay(model.isAutoPlay());
                pendingAutoPlay = model.isAutoPlay();
                pendingPause = false;
                playStartTime = System.currentTimeMillis();
                TUIPlayerLog.v("TUIVodPlayerImpl", "player already handled start, just set auto play true," + "mStatus:" + status + ",video:" + videoName + "," + this.hashCode());
            }
            //2.资源完全相同， 且播放器已经prepared或缓冲
            else if (status == TUIVideoStatus.TUI_VIDEO_STATUS_PREPARED || status == TUIVideoStatus.TUI_VIDEO_STATUS_LOADING_END || status == TUIVideoStatus.TUI_VIDEO_STATUS_LOADING) {
                TUIPlayerLog.v("TUIVodPlayerImpl", "player is ready, resume player," + "mStatus:" + status + ",video:" + videoName + "," + this.hashCode());
                // From PREPARED or LOADING_END, resumePlay resumes at once. From LOADING it only
                // drops a pending pause.
                resumePlay();
            }
            //3.资源完全相同， 但是播放器没有start播放
            else {
                TUIPlayerLog.v("TUIVodPlayerImpl", "player video source is equal, but not start, replay it," + "mStatus:" + status + ",video:" + videoName + "," + this.hashCode());
                retryController.reset();
                playSource(model, false);
            }
        } else {
            //4.两次的资源不同， 或者第一次传进来
            String newModelName = TextUtils.isEmpty(model.getVideoURL()) ? model.getFileId() : model.getVideoURL();
            TUIPlayerLog.v("TUIVodPlayerImpl", "start new video,because origin model is null ,or model not equal,old:" + source + ",video:" + newModelName + "," + this.hashCode());
            retryController.reset();
            playSource(model, false);
        }
    }

    @Override
    public void stop(boolean isNeedClear) {
        TUIPlayerLog.v("TUIVodPlayerImpl", "called stop, needClearLastImg:" + isNeedClear + ", player:" + this.hashCode());
        savePlayRecord();
        // The view and surface are detached only when clearing and a view is bound.
        if (isNeedClear && renderView != null) {
            if (null != renderViewHandler) {
                renderViewHandler.release();
            }
            vodPlayer.setPlayerView((TXCloudVideoView) null);
            vodPlayer.setSurface(null);
            setDisplayView(null);
        }

        retryController.cancel();
        // The old timer is stopped and a fresh one replaces it; the rate resets to 1 so it does
        // not carry over to the next source.
        progressTimer.stop();
        progressTimer = new PlayProgressTimer();
        vodPlayer.setRate(1);
        vodPlayer.stopPlay(isNeedClear);
        // Pending requests and first-frame flags are cleared, so none carry over to the next
        // playSource.
        pendingResolution = -1;
        firstFrameReceived = false;
        firstFrameRendered = false;
        playStartTime = 0;
        pendingAutoPlay = false;
        pendingPause = false;
        retainPending = false;
        changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_STOPPED);
    }

    @Override
    public void switchResolution(long resolution) {
        if (status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_PREPARED) >= 0 &&
                status != TUIVideoStatus.TUI_VIDEO_STATUS_ERROR && status != TUIVideoStatus.TUI_VIDEO_STATUS_STOPPED) {
            switchBitrateByResolution(resolution);
        } else {
            //先缓存此分辨率， 在准备完成后再切换
            pendingResolution = resolution;
        }
    }

    private void bindRenderView(TUIVideoRenderView videoView) {
        // Clears the view's old listeners, attaches this as the reuse handler and installs a fresh
        // surface listener that forwards later surface changes to the SDK. The view's current
        // surface, possibly null, is applied at once when it differs from the one in use.
        videoView.clearRenderViewListener();
        videoView.attachReuseHandler(this);
        if (renderViewHandler != null) {
            TUIPlayerLog.v("TUIVodPlayerImpl", "[setRenderSurface]RenderViewSelfHandleListener target release, player:" + this.hashCode());
            renderViewHandler.release();
        }
        videoView.addListener(renderViewHandler = new RenderViewSelfHandler(new RenderViewSelfHandler.SurfaceUpdateListener() {
            @Override
            public void onSetSurface(Surface surface) {
                if (VodPlayerImpl.this.surface == surface) {
                    return;
                }

                TUIPlayerLog.v("TUIVodPlayerImpl", "[setRenderSurface]onSetSurface player surface update : " + surface + ", player:" + VodPlayerImpl.this.hashCode());

                vodPlayer.setSurface(surface);
                VodPlayerImpl.this.surface = surface;
            }
        }, videoView));


        Surface viewSurface = videoView.getSurface();
        if (this.surface != viewSurface) {
            TUIPlayerLog.v("TUIVodPlayerImpl", "[setRenderSurface]player surface update : " + viewSurface + ", player:" + this.hashCode());
            vodPlayer.setSurface(viewSurface);
            this.surface = viewSurface;
        } else {
            TUIPlayerLog.v("TUIVodPlayerImpl", "[setRenderSurface]player surface is null or surface is equal, pass surface is:" +
                    viewSurface + "wait listener refresh player:" + this.hashCode());
        }

        // Clears the recycled mark, so setDisplayView can later treat this binding as current.
        videoView.resetRecycled();

        applyRenderSize();
    }

    /**
     * The last size reported by the size event. Both start at 0 before any event arrives.
     */
    private int videoWidth;
    private int videoHeight;

    @Override
    public void onSurfaceChanged(Surface newSurface, int width, int height) {
    }

    /**
     * Adds each external subtitle of the source to the SDK. playSource calls this after starting,
     * even when no start happened.
     */
    private void addExternalSubtitles(TUIVideoSource videoSource) {
        if (videoSource == null) {
            return;
        }
        for (TUISubtitleSource externalSubtitle : videoSource.getExternalSubtitle()) {
            vodPlayer.addSubtitleSource(externalSubtitle.getUrl(), externalSubtitle.getName(), externalSubtitle.getMimeType());
        }
    }

    @Override
    public PlayRecord getPlayerState() {
        return playRecord;
    }

    @Override
    public void stop() {
        stop(false);
    }


    // player => observer
    public void notifyFileVideoInfo(TUIFileVideoInfo videoInfo){
        eventDispatcher.onRecFileVideoInfo(videoInfo);
    }


    /**
     * Looks for the first bitrate whose width times height equals the given product. For example,
     * 921600 matches a 1280 x 720 item. With no match or no list the bitrate is left unchanged.
     */
    private void switchBitrateByResolution(long resolution) {
        List<TXBitrateItem> items = vodPlayer.getSupportedBitrates();
        int index = -1;
        if (items != null) {
            for (TXBitrateItem item : items) {
                long bitResolution = item.width * (long) item.height;
                if (resolution == bitResolution) {
                    index = item.index;
                    break;
                }
            }
            if (index >= 0) {
                vodPlayer.setBitrateIndex(index);
            }
        }
    }

    private void deliverSnapshot(final TXLivePlayer.ITXSnapshotListener listener,
                                 final Bitmap bitmap) {
        if (listener == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshot(bitmap);
                snapshotting = false;
            }
        });
    }

    /**
     * Fires the callback before the field is assigned, so the PAUSED check sees the old status and
     * repeated pauses stay silent. Statuses without a case, such as IDLE, START and ERROR, only
     * update the field. ENDED drops the play record, so a finished video does not resume from it.
     */
    private void changeStatus(TUIVideoStatus status) {
        switch (status) {
            case TUI_VIDEO_STATUS_PREPARED:
                eventDispatcher.onPlayPrepare();
                break;
            case TUI_VIDEO_STATUS_PAUSED:
                if (this.status != TUIVideoStatus.TUI_VIDEO_STATUS_PAUSED) {
                    eventDispatcher.onPlayPause();
                } else {
                    TUIPlayerLog.w("TUIVodPlayerImpl", "met pause event, but status is equal, jump callback , player:" + this.hashCode());
                }
                break;
            case TUI_VIDEO_STATUS_PLAYING:
                eventDispatcher.onPlayBegin();
                break;
            case TUI_VIDEO_STATUS_LOADING:
                eventDispatcher.onPlayLoading();
                break;
            case TUI_VIDEO_STATUS_LOADING_END:
                eventDispatcher.onPlayLoadingEnd();
                break;
            case TUI_VIDEO_STATUS_STOPPED:
                eventDispatcher.onPlayStop();
                break;
            case TUI_VIDEO_STATUS_ENDED:
                eventDispatcher.onPlayEnd();
                playRecord = null;
                break;
        }
        this.status = status;
        TUIPlayerLog.v("TUIVodPlayerImpl", "playerStatusChanged:" + status);
    }


    /**
     * Cancels retries and records the source before stopping. stop saves the old source's play
     * record and clears pending flags, then the status is reset to IDLE.
     */
    private void playSource(TUIVideoSource model, boolean isPre) {
        if (model == null) {
            TUIPlayerLog.e("TUIVodPlayerImpl", "startPlay receive a null model, invalid play, isPre:" + isPre + "," + this.hashCode());
            return;
        }

        retryController.cancel();
        source = model;

        if (!isPre){
            String logContent = TextUtils.isEmpty(model.getVideoURL()) ? source.getFileId() : source.getVideoURL();
            TUIPlayerLog.w("TUIVodPlayerImpl", "[noPrePlay]player is play directly, jump prePlay:" + logContent + "," + this.hashCode());
        }

        TUIPlayerLog.w("TUIVodPlayerImpl", "start target startPlay stop called:" + model + "," + this.hashCode());
        stop(false);
        changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_IDLE);

        // Pre-play never auto-plays. Direct play auto-plays only if the source asks for it.
        vodPlayer.setAutoPlay(!isPre && model.isAutoPlay());
        vodPlayer.setLoop(loop);
        vodPlayer.setStartTime(startTime);

        // isValid is true when a pSign is set and the SDK version check fails. URL play is then
        // skipped in favour of the file id.
        boolean isCanSignUrlPlay = versionAdapter.isSdkVersionSupported() ;
        boolean isValid = !TextUtils.isEmpty(model.getPSign()) && !isCanSignUrlPlay;
        if (isValid) {
            TUIPlayerLog.w("TUIVodPlayerImpl", "startPlay " + model.getFileId() + ", this is a pSign video, and isCanSignUrlPlay:" + isCanSignUrlPlay + ", url play is invalid, isPre:" + isPre + "," + this.hashCode());
        }

        // A URL wins over a file id unless isValid blocks it. Each started path creates a new
        // progress timer, starts, and moves to START.
        if (!TextUtils.isEmpty(model.getVideoURL()) && !isValid) {
            TUIPlayerLog.v("TUIVodPlayerImpl", "startPlay " + model.getVideoURL() + ", isPre:" + isPre + "," + this.hashCode());
            createProgressTimer();
            vodPlayer.startVodPlay(model.getVideoURL());
            playStartTime = System.currentTimeMillis();
            changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_START);
        } else if (!TextUtils.isEmpty(model.getFileId())) {
            TUIPlayerLog.v("TUIVodPlayerImpl", "startPlay " + model.getFileId() + ", isPre:" + isPre + "," + this.hashCode());
            createProgressTimer();
            vodPlayer.startVodPlay(new TXPlayInfoParams(model.getAppId(), model.getFileId(), model.getPSign()));
            playStartTime = System.currentTimeMillis();
            changeStatus(TUIVideoStatus.TUI_VIDEO_STATUS_START);
        } else {
            TUIPlayerLog.w("TUIVodPlayerImpl", "model's video source is all empty!start play failed!, model:" + source + "," + this.hashCode());
        }

        addExternalSubtitles(model);
    }

    /**
     * Empty or null lists are not reported. A non-empty list is sent both as generic track
     * information and as audio track information.
     */
    private void notifyAudioTracks(){
        List<TXTrackInfo> tracks = vodPlayer.getAudioTrackInfo();
        if (tracks != null && !tracks.isEmpty()) {
            eventDispatcher.onRcvTrackInformation(tracks);
            eventDispatcher.onRcvAudioTrackInformation(tracks);
        }
    }

    /**
     * Reported only when getSubtitleTrackInfo returns a non-empty list.
     */
    private void notifySubtitleTracks(){
        List<TXTrackInfo> tracks = getSubtitleTrackInfo();
        if (!tracks.isEmpty()) {
            eventDispatcher.onRcvSubTitleTrackInformation(tracks);
        }
    }

    /**
     * Saves only while active, and only when more than 0.5 remains before the end. For example, at
     * 59.7 of 60 nothing new is saved and any earlier record stays.
     */
    private void savePlayRecord() {
        if (!isIdleOrFinished()) {
            float currentPlayTime = getCurrentPlayTime();
            if (getDuration() - currentPlayTime > 0.5){
                playRecord = new PlayRecord();
                playRecord.setRecordTime(currentPlayTime);
            }
        }
    }

    /**
     * IDLE, ENDED and STOPPED count as finished here. ERROR does not.
     */
    private boolean isIdleOrFinished() {
        return status == TUIVideoStatus.TUI_VIDEO_STATUS_IDLE || status == TUIVideoStatus.TUI_VIDEO_STATUS_ENDED || status == TUIVideoStatus.TUI_VIDEO_STATUS_STOPPED;
    }

    private PlayRecord playRecord;

    /**
     * The timer's task reports the current audio and subtitle tracks. The prepared event starts
     * it.
     */
    private void createProgressTimer() {
        progressTimer = new PlayProgressTimer(new Runnable() {
            @Override
            public void run() {
                notifyAudioTracks();
                notifySubtitleTracks();
            }
        });
    }

    @Override
    public void setSuperResolutionMode(int superResolutionMode) {
        if (status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_PREPARED) >= 0 &&
                status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_ENDED) < 0) {
            vodPlayer.setStringOption("PARAM_SUPER_RESOLUTION_TYPE", superResolutionMode);
        }
        this.superResolutionMode = superResolutionMode;
    }

    @Override
    public void resetStartTime() {
        setStartTime(0);
    }

    @Override
    public TUIVideoStatus getPlayerInfo() {
        return status;
    }

    @Override
    public void prepare() {
        TUIPlayerLog.v("TUIVodPlayerImpl", "start retain player, player:" + this.hashCode());
        savePlayRecord();
        vodPlayer.seek(0);
        pause();
        retainPending = true;
        firstFrameRendered = false;
    }

    @Override
    public void setNetStatusHolder(NetStatusHolder netStatusListener) {
        this.netStatusListener = netStatusListener;
    }

    @Override
    public void setEventListener(PlayerEventListener listener) {
        this.resolutionListener = listener;
    }


    @Override
    public void setFileInfoObserver(FileVideoInfoObserver tuiFileVideoInfoObserver) {
        if (observer != null){
            eventDispatcher.removeObserver(observer);
        }
        observer = tuiFileVideoInfoObserver;
        eventDispatcher.addObserver(tuiFileVideoInfoObserver);
    }

    @Override
    public void setRetryCount(int retryCount) {
        retryController.setRetryCount(retryCount);
    }

    @Override
    public void setSource(TUIVideoSource source) {
        prePlay(source);
    }

    @Override
    public void resumeProgress() {
        if (status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_PREPARED) >= 0 && status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_ENDED) < 0) {
            progressTimer.resume();
        }
    }
}
