/*
 * Wraps one LivePlayerImpl and passes each live-player call straight through to it, logging most
 * calls first. The delegate keeps no state of its own beyond that impl, which it builds from the
 * context and key given to the constructor. Callers such as a player pool use this object through
 * its four interfaces: the live player API, the reuse handler, live config change notices and the
 * pre-play check. Return values, null handling and the order in which calls must come are all
 * decided by LivePlayerImpl, not here.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerLiveConfig;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUILiveObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.qcloud.tuiplayer.core.engine.ITUIPlayerReuseHandler;
import com.tencent.qcloud.tuiplayer.core.player.NetStatusHolder;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.ArrayList;

/**
 * Every interface method here forwards to liveImpl with the same arguments, so any change in
 * player behaviour belongs in LivePlayerImpl rather than in this class.
 */
public class LivePlayerDelegate extends V2TXLivePlayerObserver implements ITUILivePlayer, ITUIPlayerReuseHandler, LiveConfigListener, LivePlayerPreCheck {
    /**
     * Created once in the constructor and final, so a delegate and its impl stay paired for the
     * delegate's whole life; reuse under a new key happens inside the impl, not by swapping this
     * field.
     */
    private final LivePlayerImpl liveImpl;
    /**
     * The context and key are handed to the impl unchanged; the delegate keeps neither of them.
     */
    public LivePlayerDelegate(Context context, String key) {
        liveImpl = new LivePlayerImpl(context, key);
    }

    @Override
    public void setNetStatusHolder(NetStatusHolder netStatusHolder) {
        // Log lines use a fixed tag plus this delegate's hashCode, not the impl's, so all calls on
        // one delegate can be traced by that single number.
        TUIPlayerLog.v("TUILivePlayerDelegate", "target setNetStatusHolder:"+netStatusHolder+", player:" + this.hashCode());
        liveImpl.setNetStatusHolder(netStatusHolder);
    }

