/* Stand-in for LiteAV's TXLivePlayer (not served): only its snapshot listener is used. */
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePlayer {
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }
}
