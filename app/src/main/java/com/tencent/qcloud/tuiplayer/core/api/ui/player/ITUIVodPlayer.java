package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel;
import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfigManager;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerBitrateItem;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.VodConfigListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXTrackInfo;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXSubtitleView;

import java.util.List;

/**
 * On-demand video player; it also receives global resolution and VOD config changes through
 * VodConfigListener.
 */
public interface ITUIVodPlayer extends ITUIBasePlayer, VodConfigListener {
    /**
     * 添加点播播放事件监听
     *
     * @param observer 观察者
     */
    void addPlayerObserver(TUIVodObserver observer);
    
    /**
     * 添加字幕源
     *
     * @param url      字幕url地址
     * @param name     subtitle名称
     * @param mimeType subtitle类型
     */
    void addSubtitleSource(@NonNull String url, @NonNull String name, String mimeType);

    /**
     * 绑定TRTC
     */
    void attachTRTC(Object trtcCloud);
    
    /**
     * 取消选择音视频流或字幕流
     *
     * @param index 音视频流或字幕流的索引
     */
    void deselectTrack(int index);

    /**
     * 解绑TRTC
     */
    void detachTRTC();

    /**
     * 设置硬解
     *
     * @param enable 是否开启
     * @return 是否设置成功
     */
    boolean enableHardwareDecode(boolean enable);

    /**
     * 获取视频播放的音频流
     */
    List<TXTrackInfo> getAudioTrackInfo();
    
    /**
     * 获取所选切的码率档位
     *
     * @return 码率档位
     */
    int getBitrateIndex();

    /**
     * 获取视频缓存时长
     */
    float getBufferDuration();

    /**
     * 获取播放config
     */
    TXVodPlayConfig getConfig();

    /**
     * 获取当前播放时间
     */
    float getCurrentPlayTime();
    
    /**
     * 获取当前播放点
     */
    float getCurrentPlaybackTime();

    /**
     * 获取视频总时长
     */
    float getDuration();

    /**
     * 获取视频高度
     */
    int getHeight();
    
    /**
     * 获取可播放时长
     */
    float getPlayableDuration();
    
    /**
     * 获取视频播放的字幕流
     */
    List<TXTrackInfo> getSubtitleTrackInfo();
    
    /**
     * 获取清晰度列表
     *
     * @return 清晰度列表
     */
    List<TUIPlayerBitrateItem> getSupportResolution();

    /**
     * 获取腾讯云播放器
     *
     * @return 腾讯云播放器
     */
    TXVodPlayer getVodPlayer();

    /**
     * 获取视频宽度
     */
    int getWidth();

    /**
     * 返回是否是循环播放。
     */
    boolean isLoop();

    /**
     * 全局清晰度变更回调
     */
    @Override
    void onGlobalResolutionChanged(long resolution);

    /**
     * 点播配置变更回调
     */
    @Override
    void onVodConfigChanged(TUIPlayerConfigManager configManager);
    
    /**
     * 预初始化player参数
     */
    void prePlay(TUIVideoSource source);

    
    /**
     * 移除点播播放事件监听
     *
     * @param observer 观察者
     */
    void removePlayerObserver(TUIVodObserver observer);
    
    /**
     * 设置播放点时间
     *
     * @param time 时间
     */
    void seekTo(float time);

    /**
     * 选择音视频流或字幕流
     *
     * @param index 音视频流或字幕流的索引
     */
    void selectTrack(int index);

    /**
     * 设置音频归一化参数
     */
    void setAudioNormalization(float value);

    /**
     * 设置播放音量
     *
     * @param volume 音量
     */
    void setAudioPlayoutVolume(int volume);
    
    /**
     * 设置所选切的码率档位
     *
     * @param index 码率档位
     */
    void setBitrateIndex(int index);
    
    /**
     * 设置播放config
     *
     * @param config Vod播放器Config
     */
    void setConfig(TXVodPlayConfig config);

    /**
     * 设置是否循环播放
     *
     * @param loop 是否循环播放
     */
    void setLoop(boolean loop);

    /**
     * 设置镜像
     *
     * @param mirror 是否镜像
     */
    void setMirror(boolean mirror);
    
    /**
     * 设置播放倍速
     *
     * @param rate 播放速率
     */
    void setRate(float rate);
    
    /**
     * 画面旋转角度
     *
     * @param rotation 旋转角度
     */
    void setRenderRotation(int rotation);

    /**
     * 请求音频焦点
     */
    boolean setRequestAudioFocus(boolean isRequest);

    /**
     * 设置播放起始点时间
     *
     * @param time 时间
     */
    void setStartTime(float time);

    /**
     * 字符串配置接口
     */
    void setStringOption(String key, Object value);

    /**
     * 设置字幕样式
     */
    void setSubtitleStyle(TXSubtitleRenderModel style);

    /**
     * 设置字幕视图
     */
    void setSubtitleView(TXSubtitleView subtitleView);

    /**
     * 设置画面输出 Surface
     */
    void setSurface(Surface surface);

    /**
     * 设置PlayToken
     */
    void setToken(String token);
    
    /**
     * 设置点播播放字幕事件监听
     */
    void setVodSubtitleDataListener(ITXVodPlayListener.ITXVodSubtitleDataListener subtitleDataListener);

    /**
     * 截取当前视频帧画面
     */
    void snapshot(TXLivePlayer.ITXSnapshotListener listener);

    /**
     * 播放
     *
     * @param videoSource TUIVideoSource
     */
    void startPlay(TUIVideoSource videoSource);
    
    /**
     * 切换清晰度
     *
     * @param bitrate 码率
     */
    void switchResolution(long bitrate);
}