    @Override
    public void addLiveObserver(TUILiveObserver liveObserver) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target stop, addLiveObserver:"+liveObserver+", player:" + this.hashCode());
        liveImpl.addLiveObserver(liveObserver);
    }

    @Override
    public int enableReceiveSeiMessage(boolean enable, int payloadType) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target enableReceiveSeiMessage enable:"+enable+",payloadType:"+payloadType+", player:" + this.hashCode());
        // The int status comes back from the impl unchanged; the delegate adds no checking or
        // translation, and the same holds for every other int-returning method here.
        return liveImpl.enableReceiveSeiMessage(enable, payloadType);
    }

    @Override
    public int enableVolumeEvaluation(int intervalMs) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target enableVolumeEvaluation,value:"+intervalMs + ",player:" + this.hashCode());
        return liveImpl.enableVolumeEvaluation(intervalMs);
    }

    @Override
    public TUIPlayerLiveConfig getConfig() {
        // getConfig, getLivePlayer, getRenderMode and onLiveConfigChanged forward without writing
        // a log line, unlike the other calls.
        return liveImpl.getConfig();
    }

    @Override
    public V2TXLivePlayer getLivePlayer() {
        return liveImpl.getLivePlayer();
    }

    @Override
    public int getRenderMode() {
        return liveImpl.getRenderMode();
    }

    @Override
    public ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> getStreamList() {
        // The list is fetched before logging so that the log line shows the data that was actually
        // returned to the caller.
        ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> streamInfos = liveImpl.getStreamList();
        TUIPlayerLog.v("TUILivePlayerDelegate", "target getStreamList,data:"+streamInfos + ",player:" + this.hashCode());
        return streamInfos;
    }

    @Override
    public boolean isPlaying() {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target isPlaying"+ ", player:" + this.hashCode());
        return liveImpl.isPlaying();
    }

    @Override
    public void onLiveConfigChanged(TUIPlayerConfigManager curConfig) {
        // Config changes reach the impl through this method, so an impl built by the constructor
        // still follows later changes to the shared config manager.
        liveImpl.onLiveConfigChanged(curConfig);
    }

    @Override
    public void pause() {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target pause"+ ", player:" + this.hashCode());
        liveImpl.pause();
    }

    @Override
    public void prePlay(TUILiveSource model) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target prePlay"+ ", player:" + this.hashCode());
        // prePlay and checkPrePlay both take a source and forward it unchanged; any difference
        // between them lives in the impl.
        liveImpl.prePlay(model);
    }

    @Override
    public void removeLiveObserver(TUILiveObserver liveObserver) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target stop, removeLiveObserver:"+liveObserver+", player:" + this.hashCode());
        liveImpl.removeLiveObserver(liveObserver);
    }

    @Override
    public void resetPlayer() {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target resetPlayer"+ ", player:" + this.hashCode());
        liveImpl.resetPlayer();
    }

    @Override
    public void resumePlay() {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target resumePlay"+ ", player:" + this.hashCode());
        liveImpl.resumePlay();
    }

    @Override
    public void setConfig(TUIPlayerLiveConfig config) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target setConfig:"+config+ ", player:" + this.hashCode());
        liveImpl.setConfig(config);
    }

    @Override
    public void setDisplayView(TUIVideoRenderView renderView) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target setDisplayView:"+renderView+ ", player:" + this.hashCode());
        liveImpl.setDisplayView(renderView);
    }

    @Override
    public void setMute(boolean mute) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target setMute:"+mute+ ", player:" + this.hashCode());
        liveImpl.setMute(mute);
    }

    @Override
    public int setPlayoutVolume(int volume) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target setPlayoutVolume,volume:"+volume + ",player:" + this.hashCode());
        return liveImpl.setPlayoutVolume(volume);
    }

    @Override
    public int setProperty(String key, Object value) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target setProperty key:"+key+",value:"+value+ ", player:" + this.hashCode());
        return liveImpl.setProperty(key, value);
    }

    @Override
    public void setRenderMode(int mode) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target setRenderMode:"+mode+ ", player:" + this.hashCode());
        liveImpl.setRenderMode(mode);
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target setRenderRotation,rotation:"+rotation + ",player:" + this.hashCode());
        return liveImpl.setRenderRotation(rotation);
    }

    @Override
    public void showDebugView(boolean isShow) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target showDebugView,isShow:"+isShow + ",player:" + this.hashCode());
        liveImpl.showDebugView(isShow);
    }

    @Override
    public int snapshot() {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target snapshot"+ ", player:" + this.hashCode());
        return liveImpl.snapshot();
    }

    @Override
    public int startLocalRecording(V2TXLiveDef.V2TXLiveLocalRecordingParams params) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target startLocalRecording,params:"+params + ",player:" + this.hashCode());
        return liveImpl.startLocalRecording(params);
    }

    @Override
    public void startPlay(TUILiveSource model) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target startPlay model:"+model+ ", player:" + this.hashCode());
        liveImpl.startPlay(model);
    }

    @Override
    public void stop() {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target default stop, player:" + this.hashCode());
        // The word default in this log line separates the no-argument stop from stop(boolean),
        // whose log line records the clear-last-image flag instead.
        liveImpl.stop();
    }

    @Override
    public void stopLocalRecording() {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target stopLocalRecording"+ ", player:" + this.hashCode());
        liveImpl.stopLocalRecording();
    }

    @Override
    public int switchStream(TUILiveSource model) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target switchStream,model:"+model + ",player:" + this.hashCode());
        return liveImpl.switchStream(model);
    }

    @Override
    public void checkPrePlay(TUILiveSource model) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target checkPrePlay"+ ", player:" + this.hashCode());
        liveImpl.checkPrePlay(model);
    }

    @Override
    public void stop(boolean isNeedClearLastImg) {
        TUIPlayerLog.v("TUILivePlayerDelegate", "target stop, needClearLastImg:"+isNeedClearLastImg+ ", player:" + this.hashCode());
        // The flag is passed through as given; whether the last frame is cleared is decided by the
        // impl.
        liveImpl.stop(isNeedClearLastImg);
    }
}
