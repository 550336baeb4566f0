/* Stand-in for LiteAV's V2TXLiveDef (not served): the live player's value types. */
package com.tencent.live2;

public class V2TXLiveDef {
    /**
     * Empty here; the SDK's stream info carries the stream's width, height and url.
     */
    public static class V2TXLiveStreamInfo {
    }

    public enum V2TXLiveRotation {
        V2TXLiveRotation0, V2TXLiveRotation90, V2TXLiveRotation180, V2TXLiveRotation270
    }

    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill, V2TXLiveFillModeFit, V2TXLiveFillModeScaleFill
    }

    public static class V2TXLiveLocalRecordingParams {
    }

    public static class V2TXLiveVideoFrame {
    }

    public static class V2TXLiveAudioFrame {
    }

    public static class V2TXLivePlayerStatistics {
        public int appCpu, systemCpu, width, height, netSpeed, fps, videoBitrate, audioBitrate,
                jitterBufferDelay, videoPacketLoss, audioPacketLoss, audioTotalBlockTime,
                videoTotalBlockTime, videoBlockRate, audioBlockRate, rtt;
    }
}
