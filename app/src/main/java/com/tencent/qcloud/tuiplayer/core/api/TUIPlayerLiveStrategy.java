/*
 * Read-only settings for live playback. The render mode starts at 1, retaining the previous live
 * is off, and the display view factory is null. The Builder has no setters, so build always yields
 * these values.
 */
package com.tencent.qcloud.tuiplayer.core.api;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;

/**
 * How live items are played; built with its Builder.
 */
public class TUIPlayerLiveStrategy {
    private int renderMode = 1;
    private boolean retainPreLive = false;
    private TUIPlayerVodStrategy.DisplayViewFactory displayViewFactory;

    public int getRenderMode() {
        return renderMode;
    }

    public boolean isRetainPreLive() {
        return retainPreLive;
    }

    public TUIPlayerVodStrategy.DisplayViewFactory getDisplayViewFactory() {
        return displayViewFactory;
    }

    public static class Builder {
        private final TUIPlayerLiveStrategy strategy = new TUIPlayerLiveStrategy();

        public TUIPlayerLiveStrategy build() {
            return strategy;
        }
    }
}
