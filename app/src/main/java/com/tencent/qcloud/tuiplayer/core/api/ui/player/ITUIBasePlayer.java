/*
 * Controls vod and live players share: render mode, play state, pause and resume, the render view
 * drawn into, mute, and stop, optionally clearing the last image.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;

/**
 * What vod and live players share.
 */
public interface ITUIBasePlayer {
    int getRenderMode();

    boolean isPlaying();

    void pause();

    void resumePlay();

    void setDisplayView(TUIVideoRenderView view);

    void setMute(boolean mute);

    void setRenderMode(int renderMode);

    void stop();

    void stop(boolean clearLastImg);
}
