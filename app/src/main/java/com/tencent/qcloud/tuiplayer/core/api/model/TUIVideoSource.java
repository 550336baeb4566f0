/*
 * Plain mutable description of one vod item: the setters store each value as given, and which
 * fields a player reads to find the video is decided elsewhere. autoPlay starts true, appId stays
 * 0 until set, and videoConfig starts as a new TUIPlayerVideoConfig. getExternalSubtitle hands
 * back the source's own list, which starts empty, so subtitles are added by calling add on the
 * returned list, and the change shows to every holder of the same source object.
 */
package com.tencent.qcloud.tuiplayer.core.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A vod item: a url, or a file id with its app id and sign.
 */
public class TUIVideoSource extends TUIPlaySource {
    private String videoURL;
    private String coverPictureUrl;
    private String fileId;
    private int appId;
    private String pSign;
    private boolean autoPlay = true;
    private TUIPlayerVideoConfig videoConfig = new TUIPlayerVideoConfig();
    private List<TUISubtitleSource> externalSubtitle = new ArrayList<>();

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }

    public void setCoverPictureUrl(String coverPictureUrl) {
        this.coverPictureUrl = coverPictureUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getPSign() {
        return pSign;
    }

    public void setPSign(String pSign) {
        this.pSign = pSign;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public TUIPlayerVideoConfig getVideoConfig() {
        return videoConfig;
    }

    public void setVideoConfig(TUIPlayerVideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }

    public List<TUISubtitleSource> getExternalSubtitle() {
        return externalSubtitle;
    }
}
