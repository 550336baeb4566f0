/*
 * Groups player-wide codes into nested holder classes and interfaces: int codes for media type,
 * resolution scope, render mode, resume mode, preload type, preload state, scroll state and
 * super-resolution, plus String keys for network status values. Callers pass these as bare ints or
 * strings, so a value means something only within the group it is read against. The same number
 * recurs across groups, such as 1 in preload type, preload state and scroll state.
 */
package com.tencent.qcloud.tuiplayer.core.api.common;

public class TUIConstants {
    /**
     * Numbered from AUTO at 0 up to 4, with a distinct value for each format.
     */
    public static class TUIMediaType {
        public static final int AUTO = 0;
        public static final int HLS_VOD = 1;
        public static final int HLS_LIVE = 2;
        public static final int FILE_VOD = 3;
        public static final int DASH_VOD = 4;
    }

    /**
     * Both values are negative; GLOBAL is -1, the same number TUIPlayerVideoConfig starts its
     * preferred resolution at.
     */
    public static class TUIResolutionType {
        public static final int GLOBAL = -1;
        public static final int CURRENT = -2;
    }

    public static class TUIRenderMode {
        public static final int FULL_FILL_SCREEN = 0;
        public static final int ADJUST_RESOLUTION = 1;
        public static final int SCALE_FULL_FILL_SCREEN = 2;
    }

    /**
     * Numbered from 0, so NONE, which restarts from the beginning, is the zero value of the group.
     */
    public static class TUIResumeMode {
        /**
         * 从头开始播放
         */
        public static final int NONE = 0;

        /**
         * 从上次播放位置开始播放
         */
        public static final int RESUME_LAST = 1;

        public static final int RESUME_PLAYED = 2;
    }

    /**
     * Numbered from 1, so no preload type has the value 0.
     */
    public static class TUIPreloadType {
        /**
         * 单纯下载, 不播放
         */
        public static final int PRELOAD = 1;

        /**
         * 下载并播放
         */
        public static final int PRELOAD_AND_PLAY = 2;

        /**
         * Just Hold the source, 只维持ITUIVodPlayer, 不发生下载与播放
         */
        public static final int JUST_HOLD = 3;
    }

    /**
     * UN_INIT is -1 and the rest run from 1 to 4, leaving 0 unused, so a zero state matches none
     * of these constants.
     */
    public static class TUIPreLoadState {
        public static final int UN_INIT = -1;
        public static final int IDLE = 1;
        public static final int CACHING = 2;
        public static final int COMPLETE = 3;
        public static final int ERROR = 4;
    }

    public static class TUIScrollState {
        // Scrolling stopped
        public static final int IDLE = 1;
        // Begin dragging
        public static final int DRAGGING = 2;
        // Scrolling stop settling
        public static final int SETTLING = 3;
    }

    /**
     * Interface fields are implicitly public static final, so these are constants just like the
     * class groups.
     */
    public interface TUISuperResolution {
        int SUPER_RESOLUTION_NONE = 0;
        int SUPER_RESOLUTION_ASR = 1;
    }


    /**
     * Some string values differ from their constant names, such as NET_STATUS_QUALITY_LEVEL
     * holding NET_QUALITY_LEVEL and NET_STATUS_AUDIO_INFO holding AUDIO_PLAY_INFO, so look values
     * up through the constants rather than building keys from names.
     */
    public interface TUINetConst {
        String NET_STATUS_CPU_USAGE = "CPU_USAGE";                    // 当前 App 的 CPU 使用率
        String NET_STATUS_VIDEO_WIDTH = "VIDEO_WIDTH";                 // 视频分辨率的宽度
        String NET_STATUS_VIDEO_HEIGHT = "VIDEO_HEIGHT";                // 视频分辨率的高度
        String NET_STATUS_NET_SPEED = "NET_SPEED";                    // 当前的网络数据接收速度
        String NET_STATUS_VIDEO_FPS = "VIDEO_FPS";                  // 当前视频帧率
        String NET_STATUS_VIDEO_GOP = "VIDEO_GOP";                 //当前视频GOP
        String NET_STATUS_VIDEO_BITRATE = "VIDEO_BITRATE";            //当前视频码率
        String NET_STATUS_VIDEO_CACHE = "VIDEO_CACHE";               //视频缓存
        String NET_STATUS_VIDEO_DPS = "VIDEO_DPS";                 //当前视频解码帧率
        String NET_STATUS_AUDIO_CACHE = "AUDIO_CACHE";                // 音频缓存
        String NET_STATUS_AUDIO_BITRATE = "AUDIO_BITRATE";              //当前音频码率
        String NET_STATUS_SYSTEM_CPU = "SYSTEM_CPU";                  // 当前系统的 CPU 使用率
        String NET_STATUS_QUALITY_LEVEL = "NET_QUALITY_LEVEL";             // 当前网络质量
        String NET_STATUS_AUDIO_INFO = "AUDIO_PLAY_INFO";
        String NET_STATUS_SERVER_IP = "SERVER_IP";
        String NET_STATUS_VIDEO_LOSS = "VIDEO_PACKET_LOSS";                     // 视频丢包率
        String NET_STATUS_AUDIO_LOSS = "AUDIO_PACKET_LOSS";                     // 音频丢包率
        String NET_STATUS_RTT = "RTT";                                          // RTT
        String NET_STATUS_NET_JITTER = "NET_JITTER";                            // 网络抖动
        String NET_STATUS_AUDIO_TOTAL_BLOCK_TIME = "AUDIO_TOTAL_BLOCK_TIME";    // 音频总卡顿时长
        String NET_STATUS_VIDEO_TOTAL_BLOCK_TIME = "VIDEO_TOTAL_BLOCK_TIME";    // 视频总卡顿时长
        String NET_STATUS_AUDIO_BLOCK_RATE = "AUDIO_BLOCK_RATE";                // 音频卡顿率
        String NET_STATUS_VIDEO_BLOCK_RATE = "VIDEO_BLOCK_RATE";                // 视频卡顿率
    }
}
