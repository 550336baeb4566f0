/*
 * Wraps a player to reach SDK features that may be absent from the linked SDK: it calls
 * setAudioNormalization by reflection and checks the SDK version string through PlayConfigHelper.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.tools.PlayConfigHelper;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXVodPlayer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VodVersionAdapterProxy {

    private final TXVodPlayer player;

    public VodVersionAdapterProxy(TXVodPlayer player) {
        this.player = player;
    }

    public void applyAudioNormalization(float level) {
        try {
            // getDeclaredMethod looks only at the runtime class itself; if it lacks the method,
            // the error is logged and the level is ignored.
            Method method = player.getClass().getDeclaredMethod("setAudioNormalization", float.class);
            method.setAccessible(true);
            method.invoke(player, level);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            TUIPlayerLog.e("TUIVodVersionAdapterProxy", "setAudioNormalization called failed, this method may not exists in sdk, error:" + e);
        }
    }

    public boolean isSdkVersionSupported() {
        // Passes the running SDK version and 11.6.0 to checkVersion and returns its result.
        return PlayConfigHelper.checkVersion(TXLiveBase.getSDKVersionStr(), "11.6.0");
    }
}
