/*
 * Describes one bitrate option by width, height, index and bitrate; each is an int that stays 0
 * until its setter is called.
 */
package com.tencent.qcloud.tuiplayer.core.api.model;

/**
 * One bitrate a stream offers.
 */
public class TUIPlayerBitrateItem {
    private int width;
    private int height;
    private int index;
    private int bitrate;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
