/*
 * Builds PlaySession objects from play sources, reads preload file info out of a player event
 * Bundle, and compares sources. Sessions are keyed by the identity hash code of the source object.
 * VOD sources are matched by object identity, while live sources are matched by URL. As a result,
 * two separate VOD objects with equal fields count as different sources.
 */
package com.tencent.qcloud.tuiplayer.core.tools;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfigManager;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIImageSpriteInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIKeyFrameInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.model.PlaySession;

import java.util.ArrayList;
import java.util.List;

public class StrategyHelper {
    /**
     * Key derivation; see getCacheKey for its input, which is already unique per source object.
     */
    private static String generateCacheKey(String id) {
        return "TUIPlayKey_" + id;
    }

    public static List<PlaySession> createPlaySessions(List<TUIPlaySource> sources,
                                                               TUIPlayerConfigManager configManager, int bitRateScene, Handler callbackHandler) {
        // A null list gives null, not an empty list. Null entries are skipped because
        // createPlaySession returns null for them, so the result can be shorter than the input.
        if (sources == null) {
            return null;
        }
        List<PlaySession> playItems = new ArrayList<>();
        for (TUIPlaySource playSource : sources) {
            PlaySession playItem = createPlaySession(playSource, configManager, bitRateScene, callbackHandler);
            // 播放对象创建成功，才继续添加到播放列表
            if (playItem != null) {
                playItems.add(playItem);
            }
        }
        return playItems;
    }

    /**
     * Returns 1 for VOD, 2 for live, and 3 for anything else, including null, since instanceof is
     * false for null.
     */
    public static int getSourceType(TUIPlaySource source) {
        if (source instanceof TUIVideoSource) {
            return 1;
        } else if (source instanceof TUILiveSource) {
            return 2;
        }
        return 3;
    }

    public static PlaySession createPlaySession(TUIPlaySource source,
                                                    TUIPlayerConfigManager configManager, int bitRateScene, Handler callbackHandler) {
        if (source == null) {
            return null;
        }
        // The key comes from the object's identity, so the same instance always maps to the same
        // key whatever its contents are.
        String key = getCacheKey(source);
        PlaySession item = new PlaySession(key, source);
        item.setBitRateScene(bitRateScene);
        item.setPreDownloadSize(configManager.getVodStrategy().getPreDownloadSize());
        item.setCallbackHandler(callbackHandler);
        // Resolution is resolved last, after the bit-rate scene, pre-download size and handler are
        // already set on the session passed in.
        item.setResolution(configManager.resolveResolution(item));
        return item;
    }

    public static TUIFileVideoInfo parseVideoInfoFromData(Bundle data) {
        if (data == null) {
            TUIPlayerLog.w("StrategyHelper", "parseVideoInfoFromData with a null data");
            return null;
        }
        TUIFileVideoInfo videoInfo = new TUIFileVideoInfo();
        videoInfo.setUrl(data.getString("EVT_PLAY_URL"));
        videoInfo.setCoverUrl(data.getString("EVT_PLAY_COVER_URL"));
        videoInfo.setPlayName(data.getString("EVT_PLAY_NAME"));
        videoInfo.setPlayDescription(data.getString("EVT_PLAY_DESCRIPTION"));
        // Absent string keys leave their fields null, and a missing duration becomes 0.
        videoInfo.setDuration(data.getInt("EVT_PLAY_DURATION", 0));
        String webvtt = data.getString("EVT_IMAGESPRIT_WEBVTTURL");
        ArrayList<String> imageUrlList = data.getStringArrayList("EVT_IMAGESPRIT_IMAGEURL_LIST");
        // Sprite info needs both a non-empty WebVTT URL and an image list; if either is missing,
        // neither is stored.
        if (!TextUtils.isEmpty(webvtt) && imageUrlList != null) {
            videoInfo.setSpriteInfo(new TUIImageSpriteInfo(webvtt, imageUrlList));
        }
        List<String> frameContentList = data.getStringArrayList("EVT_KEY_FRAME_CONTENT_LIST");
        float[] frameTimeList = data.getFloatArray("EVT_KEY_FRAME_TIME_LIST");
        if (frameContentList != null && frameTimeList != null) {
            List<TUIKeyFrameInfo> frameInfoList = new ArrayList<>(frameTimeList.length);
            // Times and contents are paired by index up to the length of the shorter list. For
            // example, 3 times and 2 contents give 2 key frames.
            for (int i = 0; i < frameTimeList.length && i < frameContentList.size(); i++) {
                frameInfoList
                        .add(new TUIKeyFrameInfo(frameTimeList[i], frameContentList.get(i)));
            }
            videoInfo.setTuiKeyFrameInfoList(frameInfoList);
        }
        videoInfo.setDrmType(data.getString("EVT_DRM_TYPE"));
        return videoInfo;
    }

    public static String getCacheKey(TUIPlaySource source) {
        // The key depends only on the identity hash code, not on the source's fields, so two
        // distinct objects with identical URLs are keyed separately by identity.
        return generateCacheKey(String.valueOf(System.identityHashCode(source)));
    }

    /**
     * 相同URL，认为是相同的直播源
     */
    public static boolean isSameLiveSource(TUILiveSource source, TUILiveSource otherSource) {
        if (source == null || otherSource == null) {
            return false;
        }
        // A null or empty URL on the first source always gives false, so two sources that both
        // lack a URL never match.
        if (TextUtils.isEmpty(source.getUrl())) {
            return false;
        }
        return TextUtils.equals(source.getUrl(), otherSource.getUrl());
    }


    /**
     * Which overload runs is chosen by the static types of the arguments at compile time.
     */
    public static boolean isSameSource(TUILiveSource source, TUILiveSource otherSource) {
        return isSameLiveSource(source, otherSource);
    }

    public static boolean isSameSource(TUIVideoSource source, TUIVideoSource otherSource) {
        return isSameVideoSource(source, otherSource);
    }

    /**
     * 根据对象地址判断，相同对象认为是相同的点播源
     */
    public static boolean isSameVideoSource(TUIVideoSource source, TUIVideoSource otherSource) {
        if (source != null && otherSource != null) {
            // This is reference equality: only the same instance matches, and two nulls do not
            // match.
            return source == otherSource;
        }
        return false;
    }
}
