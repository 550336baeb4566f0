/*
 * Hands a play source to a player before playback, choosing the path by the runtime types of both.
 * A VideoPlayerControl accepts only a TUIVideoSource, through setSource. A LivePlayerPreCheck
 * accepts only a TUILiveSource, through checkPrePlay. A mismatched source is logged as an error
 * and dropped. When built, the manager registers itself with the data holder and keeps only the
 * bridge and holder as fields.
 */
package com.tencent.qcloud.tuiplayer.core.preload;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuiplayer.core.LivePlayerPreCheck;
import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfigManager;
import com.tencent.qcloud.tuiplayer.core.VideoPlayerControl;
import com.tencent.qcloud.tuiplayer.core.WorkerHandler;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.engine.PlayerEngine;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

public class PreRenderManager implements VideoDataListener {

    private final TUIPlayerBridge          providers;
    private final TUIVideoDataHolder           holder;

    public PreRenderManager(WorkerHandler callbackHandler, PlayerEngine playerEngine,
                            TUIVideoDataHolder holder, @NonNull TUIPlayerBridge providers,
                            PreloadController preUrlLoader, TUIPlayerConfigManager vodConfig) {
        new Handler(Looper.getMainLooper());
        this.providers = providers;
        this.holder = holder;
        // From now on the holder calls this object's four VideoDataListener callbacks whenever its
        // list changes.
        holder.addListener(this);
    }

    /**
     * A player that is neither type, including null, falls through both branches, so nothing
     * happens and nothing is logged. A null source fails the instanceof test and takes the
     * error-log branch for its player type.
     */
    public void preRender(ITUIBasePlayer player, TUIPlaySource source) {
        if (player instanceof VideoPlayerControl) {
            VideoPlayerControl videoPlayer = (VideoPlayerControl) player;
            if (source instanceof TUIVideoSource) {
                videoPlayer.setSource((TUIVideoSource) source);
            } else {
                TUIPlayerLog.e("TUIPreRenderManager", "checkPlayerPreRender failed, source is not vod");
            }
        } else if (player instanceof LivePlayerPreCheck) {
            LivePlayerPreCheck livePlayer = (LivePlayerPreCheck) player;
            if (source instanceof TUILiveSource) {
                livePlayer.checkPrePlay((TUILiveSource) source);
            } else {
                TUIPlayerLog.e("TUIPreRenderManager", "checkPlayerPreRender failed, source is not live");
            }
        }
    }

    @Override
    public void onHolderReady(TUIVideoDataHolder holder) {

    }

    @Override
    public void onHolderAdded(TUIVideoDataHolder holder) {

    }

    @Override
    public void onHolderReleased(TUIVideoDataHolder holder) {

    }

    @Override
    public void onHolderRemoved(TUIVideoDataHolder holder) {

    }
}
