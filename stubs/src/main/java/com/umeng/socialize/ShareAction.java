// Stand-in for Umeng share (not served): builds a share and hands it to the platform. Without the
// Umeng SDK and the WeChat app here, nothing is sent: share() only logs what would go out, and no
// share result comes back (as when the WeChat app is missing).
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "no " + platform + " client: not shared from " + activity + ": "
            + (web == null ? null : web.toUrl()));
    }
}
