/*
 * Binds one player to one video view at a time and forwards playback commands to a handler chosen
 * by the player's type: VodBinderHandler for vod players, LiveBinderHandler for live players, and
 * none for any other type. The TUIPlayerController built in the constructor wraps this object and
 * is what views and handlers receive. When pause is requested while no handler exists, a flag
 * records it and start later passes it to prepare. Start and resume first check the license and
 * return 100100 on failure. Config listeners push new strategies to the handler and update the
 * resume mode.
 */
package com.tencent.qcloud.tuiplayer.core.impl;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.LicenseChecker;
import com.tencent.qcloud.tuiplayer.core.LiveBinderHandler;
import com.tencent.qcloud.tuiplayer.core.LiveConfigListener;
import com.tencent.qcloud.tuiplayer.core.PlayerControl;
import com.tencent.qcloud.tuiplayer.core.PlayerStarter;
import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfigManager;
import com.tencent.qcloud.tuiplayer.core.TUIPlayerCore;
import com.tencent.qcloud.tuiplayer.core.VideoPlayerControl;
import com.tencent.qcloud.tuiplayer.core.VodBinderHandler;
import com.tencent.qcloud.tuiplayer.core.VodConfigListener;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;
import com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver;
import com.tencent.qcloud.tuiplayer.core.player.NetStatusHolder;
import com.tencent.qcloud.tuiplayer.core.player.ObservablePlayer;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

public class PlayerControllerImpl implements ObservablePlayer, VodConfigListener, PlayerControl, LiveConfigListener {

    /**
     * Current binding; unbindPlayer clears the view and player but keeps the tag.
     */
    private ITUIVideoView videoView;
    private String tag;

    private ITUIBasePlayer player;
    private final TUIPlayerController controller;
    private final NetStatusHolder netStatusHolder;
    private final TUIPlayerConfigManager config;
    private final ResumeDataController resumeManager;
    /**
     * Handler for the current player type; most commands do nothing while it is null. unbindPlayer
     * does not reset it, so it is replaced only by the next bindPlayer.
     */
    private PlayerStarter playbackLayer;
    /**
     * Pending pause: set by pause() when no handler exists, cleared by resume() and by
     * start(false), and kept by start(true).
     */
    private boolean needPause = false;
    private TUIPlayerBridge bridge;

    public PlayerControllerImpl(TUIPlayerBridge bridge, NetStatusHolder netStatusHolder,
            TUIPlayerConfigManager config) {
        this.bridge = bridge;
        this.netStatusHolder = netStatusHolder;
        this.controller = new TUIPlayerController(this);
        this.config = config;
        // Resume mode starts from the vod strategy and is updated later in onVodConfigChanged.
        this.resumeManager = new ResumeDataController(config.getVodStrategy().getResumeModel());
        config.addVodListener(this);
        config.addLiveListener(this);
    }

    public void bindPlayer(ITUIVideoView videoView, ITUIBasePlayer player, String tag) {

        TUIPlayerLog.v("TUIPlayerControllerImpl", "start bind, current version is :"
                + TUIPlayerCore.getSDKVersionStr());
        if (videoView == null) {
            TUIPlayerLog.e("TUIPlayerControllerImpl", "videoView is null, interrupt bind");
            return;
        }

        // Rebinding the same view and player pair is a no-op, so the current playback is not
        // stopped or restarted.
        if (this.videoView == videoView && player == this.player) {
            TUIPlayerLog.e("TUIPlayerControllerImpl", "player and videoView is equal, interrupt bind");
            return;
        }

        // Both stop checks run before unbindPlayer, so stop() still reaches the handler of the old
        // binding.
        stopOldVideoView(videoView);

        stopIfPlayerChanged(player, videoView);

        TUIPlayerLog.v("TUIPlayerControllerImpl", "bind player:" + tag);
        // The old player and tag are saved before unbindPlayer clears the player field, because
        // resumeManager needs both the old and new pairs.
        ITUIBasePlayer oldPlayer = this.player;
        String oldTag = this.tag;

        unbindPlayer();

        this.videoView = videoView;
        this.tag = tag;
        this.player = player;
        // 根据类型创建控制器
        if (player instanceof ITUIVodPlayer) {
            this.playbackLayer = new VodBinderHandler(netStatusHolder, config.getVodStrategy(), bridge);
            // Only vod players that also implement VideoPlayerControl restore their progress here.
            if (player instanceof VideoPlayerControl) {
                VideoPlayerControl control = (VideoPlayerControl) player;
                control.resumeProgress();
            }
        } else if (player instanceof ITUILivePlayer) {
            this.playbackLayer = new LiveBinderHandler(netStatusHolder, config.getLiveStrategy());
        } else {
            // 未注册的播放器类型
            this.playbackLayer = null;
            resumeManager.restorePlayback(oldPlayer, oldTag, player, tag);
            videoView.bindController(controller);
            TUIPlayerLog.w("TUIPlayerControllerImpl",
                    "player bind failed,unRegister player, may be custom layer:" + player);
            return;
        }

        // 恢复记录和状态
        resumeManager.restorePlayback(oldPlayer, oldTag, player, tag);
        playbackLayer.startPlayer(videoView, player, tag, controller);
    }

    /**
     * Unbinds the current item and forgets its key.
     */
    public void resetCurrent() {
        // unbindPlayer keeps the tag, so it is cleared here to forget the key.
        unbindPlayer();
        tag = null;
    }

