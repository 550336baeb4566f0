/*
 * Adds a pre-play check for a live source to the BasePlayer contract.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.player.BasePlayer;

public interface LivePlayerPreCheck extends BasePlayer {
    void checkPrePlay(TUILiveSource model);
}
