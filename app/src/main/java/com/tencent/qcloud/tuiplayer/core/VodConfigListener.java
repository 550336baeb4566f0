/*
 * Callbacks for vod strategy replacement and global resolution switches.
 */
package com.tencent.qcloud.tuiplayer.core;

public interface VodConfigListener {
    void onVodConfigChanged(TUIPlayerConfigManager configManager);
    void onGlobalResolutionChanged(long resolution);
}
