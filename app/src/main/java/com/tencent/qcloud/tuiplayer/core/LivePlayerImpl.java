/*
 * Wraps one live-stream SDK player and registers itself as that player's observer, so every SDK
 * callback arrives here. A LiveStatus field tracks the play state, which moves from IDLE to START,
 * CONNECT, LOADING and PLAYING, or to PAUSED and STOPPED. Requests that come before the stream is
 * connected or playing are kept in flags (startOnPrepare, needToPause, needToMute). onConnected
 * and onVideoPlaying apply them later. Callbacks are passed on to a LiveObserverManager, and
 * statistics go to an optional NetStatusHolder as a Bundle. The class also binds a reusable render
 * view to this player and keeps its size and render mode in line with the stream.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.qcloud.tuiplayer.core.api.common.LiveStatus;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerLiveConfig;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUILiveObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.qcloud.tuiplayer.core.engine.ITUIPlayerReuseHandler;
import com.tencent.qcloud.tuiplayer.core.player.LiveObserverManager;
import com.tencent.qcloud.tuiplayer.core.player.NetStatusHolder;
import com.tencent.qcloud.tuiplayer.core.tools.StrategyHelper;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * Acts as the SDK observer and also as the reuse handler that render views are attached to, so a
 * view can tell which player holds it. It also receives config-change notices. Instances hold
 * mutable state without locking, so callers and SDK callbacks are expected to run on a single
 * thread.
 */
