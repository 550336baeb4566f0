/*
 * Remembers where VOD items stopped playing so that a player later bound to the same cache key
 * starts or seeks there. restorePlayback applies the stored position to the new player, then
 * records the old player's position. Mode 1 keeps one record, returned only for its own key; mode
 * 2 keeps one record per key in a map. In any other mode nothing is recorded and lookups find
 * nothing, since only mode 2 writes the map and a mode change clears it.
 */
package com.tencent.qcloud.tuiplayer.core.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.VideoPlayerControl;
import com.tencent.qcloud.tuiplayer.core.api.anno.TUIResumeModeParam;
import com.tencent.qcloud.tuiplayer.core.api.common.TUIVideoStatus;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.model.PlayRecord;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放状态记录器
 */
public class ResumeDataController {
    private static final String TAG = "TUIResumeDataController";

    /**
     * Guards the mode, the single record and the map; recordResumeData, getResumeData and
     * setResumeMode hold it, but restorePlayback does not hold it itself.
     */
    private final Object                              lock      = new Object();
    private final Map<String, PlayRecord> cacheMap  = new HashMap<>();
    private       int                                 mResumeMode;
    /**
     * The one record kept in mode 1; each new record replaces it, whatever its key.
     */
    private       PlayRecord lastModel;

    public ResumeDataController(@TUIResumeModeParam int resumeMode) {
        mResumeMode = resumeMode;
    }

    public void setResumeMode(@TUIResumeModeParam int resumeMode){
        synchronized (lock) {
            if(resumeMode != mResumeMode) {
                //模式发生变化则清空已记录的数据
                TUIPlayerLog.i(TAG, "TUIResumeDataController hold resumeMode changed, org:"
                    +mResumeMode+",new:"+resumeMode);
                mResumeMode = resumeMode;
                // Records are cleared because they are not valid under the other mode's lookup
                // rule.
                lastModel = null;
                cacheMap.clear();
            }
        }
    }

    /**
     * The new player's record is read before the old player's is written; if both keys match, the
     * new player gets the earlier record, not the one being saved now.
     */
    public void restorePlayback(ITUIBasePlayer oldPlayer, String oldCacheKey,ITUIBasePlayer newPlayer, String newCacheKey){
        if(newPlayer instanceof ITUIVodPlayer){
            ITUIVodPlayer vodPlayer = (ITUIVodPlayer) newPlayer;
            PlayRecord resumeData = getResumeData(newCacheKey);
            if(resumeData != null){
                float startPos = resumeData.getRecordTime();
                if(vodPlayer instanceof VideoPlayerControl){
                    VideoPlayerControl vodPlayerControl = (VideoPlayerControl) vodPlayer;
                    TUIVideoStatus status = vodPlayerControl.getPlayerInfo();
                    // Status is compared in enum order; a player after START and before ENDED is
                    // taken to be running and is seeked, while any other player gets the time as
                    // its start position.
                    if(status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_START) > 0
                        && status.compareTo(TUIVideoStatus.TUI_VIDEO_STATUS_ENDED) < 0){
                        vodPlayer.seekTo(startPos);
                    }else{
                        vodPlayer.setStartTime(startPos);
                    }
                } else {
                    vodPlayer.setStartTime(startPos);
                }
            }
        }
        // The old player is recorded only if it is VOD; a live player leaves the records as they
        // are.
        if(oldPlayer instanceof ITUIVodPlayer){
            recordResumeData((ITUIVodPlayer) oldPlayer, oldCacheKey);
        }
    }

    public void recordResumeData(ITUIVodPlayer player, String cacheKey) {
        synchronized (lock) {
            // The player must be a VideoPlayerControl or the cast throws; its own state is used
            // first, and a record is built from the current times only when it has none.
            PlayRecord resumeData = ((VideoPlayerControl)player).getPlayerState();
            if (resumeData == null) {
                resumeData = createResumeData(player);
            }
            // The key is set on the record because mode 1 matches lookups against the record's own
            // key.
            resumeData.setCacheKey(cacheKey);
            // 1: 只记录最近一条，2: 按 cacheKey 分别记录
            if (mResumeMode == 1) {
                lastModel = resumeData;
                TUIPlayerLog.i(TAG, "judgeRecord,mode:" + mResumeMode + ",cacheKey:"
                    + cacheKey + ",recordTime:" + resumeData.getRecordTime());
            } else if (mResumeMode == 2) {
                cacheMap.put(cacheKey, resumeData);
                TUIPlayerLog.i(TAG, "judgeRecord,mode:" + mResumeMode + ",cacheKey:"
                    + cacheKey + ",recordTime:" + resumeData.getRecordTime());
            }
        }
    }

    @Nullable
    public PlayRecord getResumeData(String cacheKey) {
        synchronized (lock) {
            TUIPlayerLog.i(TAG, "getResumeData,mode:" + mResumeMode + ",cacheKey:" + cacheKey);
            if (mResumeMode == 1) {
                if(lastModel != null && TextUtils.equals(lastModel.getCacheKey(),cacheKey)){
                    TUIPlayerLog.i(TAG, "getResumeData,mLastRecordResumeData:" + lastModel.getRecordTime());
                    return lastModel;
                }
            } else  {
                PlayRecord resumeData = cacheMap.get(cacheKey);
                TUIPlayerLog.i(TAG, "getResumeData,mLastRecordResumeData:" +
                    (resumeData == null ? "null" : resumeData.getRecordTime()));
                return resumeData;
            }
            return null;
        }

    }

    /**
     * Makes a record from the player's current time and duration.
     */
    private PlayRecord createResumeData(ITUIVodPlayer player) {
        PlayRecord resumeData = new PlayRecord();
        float currentTime = player.getCurrentPlayTime();
        float duration = player.getDuration();
        // The time is stored only if both values are non-zero and more than half a second remains:
        // at 12 of 30 seconds it stores 12, at 29.7 of 30 only 0.3 remains and no time is set.
        if (currentTime != 0 && duration != 0 && duration - currentTime > 0.5f) {
            resumeData.setRecordTime(player.getCurrentPlayTime());
        }
        return resumeData;
    }
}