    public String getTag() {
        return tag;
    }

    @Nullable
    public ITUIBasePlayer getPlayer() {
        return player;
    }

    /**
     * Observers are forwarded only when the handler is observable; one added while no handler
     * exists is dropped, not queued.
     */
    @Override
    public void addPlayerObserver(ITUIBasePlayerObserver observer) {
        if (playbackLayer instanceof ObservablePlayer) {
            ((ObservablePlayer) playbackLayer).addPlayerObserver(observer);
        }
    }

    @Override
    public boolean containObserver(ITUIBasePlayerObserver observer) {
        if (playbackLayer instanceof ObservablePlayer) {
            return ((ObservablePlayer) playbackLayer).containObserver(observer);
        }
        return false;
    }

    /**
     * Calls start(false), which discards any pending pause.
     */
    public int startPlayback() {
        return start(false);
    }

    public void unbindPlayer() {
        // With a handler, the handler unbinds the controller; without one, the view unbinds it
        // directly, and only when a view is set.
        if (playbackLayer != null) {
            playbackLayer.unbindPlayer(controller);
            videoView = null;
            player = null;
        } else {
            if (videoView != null) {
                videoView.unBindController(controller);
                videoView = null;
                player = null;
            }
        }
    }


    @Override
    @Nullable
    public TUIPlaySource getModel() {
        if (playbackLayer != null) {
            return playbackLayer.getModel();
        }
        return null;
    }

    @Override
    public boolean isPlaying() {
        if (playbackLayer != null) {
            return playbackLayer.isPlaying();
        }
        return false;
    }

    @Override
    public void onLiveConfigChanged(TUIPlayerConfigManager configManager) {
        if (playbackLayer != null) {
            playbackLayer.bindConfigManager(configManager);
        }
    }

    @Override
    public void onVodConfigChanged(TUIPlayerConfigManager configManager) {
        if (playbackLayer != null) {
            playbackLayer.bindConfigManager(configManager);
        }
        resumeManager.setResumeMode(configManager.getVodStrategy().getResumeModel());
    }

    @Override
    public int pause() {
        if (playbackLayer != null) {
            playbackLayer.pause();
        } else {
            TUIPlayerLog.i("TUIPlayerControllerImpl", "[pause] player is target needToPause");
            needPause = true;
        }
        return 0;
    }

    @Override
    public void removePlayerObserver(ITUIBasePlayerObserver observer) {
        if (playbackLayer instanceof ObservablePlayer) {
            ((ObservablePlayer) playbackLayer).removePlayerObserver(observer);
        }
    }

    /**
     * Returns 100100 when the license check fails; otherwise it resumes through the handler and
     * clears the pending pause even when no handler exists.
     */
    @Override
    public int resume() {
        if (!LicenseChecker.isLicenseValid()) {
            TUIPlayerLog
                    .e("TUIPlayerControllerImpl", "[resume] License checked failed! Player Premium license required!");
            return 100100;
        }

        if (playbackLayer != null) {
            playbackLayer.resume();
        }

        if (needPause) {
            needPause = false;
            TUIPlayerLog.i("TUIPlayerControllerImpl", "[resume] player is target resume, set needPause to false");
        }

        return 0;
    }

    @Override
    public void seekTo(float time) {
        if (playbackLayer != null) {
            playbackLayer.seekTo(time);
        }
    }

    @Override
    public void setLoop(boolean loop) {
        if (playbackLayer != null) {
            playbackLayer.setLoop(loop);
        }
    }

    @Override
    public int stop() {
        if (playbackLayer != null) {
            playbackLayer.stop();
        }
        return 0;
    }

    @Override
    public void togglePlay() {
        if (playbackLayer != null) {
            playbackLayer.togglePlay();
        }
    }

    private void stopOldVideoView(ITUIVideoView videoView) {
        // Stops the current playback when the new view already has a controller and differs from
        // the bound view.
        if (videoView.getController() != null && videoView != this.videoView) {
            // 新视图已绑定Controller,并且与当前视图不同
            // 停止旧画面
            stop();
        }
    }

    private void stopIfPlayerChanged(ITUIBasePlayer player, ITUIVideoView videoView) {
        // Stops when the same player is moving to a different view.
        if (player == this.player && videoView != this.videoView) {
            // 停止旧画面
            stop();
        }
    }

    /**
     * Releases the handler but keeps the reference to it; the view, player and bridge are cleared.
     */
    public void release() {
        if (playbackLayer != null) {
            playbackLayer.release();
        }
        videoView = null;
        player = null;
        bridge = null;
    }

    /**
     * Passing true keeps the pending pause; for example, pause() with no handler, then a bind,
     * then start(true) calls prepare(true), while start(false) calls prepare(false).
     */
    public int start(boolean cacheIfRequest) {
        if (!LicenseChecker.isLicenseValid()) {
            TUIPlayerLog.e("TUIPlayerControllerImpl",
                    "[start] License checked failed! Player Premium license required!");
            return 100100;
        }
        if (!cacheIfRequest) {
            needPause = false;
        }
        if (playbackLayer != null) {
            playbackLayer.prepare(needPause);
        }
        return 0;
    }

    @Override
    public void onGlobalResolutionChanged(long defaultResId) {

    }
}