public class LivePlayerImpl extends V2TXLivePlayerObserver
        implements ITUILivePlayer, ITUIPlayerReuseHandler, LiveConfigListener,
        LivePlayerPreCheck {
    private static final String TAG = "TUILivePlayerImpl";

    /**
     * Created once in the constructor and kept for the instance's lifetime; resetPlayer unbinds it
     * but never replaces it.
     */
    private final V2TXLivePlayer       livePlayer;
    /**
     * Replaced by setConfig. Only the cache times are pushed to the SDK here; the rest is just
     * stored and returned by getConfig.
     */
    private       TUIPlayerLiveConfig  config;
    //心跳检查hold
    private       NetStatusHolder      statisticsListener;
    //播放器当前播放状态
    private       LiveStatus           status                = LiveStatus.TUI_LIVE_STATUS_IDLE;
    //播放数据
    private       TUILiveSource        liveSource;
    //监听池
    private final LiveObserverManager  observers             = new LiveObserverManager();
    //起播时间
    private long startTimeMillis;
    //渲染区域
    private TUIVideoRenderView renderView;

    /**
     * Set by resumePlay while the status is START. onConnected reads it to resume audio and video
     * once the stream connects. pause and stop clear it.
     */
    private       boolean              startOnPrepare;
    //是否需要暂停
    private       boolean              needToPause           = false;
    //是否需要静音
    private       Boolean              needToMute            = null;
    /**
     * The single source of the render mode. getRenderMode and onLiveConfigChanged read it back
     * through fillModeToRenderMode, so it must stay in step with the view's mode.
     */
    private V2TXLiveDef.V2TXLiveFillMode fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
    /**
     * Both values are 0 until the first onVideoResolutionChanged. updateRenderSize then pushes
     * that 0x0 size to any view attached earlier.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * The observer is registered before any play call, so no connect or loading event is missed.
     * The default config is applied so the SDK cache times are set even if setConfig is never
     * called.
     */
    public LivePlayerImpl(Context ctx, String id) {
        livePlayer = new V2TXLivePlayerImpl(ctx);
        livePlayer.setObserver(this);
        config = new TUIPlayerLiveConfig();
        setConfig(config);
    }

    //region 直播播放相关接口
    @Override
    public void startPlay(TUILiveSource source) {
        // A null source is ignored and leaves the current stream and status unchanged.
        if (source == null) {
            return;
        }
        // The same source is reused when possible, so a preloaded or paused stream continues
        // instead of reconnecting.
        if (StrategyHelper.isSameSource(source, liveSource)) {
            if (status != LiveStatus.TUI_LIVE_STATUS_START
                    && status != LiveStatus.TUI_LIVE_STATUS_PLAYING) {
                // Here the stream is already connected or loading, so resumePlay takes its direct
                // branch. For example, CONNECT leads to resumeVideo and resumeAudio, and the
                // status becomes PLAYING.
                if (status == LiveStatus.TUI_LIVE_STATUS_CONNECT
                        || status == LiveStatus.TUI_LIVE_STATUS_PAUSED
                        || status == LiveStatus.TUI_LIVE_STATUS_LOADING) {
                    TUIPlayerLog.v(TAG, "player is ready, resume player," +
                            "mStatus:" + status +
                            ",live:" + source.getUrl() +
                            ",player:" + hashCode());
                    resumePlay();
                } else {
                    // Any other status, such as IDLE or STOPPED, means nothing is running for this
                    // source, so the stream is restarted from scratch.
                    TUIPlayerLog.v(TAG, "player live source is equal, but not start, replay it," +
                            "mStatus:" + status +
                            ",live:" + source.getUrl() +
                            ",player:" + hashCode());
                    playSource(source, false);
                }
            } else {
                // With status START, resumePlay only sets startOnPrepare and waits for
                // onConnected. With PLAYING, it resumes again and sets PLAYING again.
                TUIPlayerLog.v(TAG, "player already handled start, called resumePlay to handle," +
                        "mStatus:" + status +
                        ",live:" + source.getUrl() +
                        ",player:" + hashCode());
                resumePlay();
            }
        } else {
            TUIPlayerLog.v(TAG, "start new live," +
                    "because origin model is null ,or model not equal," +
                    "old:" + liveSource +
                    ",live:" + source.getUrl() +
                    ",player:" + hashCode());
            playSource(source, false);
        }
    }

    @Override
    public void checkPrePlay(TUILiveSource source) {
        prePlay(source);
    }

    @Override
    public void prePlay(TUILiveSource source) {
        if (source == null) {
            return;
        }
        // Preloads only when the source differs or nothing is running. A stream that is already
        // loading or preloaded for this source is left alone rather than restarted.
        if (!StrategyHelper.isSameSource(source, liveSource) || isIdleOrStopped()) {
            playSource(source, true);
        } else {
            TUIPlayerLog.v(TAG, "prePlay already target, jump prePlay" +
                    " player:" + hashCode());
        }
    }

    /**
     * Shared start path for direct play and preload. It always stops the SDK and starts the URL
     * again, and it clears any pending pause.
     */
    private void playSource(TUILiveSource source, boolean isPre) {
        if (source != null) {
            liveSource = source;
            needToPause = false;
            if (!isPre) {
                TUIPlayerLog.w(TAG, "[noPrePlay]" +
                        "player is play directly, jump prePlay:" + liveSource.getUrl() +
                        ",player:" + hashCode());
                // Direct play undoes any earlier pauseVideo or pauseAudio, because the SDK keeps
                // those across stopPlay and startLivePlay.
                livePlayer.resumeVideo();
                livePlayer.resumeAudio();
            } else {
                TUIPlayerLog.w(TAG, "target prePlay, should pause first，" +
                        "source:" + liveSource.getUrl() +
                        ",player:" + hashCode());
                // A preloaded stream must stay silent. Depending on the current status, setMute
                // either pauses audio at once or stores needToMute for onVideoPlaying.
                setMute(true);
            }

            // Passing through IDLE sends no observer event, since setStatusWithBundle only
            // notifies for CONNECT, PAUSED and STOPPED. The SDK stopPlay below is called directly
            // instead of stop(), so observers get no onPlayStop and the render view stays bound.
            setStatus(LiveStatus.TUI_LIVE_STATUS_IDLE);
            livePlayer.stopPlay();
            livePlayer.startLivePlay(source.getUrl());
            // Baseline for the playCost value logged in onRenderVideoFrame.
            startTimeMillis = System.currentTimeMillis();
            // START means the URL was requested but onConnected has not arrived. pause and
            // resumePlay only set flags in this state.
            setStatus(LiveStatus.TUI_LIVE_STATUS_START);
        } else {
            TUIPlayerLog.e(TAG, "startPlay receive a null model, invalid play" +
                    ", isPre:" + isPre +
                    ",player:" + hashCode());
        }
    }

    @Override
    public void stop() {
        // The default stop also recycles and unbinds the render view, so the last frame is not
        // kept on screen.
        stop(true);
    }

    @Override
    public void stop(boolean clearLastImg) {
        TUIPlayerLog.v(TAG, "called stop" +
                ", needClearLastImg:" + clearLastImg +
                ",player:" + hashCode());
        livePlayer.stopPlay();

        // With clearLastImg false, the view stays bound to this player and keeps showing its last
        // frame.
        if (clearLastImg) {
            if (renderView != null) {
                renderView.handleRenderRecycle();
                TUIPlayerLog.v(TAG, "stop called setDisplayView to null" +
                        " " + ",player:" + hashCode());
                setDisplayView(null);
            }
        }
        // Clears the pending mute, pause and resume requests so a later start does not apply stale
        // ones.
        needToMute = null;
        startTimeMillis = 0L;
        startOnPrepare = false;
        needToPause = false;
        // STOPPED is one of the three statuses that notify observers, here through onPlayStop.
        setStatus(LiveStatus.TUI_LIVE_STATUS_STOPPED);
    }

    @Override
    public void resumePlay() {
        TUIPlayerLog.v(TAG, "called resumePlay " +
                ",player:" + hashCode());
        // Without a source there is nothing to resume, so the call does nothing.
        if (liveSource != null) {
            if (isIdleOrStopped()) { //未开始播放时
                playSource(liveSource, false);
            } else if (status == LiveStatus.TUI_LIVE_STATUS_START) {//还没连接上，标记为连接后播放
                // The stream is not connected yet. The flag asks onConnected to resume, and
                // clearing needToPause cancels a pause made earlier in START, so the last call
                // wins.
                startTimeMillis = System.currentTimeMillis();
                startOnPrepare = true;
                needToPause = false;
            } else {
                // Covers CONNECT, LOADING, PAUSED and PLAYING. The status goes to PLAYING at once,
                // without waiting for a playing callback, and this change sends no observer event.
                startTimeMillis = System.currentTimeMillis();
                livePlayer.resumeVideo();
                livePlayer.resumeAudio();
                setStatus(LiveStatus.TUI_LIVE_STATUS_PLAYING);
            }
        }
    }

    @Override
    public void resetPlayer() {
        TUIPlayerLog.v(TAG, "target resetPlayer " + ",player:" + hashCode());
        stop(false);
        release();
        // The status is STOPPED at this point, so whether this unmutes now or is stored in
        // needToMute depends on where STOPPED sits relative to LOADING in the enum.
        setMute(false);
        needToPause = false;
        renderView = null;
        // Both overloads are called with a typed null, which picks the overload, so whichever kind
        // of view was bound is detached.
        livePlayer.setRenderView((TextureView) null);
        livePlayer.setRenderView((TXCloudVideoView) null);
        // Removes the previous owner's listeners so they get no events from this player's next
        // use.
        observers.clearObservers();
        liveSource = null;
        if (statisticsListener != null) {
            statisticsListener.reset();
        }
        setStatus(LiveStatus.TUI_LIVE_STATUS_IDLE);
    }

    /**
     * Before the stream is connected the pause is only marked and applied in onConnected.
     */
    @Override
    public void pause() {
        TUIPlayerLog.v(TAG, "called pause ,player:" + hashCode());
        if (status == LiveStatus.TUI_LIVE_STATUS_START) {
            needToPause = true;
            startOnPrepare = false;
        } else if (!isIdleOrStopped()) {
            livePlayer.pauseVideo();
            livePlayer.pauseAudio();
            setStatus(LiveStatus.TUI_LIVE_STATUS_PAUSED);
        }
    }

    @Override
    public TUIPlayerLiveConfig getConfig() {
        return config;
    }

    @Override
    public V2TXLivePlayer getLivePlayer() {
        return livePlayer;
    }

    @Override
    public ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> getStreamList() {
        // Passes the SDK list through unchanged and only adds a log line.
        ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> res = livePlayer.getStreamList();
        TUIPlayerLog.v(TAG, "called getStreamList" +
                ",data:" + res +
                ",player:" + hashCode());
        return res;
    }

    @Override
    public int switchStream(TUILiveSource model) {
        TUIPlayerLog.v(TAG, "called switchStream" +
                ",model:" + model +
                ",player:" + hashCode());

        // A null model or an empty URL returns -1 without changing anything. Otherwise liveSource
        // is updated before the SDK result is known, and the SDK return code is passed back.
        String targetUrl = model != null ? model.getUrl() : "";
        if (!TextUtils.isEmpty(targetUrl)) {
            liveSource = model;
            return livePlayer.switchStream(targetUrl);
        } else {
            return -1;
        }
    }

    @Override
    public boolean isPlaying() {
        TUIPlayerLog.v(TAG, "called isPlaying" +
                ",mStatus:" + status + " player:" + hashCode());
        // True only in PLAYING. CONNECT, LOADING and PAUSED all report false, even if frames are
        // shown.
        return status == LiveStatus.TUI_LIVE_STATUS_PLAYING;
    }
    //endregion

    private void updateRenderSize() {
        // Reapplies the last known stream size to the view. It is called on attach and on each
        // resolution change, so either order of the two events works.
        if (renderView != null) {
            renderView.getRenderView().setVideoSize(videoWidth, videoHeight);
        }
    }

    //region 直播设置相关接口
    @Override
    public void setConfig(TUIPlayerLiveConfig cfg) {
        TUIPlayerLog.v(TAG, "called setConfig:" + cfg +
                ",player:" + hashCode());
        // cfg must not be null, because its cache times are read right away.
        config = cfg;
        livePlayer.setCacheParams(cfg.getCacheMinTime(), cfg.getCacheMaxTime());
    }

    @Override
    public void setDisplayView(TUIVideoRenderView videoView) {
        TUIPlayerLog.v(TAG, "called setDisplayView:" + videoView +
                ",player:" + hashCode());
        if (videoView != null) {
            // A different view, or this same view after it was recycled, is fully rebound and gets
            // the current render mode. The same live view is only attached again.
            if (renderView != videoView || renderView.isRecycled()) {
                renderView = videoView;
                renderView.setRenderMode(fillModeToRenderMode(fillMode));
                attachRenderView(renderView);
            } else {
                TUIPlayerLog.v(TAG, "called setDisplayView conflict" +
                        " " + ",player:" + hashCode());
                attachRenderView(renderView);
            }
        } else {
            // A null view only clears the TXCloudVideoView overload and forgets the field. The
            // view itself is not recycled here.
            livePlayer.setRenderView((TXCloudVideoView) null);
            renderView = null;
        }
    }

    private void attachRenderView(TUIVideoRenderView renderView) {
        // The order matters. The previous holder releases the view first, then old listeners are
        // cleared, this player becomes the handler and the SDK target, the recycled flag is reset,
        // and the size is applied. Resetting the flag lets setDisplayView treat the view as live
        // next time.
        if (renderView.getReuseHandler() != this) {//如果他使用的不是当前player，那先让他释放
            TUIPlayerLog.w(TAG,
                    "[setRenderSurface]reuse handler is not this, recycle before " +
                            "player:" + hashCode());
            renderView.handleRenderRecycle();
        }
        renderView.clearRenderViewListener();
        renderView.attachReuseHandler(this);
        livePlayer.setRenderView(renderView);
        renderView.resetRecycled();
        updateRenderSize();
    }

    @Override
    public int setPlayoutVolume(int volume) {
        TUIPlayerLog.v(TAG, "called setPlayoutVolume" +
                ",volume:" + volume +
                ",player:" + hashCode());
        return livePlayer.setPlayoutVolume(volume);
    }

    @Override
    public void setMute(boolean mute) {
        TUIPlayerLog.v(TAG, "called setMute" +
                ":" + mute + ",player:" + hashCode());
        // The check depends on the declaration order of LiveStatus. Statuses up to LOADING only
        // store the request, which onVideoPlaying applies once. Later statuses pause or resume
        // audio at once. Mute is done by pausing audio, not by changing the volume.
        if (status.compareTo(LiveStatus.TUI_LIVE_STATUS_LOADING) <= 0) {
            needToMute = mute;
        } else {
            if (mute) {
                livePlayer.pauseAudio();
            } else {
                livePlayer.resumeAudio();
            }
        }
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        TUIPlayerLog.v(TAG, "called setRenderRotation" +
                ",rotation:" + rotation +
                ",player:" + hashCode());
        return livePlayer.setRenderRotation(rotation);
    }

    @Override
    public int getRenderMode() {
        // Derived from fillMode, so it reports 1, 0 or 2, and 0 for an unmapped mode.
        return fillModeToRenderMode(fillMode);
    }

    @Override
    public void setRenderMode(int renderMode) {
        TUIPlayerLog.v(TAG, "called setRenderMode:" + renderMode +
                ",player:" + hashCode());
        V2TXLiveDef.V2TXLiveFillMode mode = fillMode;
        // Maps 1 to Fit, 0 to Fill and 2 to ScaleFill. Any other value keeps the current fillMode
        // and sends it to the SDK again. For example, setRenderMode(5) leaves the fill mode
        // unchanged, but the view still receives the raw 5.
        if (renderMode == 1) {
            mode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
        } else if (renderMode == 0) {
            mode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
        } else if (renderMode == 2) {
            mode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill;
        }
        fillMode = mode;
        livePlayer.setRenderFillMode(mode);
        if (renderView != null) {
            renderView.setRenderMode(renderMode);
        }
    }

    @Override
    public void showDebugView(boolean isShow) {
        TUIPlayerLog.v(TAG, "called showDebugView" +
                ",isShow:" + isShow +
                ",player:" + hashCode());
        livePlayer.showDebugView(isShow);
    }

    @Override
    public int setProperty(String key, final Object value) {
        TUIPlayerLog.v(TAG, "called setProperty" +
                " key:" + key +
                ",value:" + value +
                ", player:" + hashCode());
        // The key and value go to the SDK unchanged, and its return code is passed back.
        return livePlayer.setProperty(key, value);
    }

    @Override
    public int enableReceiveSeiMessage(boolean enable, int payloadType) {
        TUIPlayerLog.v(TAG, "called enableReceiveSeiMessage" +
                " enable:" + enable +
                ",payloadType:" + payloadType +
                ", player:" + hashCode());
        return livePlayer.enableReceiveSeiMessage(enable, payloadType);
    }

    @Override
    public int enableVolumeEvaluation(int intervalMs) {
        TUIPlayerLog.v(TAG, "called enableVolumeEvaluation" +
                ",value:" + intervalMs +
                ",player:" + hashCode());
        return livePlayer.enableVolumeEvaluation(intervalMs);
    }
    //endregion

    //region 直播录制相关接口
    @Override
    public int snapshot() {
        TUIPlayerLog.v(TAG, "called snapshot" +
                ", player:" + hashCode());
        // The image is not returned here. It arrives later in onSnapshotComplete and is passed to
        // observers.
        return livePlayer.snapshot();
    }

    @Override
    public int startLocalRecording(V2TXLiveDef.V2TXLiveLocalRecordingParams params) {
        TUIPlayerLog.v(TAG, "called startLocalRecording" +
                ",params:" + params +
                ",player:" + hashCode());
        // Progress is reported through onLocalRecordBegin, onLocalRecording and
        // onLocalRecordComplete, each passed on to observers.
        return livePlayer.startLocalRecording(params);
    }

    @Override
    public void stopLocalRecording() {
        TUIPlayerLog.v(TAG, "called stopLocalRecording" +
                ", player:" + hashCode());
        livePlayer.stopLocalRecording();
    }

    @Override
    public void addLiveObserver(TUILiveObserver observer) {
        // Observers added here receive every SDK callback this class passes on, until they are
        // removed or resetPlayer clears them.
        observers.addObserver(observer);
    }

    @Override
    public void removeLiveObserver(TUILiveObserver observer) {
        observers.removeObserver(observer);
    }
    //endregion

    //region 渲染相关回调
    @Override
    public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        // playCost is the time since the last start or resume. For example, a start at 1000 ms and
        // a frame at 1450 ms logs 450. It is logged on every rendered frame.
        TUIPlayerLog.v(TAG, "playCost:" + (System.currentTimeMillis() - startTimeMillis) +
                ",source:" + playUrl +
                ",player:" + hashCode());
        observers.onRenderVideoFrame(this, videoFrame);
    }
    //endregion

    //region 直播回调
    @Override
    public void onConnected(V2TXLivePlayer player, Bundle param) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onConnected" +
                ",des:" + param +
                ",source:" + playUrl +
                ",player:" + hashCode());
        // Observers receive onConnected with the SDK bundle through this status change.
        setStatusWithBundle(LiveStatus.TUI_LIVE_STATUS_CONNECT, param);

        // A pending pause wins over a pending resume. pause and resumePlay each clear the other
        // flag, so normally at most one is set. With neither flag set, as after a preload, the
        // stream stays connected and the status stays CONNECT.
        if (needToPause) {
            TUIPlayerLog.v(TAG, "needToPause target, " +
                    "source:" + playUrl +
                    ",player:" + hashCode());
            livePlayer.pauseAudio();
            livePlayer.pauseVideo();
            needToPause = false;
            setStatus(LiveStatus.TUI_LIVE_STATUS_PAUSED);
        } else if (startOnPrepare) {
            TUIPlayerLog.v(TAG, "mStartOnPrepare target, " +
                    "source:" + playUrl +
                    ",player:" + hashCode());
            // The stream is only resumed here. The status stays CONNECT until onVideoPlaying or
            // onAudioPlaying sets PLAYING.
            livePlayer.resumeVideo();
            livePlayer.resumeAudio();
            startOnPrepare = false;
        }
    }

    @Override
    public void onVideoLoading(V2TXLivePlayer player, Bundle param) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onVideoLoading" +
                ",des:" + param +
                ",source:" + playUrl +
                ",player:" + hashCode());
        // LOADING is the boundary that setMute compares against, so mute requests made while
        // loading are still stored and applied later.
        setStatus(LiveStatus.TUI_LIVE_STATUS_LOADING);
        observers.onVideoLoading(this, param);
    }

    @Override
    public void onAudioLoading(V2TXLivePlayer player, Bundle param) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onAudioLoading" +
                ",des:" + param +
                ",source:" + playUrl +
                ",player:" + hashCode());
        setStatus(LiveStatus.TUI_LIVE_STATUS_LOADING);
        observers.onAudioLoading(this, param);
    }

    @Override
    public void onWarning(V2TXLivePlayer player, int warningCode, String warningMsg, Bundle param) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onWarning" +
                ",des:" + param +
                ",source:" + playUrl +
                ",player:" + hashCode());
        // A warning moves the status to LOADING just like a loading event. A later startPlay with
        // the same source then resumes instead of restarting.
        setStatus(LiveStatus.TUI_LIVE_STATUS_LOADING);
        observers.onWarning(this, warningCode, warningMsg, param);
    }

    @Override
    public void onError(V2TXLivePlayer player, int errorCode, String errorMsg, Bundle extraInfo) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onVideoPlaying" +
                ",des:" + extraInfo +
                ",source:" + playUrl +
                ",player:" + hashCode());
        // Errors are only passed on. The status is not changed, so a following startPlay for the
        // same source may still resume instead of restarting.
        observers.onError(this, errorCode, errorMsg, extraInfo);
    }

    @Override
    public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onVideoPlaying" +
                ",des:" + extraInfo +
                ",source:" + playUrl +
                ",player:" + hashCode());
        // The stored mute request is applied once, on the first video-playing event after it was
        // stored, and then cleared. null means no request is pending.
        setStatus(LiveStatus.TUI_LIVE_STATUS_PLAYING);
        if (needToMute != null) {
            TUIPlayerLog.v(TAG, "need to mute has value, handle it," +
                    " mNeedToMute " + needToMute +
                    ",player:" + hashCode());
            if (!needToMute) {
                livePlayer.resumeAudio();
            } else {
                livePlayer.pauseAudio();
            }
            needToMute = null;
        }
        observers.onVideoPlaying(this, firstPlay, extraInfo);
    }

    @Override
    public void onAudioPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onAudioPlaying" +
                ",des:" + extraInfo +
                ",source:" + playUrl +
                ",player:" + hashCode());
        // This path sets PLAYING but does not apply needToMute. That is left to onVideoPlaying.
        setStatus(LiveStatus.TUI_LIVE_STATUS_PLAYING);
        observers.onAudioPlaying(this, firstPlay, extraInfo);
    }

    @Override
    public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onVideoResolutionChanged" +
                ",width:" + width +
                ",height:" + height +
                ",source:" + playUrl +
                ",player:" + hashCode());
        // The size is kept so that a render view attached later still gets it through
        // attachRenderView.
        this.videoWidth =  width;
        this.videoHeight = height;
        updateRenderSize();
        observers.onVideoResolutionChanged(this, width, height);
    }

    @Override
    public void onStatisticsUpdate(V2TXLivePlayer player,
                                   V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        // The holder gets a flat Bundle together with the current source. Observers still get the
        // raw statistics object.
        if (statisticsListener != null) {
            statisticsListener.updateNetStatus(liveSource, buildStatisticsBundle(statistics));
        }
        observers.onStatisticsUpdate(this, statistics);
    }

    @Override
    public void onSnapshotComplete(V2TXLivePlayer player, Bitmap bitmap) {
        observers.onSnapshotComplete(this, bitmap);
    }

    @Override
    public void onPlayoutAudioFrame(V2TXLivePlayer player,
                                    V2TXLiveDef.V2TXLiveAudioFrame audioFrame) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onPlayoutAudioFrame" +
                ", source:" + playUrl +
                ",player:" + hashCode());
        observers.onPlayoutAudioFrame(this, audioFrame);
    }

    @Override
    public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onPlayoutVolumeUpdate" +
                ",volume:" + volume +
                ",source:" + playUrl +
                ",player:" + hashCode());
        observers.onPlayoutVolumeUpdate(this, volume);
    }

    @Override
    public void onReceiveSeiMessage(V2TXLivePlayer player, int payloadType, byte[] data) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onVideoPlaying" +
                ",payloadType:" + payloadType +
                ",data:" + new String(data) +
                ",source:" + playUrl +
                ",player:" + hashCode());
        observers.onReceiveSeiMessage(this, payloadType, data);
    }

    @Override
    public void onStreamSwitched(V2TXLivePlayer player, String url, int code) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onStreamSwitched" +
                ",code:" + code +
                ",url:" + url +
                ",source:" + playUrl +
                ",player:" + hashCode());
        observers.onStreamSwitched(this, url, code);
    }

    @Override
    public void onLocalRecordBegin(V2TXLivePlayer player, int errCode, String storagePath) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onLocalRecordComplete" +
                ",code:" + errCode +
                "storagePath" + storagePath +
                ",source" + playUrl +
                ",player:" + hashCode());
        observers.onLocalRecordBegin(this, errCode, storagePath);
    }

    @Override
    public void onLocalRecording(V2TXLivePlayer player, long durationMs, String storagePath) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onLocalRecording" +
                ",durationMs:" + durationMs +
                "storagePath" + storagePath +
                ",source" + playUrl +
                ",player:" + hashCode());
        observers.onLocalRecording(this, durationMs, storagePath);
    }

    @Override
    public void onLocalRecordComplete(V2TXLivePlayer player, int errCode, String storagePath) {
        String playUrl = liveSource == null ? "" : liveSource.getUrl();
        TUIPlayerLog.v(TAG, "onLivePlayEvent" +
                ",event:onLocalRecordComplete" +
                ",code:" + errCode +
                "storagePath" + storagePath +
                ",source" + playUrl +
                ",player:" + hashCode());
        observers.onLocalRecordComplete(this, errCode, storagePath);
    }
    //endregion

    //region 直播心跳接口
    @Override
    public void setNetStatusHolder(NetStatusHolder listener) {
        // Passing null turns off statistics forwarding, because onStatisticsUpdate and resetPlayer
        // check it for null.
        statisticsListener = listener;
    }
    //endregion

    /**
     * 以下工具方法
     */
    //region 直播工具方法
    private int fillModeToRenderMode(V2TXLiveDef.V2TXLiveFillMode fillMode) {
        if (fillMode == V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit) {
            return 1;
        } else if (fillMode == V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill) {
            return 0;
        } else if (fillMode == V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Copies the SDK statistics into fixed keys for the NetStatusHolder. A null statistics object
     * yields an empty Bundle rather than null.
     */
    private Bundle buildStatisticsBundle(V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        Bundle bundle = new Bundle();
        if (statistics != null) {
            bundle.putInt("CPU_USAGE", statistics.appCpu);
            bundle.putInt("VIDEO_WIDTH", statistics.width);
            bundle.putInt("VIDEO_HEIGHT", statistics.height);
            bundle.putInt("NET_SPEED", statistics.netSpeed);
            bundle.putInt("VIDEO_FPS", statistics.fps);
            bundle.putInt("VIDEO_BITRATE", statistics.videoBitrate);
            bundle.putInt("AUDIO_BITRATE", statistics.audioBitrate);
            bundle.putInt("NET_JITTER", statistics.jitterBufferDelay);
            bundle.putInt("SYSTEM_CPU", statistics.systemCpu);
            bundle.putInt("VIDEO_PACKET_LOSS", statistics.videoPacketLoss);
            bundle.putInt("AUDIO_PACKET_LOSS", statistics.audioPacketLoss);
            bundle.putInt("AUDIO_TOTAL_BLOCK_TIME",
                    statistics.audioTotalBlockTime);
            bundle.putInt("VIDEO_TOTAL_BLOCK_TIME",
                    statistics.videoTotalBlockTime);
            bundle.putInt("VIDEO_BLOCK_RATE",
                    statistics.videoBlockRate);
            bundle.putInt("AUDIO_BLOCK_RATE",
                    statistics.audioBlockRate);
            bundle.putInt("RTT", statistics.rtt);
        }
        return bundle;
    }

    /**
     * Only these two statuses count as not started. START and every later state counts as active
     * for startPlay, prePlay, resumePlay and pause.
     */
    private boolean isIdleOrStopped() {
        return status == LiveStatus.TUI_LIVE_STATUS_IDLE || status == LiveStatus.TUI_LIVE_STATUS_STOPPED;
    }

    private void setStatus(LiveStatus status) {
        setStatusWithBundle(status, new Bundle());
    }

    /**
     * The field is updated before observers are notified, so a callback that calls isPlaying or
     * pause sees the new status. Only CONNECT, PAUSED and STOPPED notify observers; other statuses
     * are only logged.
     */
    private void setStatusWithBundle(LiveStatus newStatus, Bundle bundle) {
        status = newStatus;
        switch (newStatus) {
            case TUI_LIVE_STATUS_CONNECT:
                observers.onConnected(this, bundle);
                break;
            case TUI_LIVE_STATUS_PAUSED:
                observers.onPlayPause();
                break;
            case TUI_LIVE_STATUS_STOPPED:
                observers.onPlayStop();
                break;
        }
        TUIPlayerLog.v(TAG, "playerStatusChanged:" + newStatus + ",player:" + hashCode());
    }
    //endregion

    @Override
    public void release() {
    }


    @Override
    public void onLiveConfigChanged(TUIPlayerConfigManager manager) {
        // Compares integer render modes and applies the config's mode only when it differs, so
        // unchanged configs cause no SDK call or view update.
        int currentRenderMode = fillModeToRenderMode(fillMode);
        int configRenderMode = manager.getLiveStrategy().getRenderMode();
        if (currentRenderMode != configRenderMode) {
            setRenderMode(configRenderMode);
        }
    }
}
