/*
 * Counts attempts in tried against retryCount. retryCount is 0 until setRetryCount is called, so
 * no retry happens by default. Each error within the limit first reports its attempt number
 * through the dispatcher. For event -2301 the retry waits for NetworkReceiver to report a
 * connection; for any other event it is posted to the main thread at once. reset cancels pending
 * work and starts the count again.
 */
package com.tencent.qcloud.tuiplayer.core.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuiplayer.core.NetworkReceiver;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;

/**
 * Replays a source after a network error, up to the retry count: at once when the network is
 * up, otherwise when it comes back. Each try is told to the observers as onRetryConnect.
 */
public class RetryController implements NetworkReceiver.NetworkListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable retry;
    private final PlayerEventDispatcher dispatcher;
    private int retryCount;
    private int tried;
    private boolean waitingNetwork;

    public RetryController(Context context, String playerKey, Runnable retry, PlayerEventDispatcher dispatcher) {
        this.retry = retry;
        this.dispatcher = dispatcher;
        NetworkReceiver.getInstance().addListener(this, playerKey, context);
    }

    public void onPlayError(ITUIVodPlayer player, int event, Bundle param) {
        // Example: with retryCount 3, three errors report attempts 1, 2 and 3; a fourth returns
        // without retrying until reset.
        if (tried >= retryCount) {
            return;
        }
        tried++;
        dispatcher.onRetryConnect(tried, param);
        // For -2301 only a flag is set, and onNetworkStateChanged posts the retry later.
        if (event == -2301) {
            waitingNetwork = true;
        } else {
            handler.post(retry);
        }
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        // A reconnect with no waiting retry changes nothing, and the flag is cleared so one
        // reconnect posts one retry.
        if (isConnected && waitingNetwork) {
            waitingNetwork = false;
            handler.post(retry);
        }
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void cancel() {
        waitingNetwork = false;
        // cancel leaves tried as it is, so attempts already used still count toward the limit.
        handler.removeCallbacks(retry);
    }

    public void reset() {
        cancel();
        tried = 0;
    }
}
