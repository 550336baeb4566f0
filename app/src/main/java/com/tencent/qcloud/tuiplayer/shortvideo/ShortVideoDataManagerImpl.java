/*
 * Carries out the short-video data API in a fixed order. Each change is applied first to the
 * player manager. Only when that returns 0 is the bridge's current playing index corrected, and
 * then the adapter is updated. Every change runs later on the main thread through the bridge and
 * is dropped when there is no bridge. Reads run on the caller's thread. The index updates keep the
 * current index on the same item, or set it to -1 when that item is removed or replaced. Replacing
 * the current item also calls postHandlePlayCurrent with its old position.
 */
package com.tencent.qcloud.tuiplayer.shortvideo;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerManager;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.tools.TUIDataUtils;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.qcloud.tuiplayer.shortvideo.api.data.TUIShortVideoDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShortVideoDataManagerImpl implements TUIShortVideoDataManager {

    private final ShortVideoAdapter adapter;
    private final TUIPlayerManager playerManager;
    private final TUIPlayerBridge playerBridge;

    public ShortVideoDataManagerImpl(ShortVideoAdapter adapter, TUIPlayerManager playerManager,
                                     TUIPlayerBridge bridge) {
        this.adapter = adapter;
        this.playerManager = playerManager;
        this.playerBridge = bridge;
    }

    /**
     * A null source is rejected before posting. Otherwise the source is wrapped in a one-element
     * list and copied, and the same copied list goes to both the player manager and the adapter.
     */
    @Override public void addData(TUIPlaySource source, int index) {
        if (source == null) {
            TUIPlayerLog.e("TUIShortVideoDataManagerImpl", "addData met a null source " + ",index:" + index);
            return;
        }
        postToMain(new Runnable() {
            @Override public void run() {
                TUIPlayerLog.i("TUIShortVideoDataManagerImpl", "addData " + ",index:" + index);
                List<TUIPlaySource> models = new ArrayList<>();
                models.add(source);
                List<TUIPlaySource> copyModels = TUIDataUtils.copyModels(models);
                int addStatus = playerManager.insertModels(copyModels, index);
                if (addStatus == 0) {
                    final int curPos = playerBridge.getCurrentPlayingIndex();
                    int newPos = curPos;
                    // Example: playing index 3 with an insert at 2 moves it to 4, while an insert
                    // at 4 leaves 3 unchanged.
                    if (curPos >= index) {
                        newPos = newPos + 1;
                        playerBridge.changeCurPos(newPos);
                    }

                    adapter.insertData(copyModels, index);
                }
            }
        });
    }

    /**
     * Rejects a null or empty list before posting. The current index moves by the input list's
     * size when the insert point is at or before it.
     */
    @Override public <T extends TUIPlaySource> void addRangeData(List<T> sourceList, int startIndex) {
        if (sourceList == null || sourceList.isEmpty()) {
            TUIPlayerLog.e("TUIShortVideoDataManagerImpl", "addRangeData met a null source");
            return;
        }
        postToMain(new Runnable() {
            @Override public void run() {
                TUIPlayerLog.i("TUIShortVideoDataManagerImpl", "addRangeData " + ",startIndex:" + startIndex);
                List<TUIPlaySource> copyModels = TUIDataUtils.copyModels(sourceList);
                int addStatus = playerManager.insertModels(copyModels, startIndex);
                if (addStatus == 0) {
                    final int curPos = playerBridge.getCurrentPlayingIndex();
                    int newPos = curPos;
                    if (curPos >= startIndex) {
                        newPos = newPos + sourceList.size();
                        playerBridge.changeCurPos(newPos);
                    }

                    adapter.insertData(copyModels, startIndex);
                }
            }
        });
    }

    @Override public int getCurrentDataCount() {
        TUIPlayerLog.i("TUIShortVideoDataManagerImpl", "getCurrentDataCount");
        return adapter.getItemCount();
    }

    /**
     * Returns 0 when no bridge is present.
     */
    @Override public int getCurrentIndex() {
        TUIPlayerLog.i("TUIShortVideoDataManagerImpl", "getCurrentIndex");
        return playerBridge != null ? playerBridge.getCurrentPlayingIndex() : 0;
    }

    @Override public TUIPlaySource getCurrentModel() {
        TUIPlayerLog.i("TUIShortVideoDataManagerImpl", "getCurrentModel");
        return playerManager != null ? playerManager.getCurrentModel() : null;
    }

    /**
     * Returns the element held in the adapter's list, with no copy made here, or null when the
     * index is not below the size.
     */
    @Nullable @Override public TUIPlaySource getDataByPageIndex(int index) {
        TUIPlayerLog.i("TUIShortVideoDataManagerImpl", "getDataByPageIndex " + ",index:" + index);
        List<TUIPlaySource> models = adapter.getDataList();
        TUIPlaySource copModel = null;
        if (models != null && models.size() > index) {
            copModel = models.get(index);
        }
        return copModel;
    }

    /**
     * Example, removing index 2: a current index of 5 becomes 4, a current index of 2 becomes -1,
     * and a current index of 1 is left alone.
     */
    @Override public void removeData(int index) {
        postToMain(new Runnable() {
            @Override public void run() {
                TUIPlayerLog.i("TUIShortVideoDataManagerImpl", "removeData " + ",index:" + index);
                int status = playerManager.removeModels(index, 1);
                if (status == 0) {
                    final int curPos = playerBridge.getCurrentPlayingIndex();
                    if (curPos > index) {
                        playerBridge.changeCurPos(curPos - 1);
                    } else if (curPos == index) {
                        playerBridge.changeCurPos(-1);
                    }

                    adapter.removeRange(index, 1);
                }
            }
        });
    }

    /**
     * Rejects a null or empty list. Sorting happens later on the main thread and reorders the
     * caller's list in place. That same list is passed on to the adapter.
     */
    @Override public void removeDataByIndex(List<Integer> indexList) {
        if (indexList == null || indexList.isEmpty()) {
            TUIPlayerLog.e("TUIShortVideoDataManagerImpl", "removeDataByIndex met a null source");
            return;
        }
        postToMain(new Runnable() {
            @Override public void run() {
                TUIPlayerLog.i("TUIShortVideoDataManagerImpl", "removeDataByIndex " + ",removeIndexList:" + indexList);
                Collections.sort(indexList);
                int removeStatus = playerManager.removeModelByIndex(indexList);
                if (removeStatus == 0) {
                    final int curPos = playerBridge.getCurrentPlayingIndex();
                    if (indexList.contains(curPos)) {
                        playerBridge.changeCurPos(-1);
                    } else {
                        int newPos = curPos;
                        // Counts the removed indices below the current one, which the sort lets
                        // the loop stop at. Example: [5, 1, 3] sorts to [1, 3, 5], and a current
                        // index of 4 becomes 2.
                        for (int i = 0; i < indexList.size() && indexList.get(i) < curPos; i++) {
                            newPos--;
                        }
                        playerBridge.changeCurPos(newPos);
                    }
                    adapter.removeItems(indexList);
                }
            }
        });
    }

    /**
     * Example, index 2 with count 3 removes positions 2 to 4. A current index of 6 becomes 3, a
     * current index of 3 becomes -1, and a current index of 1 stays.
     */
    @Override public void removeRangeData(int index, int count) {
        postToMain(new Runnable() {
            @Override public void run() {
                TUIPlayerLog.i("TUIShortVideoDataManagerImpl", "removeRangeData " + ",index:" + index + ",count:" + count);
                int removeStatus = playerManager.removeModels(index, count);
                if (removeStatus == 0) {
                    final int curPos = playerBridge.getCurrentPlayingIndex();
                    if (curPos >= index + count) {
                        playerBridge.changeCurPos(curPos - count);
                    } else if (curPos >= index) {
                        playerBridge.changeCurPos(-1);
                    }
                    adapter.removeRange(index, count);
                }
            }
        });
    }

    /**
     * A null source is rejected. The replacement is a copy, and the same copy goes to both the
     * player manager and the adapter.
     */
    @Override public void replaceData(TUIPlaySource source, int index) {
        if (source == null) {
            TUIPlayerLog.e("TUIShortVideoDataManagerImpl", "replaceData met a null source");
            return;
        }
        postToMain(new Runnable() {
            @Override public void run() {
                TUIPlayerLog.i("TUIShortVideoDataManagerImpl", "replaceData " + ",index:" + index);

                TUIPlaySource newSource = TUIDataUtils.copyModel(source);

                int status = playerManager.replaceModel(newSource, index);
                if (status == 0) {
                    final int curPos = playerBridge.getCurrentPlayingIndex();
                    boolean isIndexEqualCurPos = curPos == index;
                    if (isIndexEqualCurPos) {
                        playerBridge.changeCurPos(-1);
                    }

                    // The adapter is updated before postHandlePlayCurrent, so the new item is
                    // already at curPos when playback is asked for there again.
                    adapter.replaceItem(newSource, index);

                    if (isIndexEqualCurPos) {
                        playerBridge.postHandlePlayCurrent(curPos);
                    }
                }
            }
        });
    }

    @Override public <T extends TUIPlaySource> void replaceRangeData(List<T> sourceList, int startIndex) {
        if (sourceList == null || sourceList.isEmpty()) {
            TUIPlayerLog.e("TUIShortVideoDataManagerImpl", "replaceRangeData met a null source");
            return;
        }
        postToMain(new Runnable() {
            @Override public void run() {
                TUIPlayerLog.i("TUIShortVideoDataManagerImpl", "replaceRangeData " + ",startIndex:" + startIndex);
                List<TUIPlaySource> sourceListCopy = TUIDataUtils.copyModels(sourceList);
                int status = playerManager.replaceRangeModel(sourceListCopy, startIndex);
                if (status == 0) {
                    final int curPos = playerBridge.getCurrentPlayingIndex();
                    // The range is measured with the copied list's size. Example: startIndex 2
                    // with 3 sources covers current indices 2 to 4.
                    boolean isIndexInRange = curPos >= startIndex && curPos < (startIndex + sourceListCopy.size());
                    if (isIndexInRange) {
                        playerBridge.changeCurPos(-1);
                    }

                    adapter.replaceRange(sourceListCopy, startIndex);

                    if (isIndexInRange) {
                        playerBridge.postHandlePlayCurrent(curPos);
                    }
                }
            }
        });
    }

    /**
     * Without a bridge the runnable is discarded and the requested change never happens.
     */
    private void postToMain(Runnable run) {
        if (playerBridge != null) {
            playerBridge.postOnMain(run);
        }
    }

}
