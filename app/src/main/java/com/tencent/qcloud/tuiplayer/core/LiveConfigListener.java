/*
 * Callback receiving the config manager after its live strategy is replaced.
 */
package com.tencent.qcloud.tuiplayer.core;

public interface LiveConfigListener {
    void onLiveConfigChanged(TUIPlayerConfigManager configManager);
}
