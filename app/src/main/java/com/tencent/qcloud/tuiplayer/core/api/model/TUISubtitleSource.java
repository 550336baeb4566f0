/*
 * Holds the url, display name and MIME type of one subtitle file; each getter returns null until
 * its field is filled.
 */
package com.tencent.qcloud.tuiplayer.core.api.model;

/**
 * An external subtitle file.
 */
public class TUISubtitleSource {
    private String url;
    private String name;
    private String mimeType;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }
}
