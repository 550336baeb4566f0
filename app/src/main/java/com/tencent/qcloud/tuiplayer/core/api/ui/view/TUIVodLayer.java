/*
 * Base class for layers that draw over a vod video view and receive both player-control and vod
 * playback callbacks. It finds the current player by walking from the layer manager to its video
 * view, then to the view's controller, and then to the controller's player; any link can be null,
 * so each getter can return null. When a controller binds, the layer registers itself as that
 * controller's observer and then calls the onControllerBind hook; unbinding reverses this. Every
 * observer callback has an empty default, so a subclass overrides only the events it needs.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.anno.TUIRenderModeParam;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodViewListener;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.TXTrackInfo;

import java.util.List;

public abstract class TUIVodLayer extends ITUILayer implements TUIVodViewListener, TUIVodObserver {

    private static final String TAG = "TUIVodLayer";

    /**
     * Returns null when no controller is bound yet; otherwise casts the controller's player to the
     * vod player interface.
     */
    public ITUIVodPlayer getPlayer() {
        TUIPlayerController controller = getPlayerController();
        if (controller != null) {
            return (ITUIVodPlayer) controller.getPlayer();
        }
        return null;
    }

    /**
     * 获取当前绑定的Controller
     *
     * @return 尚未绑定时返回null
     */
    @Nullable
    public TUIPlayerController getPlayerController() {
        ITUIVideoView videoView = getVideoView();
        if (videoView != null) {
            return videoView.getController();
        }
        return null;
    }

    /**
     * 获取渲染方式
     *
     * @return 视频渲染方式，对应{@link TUIRenderModeParam}.
     *
     */
    @TUIRenderModeParam
    public int getRenderMode() {
        // Fallback order: the bound player's render mode first, then the layer manager strategy's
        // mode when no player is bound, and 1 when neither exists. getPlayer is called twice here,
        // and each call walks the view and controller chain again.
        if (getPlayer() != null) {
            return getPlayer().getRenderMode();
        } else {
            if (mLayerManger != null) {
                return mLayerManger.getStrategy().getRenderMode();
            }
        }
        return 1;
    }

    /**
     * 获取当前的Video视图
     */
    @Nullable
    public TUIBaseVideoView getVideoView() {
        // Returns null until a layer manager has been assigned to this layer.
        if (mLayerManger != null) {
            return mLayerManger.getVideoView();
        }
        return null;
    }

    /**
     * 上游绑定Controller
     */
    @Override
    public final void onPlayerControllerBind(TUIPlayerController controller) {
        // Final, so observer registration cannot be skipped by a subclass; the onControllerBind
        // hook runs only after this layer is added as an observer.
        TUIPlayerLog.v(TAG, "onPlayerControllerBind,tag:" + tag());
        controller.addPlayerObserver(this);
        onControllerBind(controller);
    }

    /**
     * 上游解绑Controller
     */
    @Override
    public final void onPlayerControllerUnBind(TUIPlayerController controller) {
        TUIPlayerLog.v(TAG, "onPlayerControllerUnBind,tag:" + tag());
        // Removes the observer before the hook runs, so no playback callback reaches the layer
        // after onControllerUnBind starts.
        controller.removePlayerObserver(this);
        onControllerUnBind(controller);
    }

    /**
     * Subclass hook with an empty default; it receives the same controller that the layer just
     * registered on.
     */
    public void onControllerBind(TUIPlayerController controller) {
    }

    public void onControllerUnBind(TUIPlayerController controller) {
    }

    /**
     * Playback callbacks below have empty defaults; subclasses override only the ones they react
     * to.
     */
    @Override
    public void onPlayPrepare() {

    }

    @Override
    public void onPlayBegin() {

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
    public void onPlayLoading() {

    }

    @Override
    public void onPlayLoadingEnd() {

    }


    @Override
    public void onPlayProgress(long current, long duration, long playable) {

    }

    /**
     * Kept as an empty override only to satisfy the interface.
     */
    @Override
    @Deprecated
    public void onRcvTrackInformation(List<TXTrackInfo> list) {
    }

    @Override
    public void onRcvSubTitleTrackInformation(List<TXTrackInfo> list) {

    }

    @Override
    public void onRcvAudioTrackInformation(List<TXTrackInfo> list) {

    }

    @Override
    public void onRecFileVideoInfo(TUIFileVideoInfo info) {
    }

    @Override
    public void onResolutionChanged(long width, long height) {

    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {

    }

    @Override
    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle bundle) {

    }

    @Override
    public void onRetryConnect(int retryCount, Bundle bundle) {

    }

    @Override
    public void onSeek(float progress) {

    }

    @Override
    public void onBindData(TUIVideoSource data) {
    }

    @Override
    public void onExtInfoChanged(TUIVideoSource data) {

    }

    @Override
    public void onFirstFrameRendered() {

    }

    @Override
    public void onRcvFirstIframe() {

    }

}
