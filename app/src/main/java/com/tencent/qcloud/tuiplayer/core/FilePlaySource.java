/*
 * Adapts a TUIPlaySource to PlaySourceInfo for source type 3, reporting empty strings, zero app id
 * and -1 pre-download size for fields it has no data for; only getPlayKey and getModel use the
 * wrapped source.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

public class FilePlaySource implements PlaySourceInfo {
    private final TUIPlaySource source;

    public FilePlaySource(TUIPlaySource source) {
        this.source = source;
    }

    @Override
    public int getSourceType() {
        return 3;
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
        return "";
    }

    @Override
    public String getPlayKey() {
        // String.valueOf yields the text "null" for a null source, otherwise the source's toString
        // result, as the key.
        return String.valueOf(source);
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
