/*
 * Holds a duplicate-free listener list and at most one linked player. attach links a player by
 * calling setNetStatusHolder(this) on it, so the player can route status through this holder.
 * onNetStatus (vod sources) and updateNetStatus (live sources) both end in the same
 * notifyListeners loop. reset only unlinks the player, while release also drops every listener.
 */
package com.tencent.qcloud.tuiplayer.core.player;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.NetStatusListener;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the network status of the attached player on to its listeners.
 */
public class NetStatusHolder {
    /**
     * Copy-on-write iteration walks a snapshot, so a listener may add or remove listeners from
     * inside onNetStatus without breaking the loop.
     */
    private final List<NetStatusListener> listeners = new CopyOnWriteArrayList<>();
    private BasePlayer player;

    public void attach(BasePlayer player) {
        // Unlinking first clears this holder from any earlier player before the new one takes it;
        // a null player fails at setNetStatusHolder below.
        detach();
        this.player = player;
        player.setNetStatusHolder(this);
    }

    public void detach() {
        if (player != null) {
            player.setNetStatusHolder(null);
            player = null;
        }
    }

    public void addListener(NetStatusListener listener) {
        // Adding the same listener twice still notifies it once per status.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NetStatusListener listener) {
        listeners.remove(listener);
    }

    public void onNetStatus(TUIVideoSource source, Bundle bundle) {
        notifyListeners(source, bundle);
    }

    public void updateNetStatus(TUILiveSource source, Bundle bundle) {
        notifyListeners(source, bundle);
    }

    private void notifyListeners(TUIPlaySource source, Bundle bundle) {
        for (NetStatusListener listener : listeners) {
            listener.onNetStatus(source, bundle);
        }
    }

    public void reset() {
        detach();
    }

    public void release() {
        detach();
        // Unlike reset, release also empties the listener list, so a later attach reaches nobody
        // until listeners are added again.
        listeners.clear();
    }
}
