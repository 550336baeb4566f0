/*
 * Basic playback commands for one player: toggle, resume, pause, seek, stop, loop and state
 * queries; getModel may return null.
 */
package com.tencent.qcloud.tuiplayer.core;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

public interface PlayerControl {
    void togglePlay();

    int resume();

    int pause();

    void seekTo(float time);

    int stop();

    boolean isPlaying();

    void setLoop(boolean isLoop);

    @Nullable
    TUIPlaySource getModel();
}
