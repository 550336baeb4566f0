/*
 * Holds a live stream url set after construction; autoPlay starts true and liveConfig starts as a
 * fresh TUIPlayerLiveConfig, so getLiveConfig never returns null here.
 */
package com.tencent.qcloud.tuiplayer.core.api.model;

/**
 * A live item: a stream url.
 */
public class TUILiveSource extends TUIPlaySource {
    private String url;
    private boolean autoPlay = true;
    private TUIPlayerLiveConfig liveConfig = new TUIPlayerLiveConfig();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public TUIPlayerLiveConfig getLiveConfig() {
        return liveConfig;
    }
}
