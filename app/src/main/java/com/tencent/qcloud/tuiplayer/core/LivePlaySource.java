/*
 * Adapts a TUILiveSource to PlaySourceInfo for source type 2; the live URL serves as play key,
 * while file id, URL, app id, pre-download size and PSign are fixed placeholders.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

public class LivePlaySource implements PlaySourceInfo {
    private final TUILiveSource source;

    public LivePlaySource(TUILiveSource source) {
        this.source = source;
    }

    @Override
    public int getSourceType() {
        return 2;
    }

    @Override
    public String getFileId() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public float getPreDownloadSize() {
        return -1;
    }

    @Override
    public int getAppId() {
        return 0;
    }

    @Override
    public String getPSign() {
        // Unlike the file id and URL getters, this returns null rather than an empty string, so
        // callers must null-check it.
        return null;
    }

    @Override
    public String getPlayKey() {
        return source.getUrl();
    }

    @Override
    public TUIPlaySource getModel() {
        return source;
    }

    @Override
    public void applyFileInfo(TUIFileVideoInfo videoInfo) {
        // no need
    }
}
