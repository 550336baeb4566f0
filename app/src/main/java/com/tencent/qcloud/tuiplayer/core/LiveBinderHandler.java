/*
 * Binds one live-stream player to a video view while that item is current and forwards playback
 * commands to it. startPlayer stores the view, player and cache key, registers the shared
 * LiveObserverManager on the player so observers added through addPlayerObserver hear its events,
 * attaches network status tracking and hands the player the view's display surface. Commands act
 * only while a player is bound and otherwise do nothing; seekTo and setLoop only log a warning.
 * unbindPlayer and release undo the binding, and prepare needs a prior startPlayer because it
 * reads the model from the stored view.
 */
package com.tencent.qcloud.tuiplayer.core;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUILiveObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;
import com.tencent.qcloud.tuiplayer.core.player.BasePlayer;
import com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver;
import com.tencent.qcloud.tuiplayer.core.player.LiveObserverManager;
import com.tencent.qcloud.tuiplayer.core.player.NetStatusHolder;
import com.tencent.qcloud.tuiplayer.core.player.ObservablePlayer;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

public class LiveBinderHandler implements PlayerStarter, ObservablePlayer {
    /**
     * One fan-out instance for the handler's whole life: it is registered on each newly bound
     * player and removed from the old one, and its observer list is emptied on unbind and release,
     * so observers must be added again for each binding.
     */
    private final LiveObserverManager liveObserverManager = new LiveObserverManager();
    private final NetStatusHolder netStatusHolder;
    private ITUIVideoView videoView;
    private ITUILivePlayer livePlayer;
    private String cacheKey;
    /**
     * When true, unbindPlayer leaves the previous live player running muted instead of stopping
     * it; set from the strategy here and replaceable through bindConfigManager.
     */
    private boolean retainPreLive;

    public LiveBinderHandler(NetStatusHolder netStatusHolder, TUIPlayerLiveStrategy liveStrategy) {
        this.netStatusHolder = netStatusHolder;
        this.retainPreLive = liveStrategy.isRetainPreLive();
    }

    @Override
    public void startPlayer(ITUIVideoView videoView, ITUIBasePlayer player, String cacheKey, final TUIPlayerController controller) {
        TUIPlayerLog.v("TUILiveBinderHandler", "bind live player:" + cacheKey);
        // The casts here and below require the passed player to be both an ITUILivePlayer and a
        // BasePlayer; any other type throws ClassCastException.
        ITUILivePlayer livePlayer = (ITUILivePlayer) player;
        this.videoView = videoView;
        this.livePlayer = livePlayer;
        this.cacheKey = cacheKey;
        livePlayer.addLiveObserver(liveObserverManager);
        netStatusHolder.attach((BasePlayer) livePlayer);
        livePlayer.setDisplayView(videoView.getDisplayView());
        videoView.bindController(controller);
    }

    @Override
    public void addPlayerObserver(ITUIBasePlayerObserver observer) {
        if (observer instanceof TUILiveObserver) {
            this.liveObserverManager.addObserver((TUILiveObserver) observer);
        }
    }

    @Override
    public boolean containObserver(ITUIBasePlayerObserver observer) {
        if (observer instanceof TUILiveObserver) {
            return this.liveObserverManager.containsObserver((TUILiveObserver) observer);
        }
        return false;
    }

    @Nullable
    @Override
    public TUIPlaySource getModel() {
        return videoView != null ? videoView.getVideoModel() : null;
    }

    @Override
    public boolean isPlaying() {
        return livePlayer != null && livePlayer.isPlaying();
    }

    @Override
    public int pause() {
        if (this.livePlayer != null) {
            TUIPlayerLog.v("TUILiveBinderHandler", "pause");
            this.livePlayer.pause();
        }
        // Always 0, whether or not a player is bound.
        return 0;
    }

    @Override
    public void removePlayerObserver(ITUIBasePlayerObserver observer) {
        if (observer instanceof TUILiveObserver) {
            this.liveObserverManager.removeObserver((TUILiveObserver) observer);
        }
    }

    @Override
    public int resume() {
        if (this.livePlayer != null) {
            TUIPlayerLog.v("TUILiveBinderHandler", "resume");
            this.livePlayer.resumePlay();
        }
        return 0;
    }

