/*
 * Binds one on-demand video player to a video view while that item is current and forwards
 * playback, seek and loop commands to it. startPlayer stores the view, player and key, adds the
 * handler itself and registers a PlayerEventDispatcher on the player so outside observers and this
 * handler hear its events, attaches network status tracking and sets the display surface. The
 * handler reacts only to the end of playback, by telling the bridge. unbindPlayer either keeps the
 * old player prepared or stops it depending on retainPreVod, and prepare reads its model from the
 * view stored by startPlayer.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;
import com.tencent.qcloud.tuiplayer.core.player.BasePlayer;
import com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver;
import com.tencent.qcloud.tuiplayer.core.player.NetStatusHolder;
import com.tencent.qcloud.tuiplayer.core.player.ObservablePlayer;
import com.tencent.qcloud.tuiplayer.core.player.PlayerEventDispatcher;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.TXTrackInfo;

import java.util.List;

public class VodBinderHandler implements ObservablePlayer, PlayerStarter, TUIVodObserver {
    private final TUIPlayerBridge bridge;
    /**
     * Dispatcher registered on each bound player; it carries both this handler and observers added
     * through addPlayerObserver, and is emptied on unbind and release.
     */
    private final PlayerEventDispatcher vodObserverManager = new PlayerEventDispatcher();
    private final NetStatusHolder netStatusHolder;
    private ITUIVideoView videoView;
    private ITUIVodPlayer vodPlayer;
    private String cacheKey;
    /**
     * When true, unbindPlayer calls prepare on the old player instead of stop(true); taken from
     * the strategy and replaceable through bindConfigManager.
     */
    private boolean retainPreVod;

    public VodBinderHandler(NetStatusHolder netStatusHolder, TUIPlayerVodStrategy vodStrategy, TUIPlayerBridge bridge) {
        this.netStatusHolder = netStatusHolder;
        this.bridge = bridge;
        this.retainPreVod = vodStrategy.isRetainPreVod();
    }

    @Override
    public void startPlayer(ITUIVideoView videoView, ITUIBasePlayer player, String cacheKey, final TUIPlayerController controller) {
        TUIPlayerLog.v("TUIVodBinderHandler", "bind vod player:" + cacheKey);
        // The casts require an ITUIVodPlayer that is also a BasePlayer.
        ITUIVodPlayer vodPlayer = (ITUIVodPlayer) player;
        // The handler re-adds itself on every bind because unbind and release clear the
        // dispatcher; without this onPlayEnd would stop reaching the bridge after the first
        // unbind.
        vodObserverManager.addObserver(this);
        this.videoView = videoView;
        this.vodPlayer = vodPlayer;
        this.cacheKey = cacheKey;
        vodPlayer.addPlayerObserver(vodObserverManager);
        netStatusHolder.attach((BasePlayer) vodPlayer);
        vodPlayer.setDisplayView(videoView.getDisplayView());
        videoView.bindController(controller);
        // resumeProgress runs only for players that also implement VideoPlayerControl, after the
        // view and controller are bound.
        if (player instanceof VideoPlayerControl) {
            ((VideoPlayerControl) player).resumeProgress();
        }
    }

    @Override
    public void addPlayerObserver(ITUIBasePlayerObserver observer) {
        if (observer instanceof TUIVodObserver) {
            this.vodObserverManager.addObserver((TUIVodObserver) observer);
        }
    }

    @Override
    public boolean containObserver(ITUIBasePlayerObserver observer) {
        if (observer instanceof TUIVodObserver) {
            return this.vodObserverManager.containsObserver((TUIVodObserver) observer);
        }
        return false;
    }

    @Override
    public TUIPlaySource getModel() {
        return videoView != null ? videoView.getVideoModel() : null;
    }

    @Override
    public boolean isPlaying() {
        return vodPlayer != null && vodPlayer.isPlaying();
    }


    /**
     * Of the observer callbacks only onPlayEnd does anything here; this one and the other empty
     * ones below ignore the event.
     */
    @Override
    public void onPlayBegin() {

    }

    @Override
    public void onPlayPrepare() {

    }

    @Override
    public void onPlayEnd() {
        // The bridge may be null, in which case the end of play is not reported anywhere.
        if (this.bridge != null) {
            this.bridge.onCurrentPlayEnd();
        }
    }

    @Override
    public void onResolutionChanged(long width, long height) {

    }

    @Override
    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle param) {

    }

    @Override
    public void onPlayLoading() {

    }

    @Override
    public void onPlayLoadingEnd() {

    }

    @Override
    public void onRcvFirstIframe() {

    }

    @Override
    public void onFirstFrameRendered() {

    }

    @Override
    public void onPlayProgress(long currentPosition, long duration, long playableDuration) {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onRcvTrackInformation(List<TXTrackInfo> trackInfoList) {

    }

    @Override
    public void onRcvSubTitleTrackInformation(List<TXTrackInfo> trackInfoList) {

    }

    @Override
    public void onRcvAudioTrackInformation(List<TXTrackInfo> trackInfoList) {

    }

    @Override
    public void onRecFileVideoInfo(TUIFileVideoInfo info) {

    }

    @Override
    public void onError(int code, String msg, Bundle extra) {

    }

    @Override
    public void onSeek(float offsetMs) {

    }

    @Override
    public void onRetryConnect(int event, Bundle extra) {

    }

    @Override
    public int pause() {
        if (this.vodPlayer != null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "pause");
            this.vodPlayer.pause();
        }
        // Always 0, bound or not.
        return 0;
    }

    @Override
    public void removePlayerObserver(ITUIBasePlayerObserver observer) {
        if (observer instanceof TUIVodObserver) {
            this.vodObserverManager.removeObserver((TUIVodObserver) observer);
        }
    }

    @Override
    public int resume() {
        if (this.vodPlayer != null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "resume");
            this.vodPlayer.resumePlay();
        }
        return 0;
    }

    @Override
    public void seekTo(float time) {
        // Unlike the live handler, seek and loop are passed through, but only while a player is
        // bound; the time value is forwarded unchanged.
        if (this.vodPlayer != null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "seekTo:" + time);
            this.vodPlayer.seekTo(time);
        }
    }

    @Override
    public void setLoop(boolean loop) {
        if (this.vodPlayer != null) {
            this.vodPlayer.setLoop(loop);
        }
    }

    @Override
    public int stop() {
        if (this.vodPlayer != null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "stop");
            this.vodPlayer.stop();
        }
        return 0;
    }

    @Override
    public void togglePlay() {
        if (vodPlayer != null) {
            if (vodPlayer.isPlaying()) {
                TUIPlayerLog.v("TUIVodBinderHandler", "togglePlay pause");
                vodPlayer.pause();
            } else {
                TUIPlayerLog.v("TUIVodBinderHandler", "togglePlay resumePlay");
                vodPlayer.resumePlay();
            }
        }
    }

    @Override
    public void unbindPlayer(TUIPlayerController controller) {
        // Needs both view and player; otherwise state is left as is and the fields are logged, so
        // a second unbind only logs.
        if (videoView != null && vodPlayer != null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "unBind vod player:" + cacheKey);
            videoView.unBindController(controller);
            netStatusHolder.detach();
            // The dispatcher is removed from the player before it is prepared or stopped, so
            // events from those calls no longer reach this binding's observers.
            this.vodPlayer.removePlayerObserver(vodObserverManager);
            // Retaining requires the player to implement VideoPlayerControl, since the cast
            // otherwise throws; unlike the live handler the retained player is not muted here.
            if (retainPreVod) {
                ((VideoPlayerControl) this.vodPlayer).prepare();
            } else {
                this.vodPlayer.stop(true);
            }
            // Clearing also removes this handler, which startPlayer adds back on the next bind.
            this.vodObserverManager.clearObservers();
            this.videoView = null;
            this.vodPlayer = null;
            this.cacheKey = null;
        } else {
            TUIPlayerLog.v("TUIVodBinderHandler", "unBind vod player failed, old is null:" +
                    ",mCurrentVideoView:" + videoView +
                    ",mCurrentPlayer:" + vodPlayer +
                    ",mCurrentCacheKey:" + cacheKey
            );
        }

    }

    @Override
    public void bindConfigManager(TUIPlayerConfigManager configManager) {
        // Affects only unbinds after this call.
        this.retainPreVod = configManager.getVodStrategy().isRetainPreVod();
    }

    @Override
    public void release() {
        // Unlike unbindPlayer this always stops with stop(true), ignores retainPreVod, and does
        // not unbind the controller from the view.
        this.vodObserverManager.clearObservers();
        this.netStatusHolder.detach();
        if (this.vodPlayer != null) {
            this.vodPlayer.removePlayerObserver(vodObserverManager);
            this.vodPlayer.stop(true);
        }
        this.videoView = null;
        this.vodPlayer = null;
        this.cacheKey = null;
    }

    @Override
    public int prepare(boolean needPause) {
        if (this.vodPlayer != null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "called controller start");
            // Reads the model from the view set by startPlayer; it must be a TUIVideoSource, and a
            // null model leaves the player untouched.
            TUIVideoSource videoModel = (TUIVideoSource) videoView.getVideoModel();
            if (videoModel != null) {
                boolean autoPlay = videoModel.isAutoPlay();
                // autoPlay=true with needPause=false calls startPlay; autoPlay=true with
                // needPause=true, or autoPlay=false, calls prePlay instead.
                if (autoPlay && !needPause) {
                    TUIPlayerLog.i("TUIVodBinderHandler", "target vod binder startPlay");
                    this.vodPlayer.startPlay(videoModel);
                } else {
                    TUIPlayerLog.i("TUIVodBinderHandler", "needPause or autoPlay is true, start to prePlay, isAutoPlay:" + autoPlay + ",isNeedToPause:" + needPause);
                    this.vodPlayer.prePlay(videoModel);
                }
            }
        }
        return 0;
    }
}
