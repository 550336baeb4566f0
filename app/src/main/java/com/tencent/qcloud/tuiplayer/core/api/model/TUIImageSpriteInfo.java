package com.tencent.qcloud.tuiplayer.core.api.model;

import java.util.ArrayList;

/**
 * Sprite images of a file with their WebVTT index.
 */
public class TUIImageSpriteInfo {
    private final String webVttUrl;
    /**
     * The list is stored as passed, not copied, so later changes made by the caller show through
     * here.
     */
    private final ArrayList<String> imageUrls;

    public TUIImageSpriteInfo(String webVttUrl, ArrayList<String> imageUrls) {
        this.webVttUrl = webVttUrl;
        this.imageUrls = imageUrls;
    }
}
