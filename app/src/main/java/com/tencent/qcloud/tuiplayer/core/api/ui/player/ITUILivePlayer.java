package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfigManager;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerLiveConfig;
import com.tencent.qcloud.tuiplayer.core.LiveConfigListener;

import java.util.ArrayList;

/**
 * Live-stream player; it also receives global live config changes through LiveConfigListener.
 */
public interface ITUILivePlayer extends ITUIBasePlayer, LiveConfigListener {

    /**
     * 监听一个Live事件回调
     *
     * @param observer 传入待监听的live事件
     */
    void addLiveObserver(TUILiveObserver observer);

    /**
     * 开启或关闭 SEI 消息接收
     *
     * @param enable      true：开启；false：关闭
     * @param payloadType SEI 载荷 ID
     */
    int enableReceiveSeiMessage(boolean enable, int payloadType);

    /**
     * 开启音量评估
     *
     * @param interval 提示周期
     */
    int enableVolumeEvaluation(int interval);

    /**
     * Get current config
     *
     * @return TUIPlayerLiveConfig
     */
    TUIPlayerLiveConfig getConfig();

    /**
     * Get Tencent Cloud SDK Live Player
     */
    V2TXLivePlayer getLivePlayer();

    /**
     * 获取流列表
     *
     * @return {@link V2TXLiveDef.V2TXLiveStreamInfo}
     */
    ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> getStreamList();

    /**
     * 直播配置变更回调
     */
    @Override
    void onLiveConfigChanged(TUIPlayerConfigManager configManager);

    /**
     * 预初始化player参数
     */
    void prePlay(TUILiveSource liveSource);

    /**
     * 取消监听一个Live事件回调
     *
     * @param observer 传入待关闭监听的live事件
     */
    void removeLiveObserver(TUILiveObserver observer);

    /**
     * Set config
     */
    void setConfig(TUIPlayerLiveConfig config);

    /**
     * 调整播放音量
     *
     * @param volume 音量
     */
    int setPlayoutVolume(int volume);

    /**
     * 设置私有参数或者配置非公开的参数
     */
    int setProperty(String key, Object value);

    /**
     * 设置视频渲染方向
     *
     * @param rotation 视频渲染画面的旋转角度，参见 {@link V2TXLiveDef.V2TXLiveRotation}
     */
    int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);
    
    /**
     * Show Tencent Cloud SDK debug Window
     */
    void showDebugView(boolean show);
    
    /**
     * 截取视频帧
     *
     * @return 状态码
     */
    int snapshot();
    
    /**
     * 启动本地录制
     *
     * @param params 本地录制参数，详见 {@link V2TXLiveDef.V2TXLiveLocalRecordingParams}
     */
    int startLocalRecording(V2TXLiveDef.V2TXLiveLocalRecordingParams params);
    
    /**
     * 开始播放
     *
     * @param liveSource {@link TUILiveSource}
     */
    void startPlay(TUILiveSource liveSource);

    /**
     * 停止本地录制
     */
    void stopLocalRecording();
    
    /**
     * 播放新的流
     *
     * @param liveSource {@link TUILiveSource}
     */
    int switchStream(TUILiveSource liveSource);
}
