/*
 * Adds to BasePlayer the calls a video player needs for preparing and loading a source, retries,
 * listeners, super-resolution mode and reading back its status and play record. Which call order
 * is required depends on the implementing class.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.anno.TUISRModeParam;
import com.tencent.qcloud.tuiplayer.core.api.common.TUIVideoStatus;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.impl.FileVideoInfoObserver;
import com.tencent.qcloud.tuiplayer.core.model.PlayRecord;
import com.tencent.qcloud.tuiplayer.core.player.BasePlayer;

public interface VideoPlayerControl extends BasePlayer {
    void prepare();

    void setRetryCount(int retryCount);

    void setFileInfoObserver(FileVideoInfoObserver callback);

    void resumeProgress();

    void setSource(TUIVideoSource model);

    void setEventListener(PlayerEventListener listener);

    /**
     * The mode must be one of the values allowed by the TUISRModeParam annotation.
     */
    void setSuperResolutionMode(@TUISRModeParam int mode);

    TUIVideoStatus getPlayerInfo();

    PlayRecord getPlayerState();
}
