/*
 * Lets a caller edit the sources behind a short-video view by page index, with single or range
 * inserts, removals and replacements, and read the count, the current index and the current
 * source. TUIShortVideoView hands one out through getDataManager.
 */
package com.tencent.qcloud.tuiplayer.shortvideo.api.data;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

import java.util.List;

/**
 * Changes the sources of a short-video view while it plays.
 */
public interface TUIShortVideoDataManager {
    void addData(TUIPlaySource source, int index);

    <T extends TUIPlaySource> void addRangeData(List<T> sourceList, int startIndex);

    int getCurrentDataCount();

    int getCurrentIndex();

    TUIPlaySource getCurrentModel();

    @Nullable
    TUIPlaySource getDataByPageIndex(int index);

    void removeData(int index);

    void removeDataByIndex(List<Integer> indexList);

    void removeRangeData(int index, int count);

    void replaceData(TUIPlaySource source, int index);

    <T extends TUIPlaySource> void replaceRangeData(List<T> sourceList, int startIndex);
}
