package com.tencent.qcloud.tuiplayer.core.api;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;

/**
 * What the player manager needs from the view that pages through the sources.
 */
public interface TUIPlayerBridge {
    int getCurrentPlayingIndex();

    void changeCurPos(int index);

    void postHandlePlayCurrent(int index);

    /**
     * The manager hands work to the view here to have it run on the main thread.
     */
    void postOnMain(Runnable runnable);

    void onCurrentPlayEnd();

    void onVodPlayerReady(ITUIVodPlayer player, TUIVideoSource source);
}
