package com.tencent.qcloud.tuiplayer.core.api;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

/**
 * Gets the network status a player reports for its source.
 */
public interface NetStatusListener {
    /**
     * The source comes along with the bundle, so one listener can tell which item a report is
     * about.
     */
    void onNetStatus(TUIPlaySource source, Bundle bundle);
}