    @Override
    public void seekTo(float time) {
        TUIPlayerLog.w("TUILiveBinderHandler", "live player can not apply seekTo");
    }

    @Override
    public void setLoop(boolean loop) {
        TUIPlayerLog.w("TUILiveBinderHandler", "live player can not apply loop");
    }

    @Override
    public int stop() {
        if (this.livePlayer != null) {
            TUIPlayerLog.v("TUILiveBinderHandler", "stop");
            this.livePlayer.stop();
        }
        return 0;
    }

    @Override
    public void togglePlay() {
        if (livePlayer != null) {
            if (livePlayer.isPlaying()) {
                TUIPlayerLog.v("TUILiveBinderHandler", "togglePlay pause");
                livePlayer.pause();
            } else {
                TUIPlayerLog.v("TUILiveBinderHandler", "togglePlay resumePlay");
                livePlayer.resumePlay();
            }
        }
    }

    @Override
    public void unbindPlayer(TUIPlayerController controller) {
        // Both the view and the player must be set; otherwise nothing is touched and only the
        // current fields are logged, so a repeated unbind only logs.
        if (videoView != null && livePlayer != null) {
            TUIPlayerLog.v("TUILiveBinderHandler", "unBind live player:" + cacheKey);
            videoView.unBindController(controller);
            netStatusHolder.detach();
            this.livePlayer.removeLiveObserver(liveObserverManager);
            // Muting comes first so that a player kept alive by retainPreLive produces no sound
            // after its view is unbound.
            this.livePlayer.setMute(true);
            if (!retainPreLive) {
                livePlayer.stop(false);
            }
            // Emptied after the manager is removed from the player, so observers added during this
            // binding do not carry over to the next one.
            this.liveObserverManager.clearObservers();
            this.videoView = null;
            this.livePlayer = null;
            this.cacheKey = null;
        } else {
            TUIPlayerLog.v("TUILiveBinderHandler", "unBind live player failed, old is null:" +
                    ",mCurrentVideoView:" + videoView +
                    ",mCurrentPlayer:" + livePlayer +
                    ",mCurrentCacheKey:" + cacheKey
            );
        }
    }

    @Override
    public void bindConfigManager(TUIPlayerConfigManager configManager) {
        // Later config overrides the strategy value read in the constructor; it affects only
        // unbinds that happen after this call.
        this.retainPreLive = configManager.getLiveStrategy().isRetainPreLive();
    }

    @Override
    public void release() {
        // Unlike unbindPlayer this needs no bound view, does not unbind the controller from any
        // view, and stops the player with stop(true) whatever retainPreLive says.
        this.liveObserverManager.clearObservers();
        this.netStatusHolder.detach();
        if (this.livePlayer != null) {
            this.livePlayer.removeLiveObserver(liveObserverManager);
            this.livePlayer.stop(true);
        }
        this.videoView = null;
        this.livePlayer = null;
        this.cacheKey = null;
    }

    @Override
    public int prepare(boolean needPause) {
        if (this.livePlayer != null) {
            TUIPlayerLog.v("TUILiveBinderHandler", "called controller start");
            // Relies on videoView being set whenever livePlayer is, which startPlayer and the
            // reset paths keep true; the model must be a TUILiveSource.
            TUILiveSource videoModel = (TUILiveSource) videoView.getVideoModel();
            if (videoModel != null) {
                boolean autoPlay = videoModel.isAutoPlay();
                // Only autoPlay with no pause request starts playback: autoPlay=true,
                // needPause=false calls startPlay; autoPlay=true, needPause=true, or
                // autoPlay=false with either needPause, calls prePlay. A null model does nothing.
                if (autoPlay && !needPause) {
                    this.livePlayer.startPlay(videoModel);
                } else {
                    TUIPlayerLog.i("TUILiveBinderHandler", "needPause or autoPlay is true, start to prePlay, isAutoPlay:" + autoPlay + ",isNeedToPause:" + needPause);
                    this.livePlayer.prePlay(videoModel);
                }
            }
        }
        return 0;
    }
}
