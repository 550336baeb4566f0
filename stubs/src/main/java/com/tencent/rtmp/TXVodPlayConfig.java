/* Stand-in for LiteAV's TXVodPlayConfig (not served): the player settings it is given. */
package com.tencent.rtmp;

import java.util.Map;

public class TXVodPlayConfig {
    private Map<String, String> headers;
    private int progressInterval;
    private long preferredResolution;

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setProgressInterval(int interval) {
        progressInterval = interval;
    }

    public int getProgressInterval() {
        return progressInterval;
    }

    public void setPreferredResolution(long resolution) {
        preferredResolution = resolution;
    }

    public long getPreferredResolution() {
        return preferredResolution;
    }

    /**
     * These setters drop their values here, while the SDK's config keeps them for its player.
     */
    public void setMaxBufferSize(float size) {
    }

    public void setMaxPreloadSize(float size) {
    }

    public void setMediaType(int type) {
    }

    public void setEnableAccurateSeek(boolean enable) {
    }

    public void setSmoothSwitchBitrate(boolean smooth) {
    }
}
