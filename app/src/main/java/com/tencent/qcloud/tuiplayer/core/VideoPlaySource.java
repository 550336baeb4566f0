/*
 * Adapts a TUIVideoSource to PlaySourceInfo for source type 1, reading file id, URL, app id and
 * PSign straight from the source and writing resolved file info back into it.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerVideoConfig;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;

public class VideoPlaySource implements PlaySourceInfo {
    private final TUIVideoSource source;

    public VideoPlaySource(TUIVideoSource source) {
        this.source = source;
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @Override
    public String getFileId() {
        return source.getFileId();
    }

    @Override
    public String getUrl() {
        return source.getVideoURL();
    }

    @Override
    public float getPreDownloadSize() {
        TUIPlayerVideoConfig videoConfig = source.getVideoConfig();
        // Only a positive configured size is returned; zero or negative becomes -1, the same value
        // the other source types report.
        if (videoConfig.getPreDownloadSize() > 0) {
            return videoConfig.getPreDownloadSize();
        } else {
            return -1;
        }
    }

    @Override
    public int getAppId() {
        return source.getAppId();
    }

    @Override
    public String getPSign() {
        return source.getPSign();
    }

    @Override
    public String getPlayKey() {
        // Example: file id "f1" gives key "f1"; a null or empty file id falls back to the video
        // URL.
        return TextUtils.isEmpty(source.getFileId()) ? source.getVideoURL() : source.getFileId();
    }

    @Override
    public TUIPlaySource getModel() {
        return source;
    }

    @Override
    public void applyFileInfo(TUIFileVideoInfo videoInfo) {
        if (videoInfo != null) {
            // The URL is always overwritten, while the cover is filled only if none was set; a
            // null info changes nothing.
            source.setVideoURL(videoInfo.getUrl());
            if (source.getCoverPictureUrl() == null) {
                source.setCoverPictureUrl(videoInfo.getCoverUrl());
            }
        }
    }
}
