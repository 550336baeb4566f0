// Stand-in for Umeng share (not served): a share thumbnail from a drawable/mipmap resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
