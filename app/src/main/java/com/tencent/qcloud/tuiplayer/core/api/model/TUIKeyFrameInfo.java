package com.tencent.qcloud.tuiplayer.core.api.model;

/**
 * A key frame: its time and text.
 */
public class TUIKeyFrameInfo {
    /**
     * Both fields are set once in the constructor, and the object never changes after that.
     */
    private final float time;
    private final String content;

    public TUIKeyFrameInfo(float time, String content) {
        this.time = time;
        this.content = content;
    }
}
