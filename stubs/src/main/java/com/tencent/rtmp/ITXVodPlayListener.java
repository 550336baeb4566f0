/* Stand-in for LiteAV's ITXVodPlayListener (not served): the player's event callbacks. */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);

    interface ITXVodSubtitleDataListener {
    }
}
