/*
 * Shares one process-wide broadcast receiver for connectivity changes among listeners grouped by a
 * caller-supplied tag. The first addListener registers the receiver on the application context;
 * releaseListeners drops a whole tag and unregisters once no tags remain, after which a later
 * addListener registers again. Each broadcast is reduced to connected or disconnected through
 * NetworkUtils and forwarded to every listener, but only when that state differs from the last one
 * notified. All access to the tag map, including notification, happens under a lock on that map.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.tencent.qcloud.tuiplayer.core.tools.NetworkUtils;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkReceiver extends BroadcastReceiver {

    /**
     * Maps each tag to its listeners; addListener keeps each list free of duplicates.
     */
    private final Map<String, List<NetworkListener>> listenersByTag = new HashMap<>();
    private Context appContext;
    /**
     * Last state notified: -1 before any broadcast, 0 after a connected notification, 1 after a
     * disconnected one; unregistering does not reset it.
     */
    private volatile int networkState = -1;
    /**
     * Tracks whether this receiver is registered, so registration happens once and unregistering
     * is skipped when not registered.
     */
    private boolean registered = false;

    public interface NetworkListener {
        void onNetworkStateChanged(boolean isConnected);
    }

    public static NetworkReceiver getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final NetworkReceiver instance = new NetworkReceiver();

        public static NetworkReceiver getInstance() {
            return instance;
        }
    }

    private NetworkReceiver() {
    }

    public void addListener(NetworkListener listener, String classId, Context context) {
        synchronized (listenersByTag) {
            ensureRegistered(context);
            TUIPlayerLog.i("TUINetReceiver", "start addObserverAndReg, tag:" + classId);
            // A new tag gets a fresh list; an existing one gains the listener only if not already
            // present, and put stores the list either way.
            List<NetworkListener> list = listenersByTag.get(classId);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                list.add(listener);
            } else {
                if (!list.contains(listener)) {
                    list.add(listener);
                } else {
                    TUIPlayerLog.w("TUINetReceiver", "observer is already exists, skip add, tag:" + classId);
                }
            }
            listenersByTag.put(classId, list);
        }
    }

    public void removeListener(NetworkListener listener, String classId) {
        synchronized (listenersByTag) {
            TUIPlayerLog.i("TUINetReceiver", "start removeObserver, tag:" + classId);
            // Removing the last listener leaves an empty list under the tag, so the receiver stays
            // registered until releaseListeners drops the tag.
            if (listenersByTag.containsKey(classId)) {
                List<NetworkListener> list = listenersByTag.get(classId);
                if (list != null) {
                    list.remove(listener);
                }
                listenersByTag.put(classId, list);
            }
        }

    }

    public void registerReceiver(Context context) {
        TUIPlayerLog.i("TUINetReceiver", "start reg net receiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The not-exported flag exists from API 33, so older versions use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    public void unregisterReceiver(Context context) {
        TUIPlayerLog.i("TUINetReceiver", "start unRegister net receiver");
        // Guarded so a second call, or a call with a null context, does not reach
        // Context.unregisterReceiver.
        if (registered && context != null) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    public void releaseListeners(String classId) {
        synchronized (listenersByTag) {
            TUIPlayerLog.i("TUINetReceiver", "start release net listener, tag:" + classId);
            listenersByTag.remove(classId);
            // Unregisters only once no tag is left; for example, when two tags are released one by
            // one, only the second release unregisters.
            if (listenersByTag.isEmpty()) {
                unregisterReceiver(appContext);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            notifyDisconnected();
        } else {
            notifyConnected();
        }
    }

    private void ensureRegistered(Context context) {
        if (!registered) {
            // Registers on the application context and stores it, since it is reused later for
            // unregistering.
            this.appContext = context.getApplicationContext();
            registerReceiver(appContext);
        }
    }

    private void notifyConnected() {
        synchronized (listenersByTag) {
            // Skips repeated connected broadcasts: with state 0 already recorded, a second
            // connected broadcast notifies nobody.
            if (networkState != 0) {
                TUIPlayerLog.i("TUINetReceiver", "network is connected ,notify listeners, listener size:" + listenersByTag.size());
                for (String tag : listenersByTag.keySet()) {
                    List<NetworkListener> list = listenersByTag.get(tag);
                    if (list != null) {
                        // Within each tag, listeners are called last-added first.
                        for (int i = list.size() - 1; i >= 0; i--) {
                            NetworkListener listener = list.get(i);
                            listener.onNetworkStateChanged(true);
                        }
                    }
                }
                networkState = 0;
            }
        }
    }

    private void notifyDisconnected() {
        synchronized (listenersByTag) {
            if (networkState != 1) {
                TUIPlayerLog.i("TUINetReceiver", "network is disconnected ,notify listeners, listener size:" + listenersByTag.size());
                for (String tag : listenersByTag.keySet()) {
                    List<NetworkListener> list = listenersByTag.get(tag);
                    if (list != null) {
                        for (int i = list.size() - 1; i >= 0; i--) {
                            NetworkListener listener = list.get(i);
                            listener.onNetworkStateChanged(false);
                        }
                    }
                }
                networkState = 1;
            }
        }
    }
}
