package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;

/**
 * The vod player the manager creates; its player key ties it to that manager.
 */
public class VodPlayerDelegate extends VodPlayerImpl {
    /**
     * Adds nothing to VodPlayerImpl; the key is handed on to the retry controller.
     */
    public VodPlayerDelegate(Context context, String key) {
        super(context, key);
    }
}
