/* Stand-in for LiteAV's ITXVodFilePreloadListener (not served): preload task callbacks. */
package com.tencent.rtmp.downloader;

import android.os.Bundle;

public abstract class ITXVodFilePreloadListener {
    public void onStart(int taskId, String fileId, String url, Bundle extra) {
    }

    public abstract void onComplete(int taskId, String url);

    public abstract void onError(int taskId, String url, int code, String msg);
}
