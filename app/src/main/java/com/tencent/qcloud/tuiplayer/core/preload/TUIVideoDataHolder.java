/*
 * Holds the ordered list of play sessions and notifies registered VideoDataListener objects when
 * the list changes. Every read and write of the session list synchronizes on that list, so
 * index-based reads such as get and size see a consistent list. Listener registration and removal
 * are not synchronized. Appends and inserts report onHolderReady, range removal reports
 * onHolderRemoved, clearing reports onHolderReleased and setSource reports onHolderAdded. The
 * replace methods and removeModelByIndex notify no one.
 */
package com.tencent.qcloud.tuiplayer.core.preload;

import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.model.PlaySession;

import java.util.ArrayList;
import java.util.List;

public class TUIVideoDataHolder {

    /**
     * Listeners are called in registration order while the models lock is held. A listener added
     * twice is kept only once.
     */
    private final List<VideoDataListener> listeners = new ArrayList<>(); // 数据变化监听器列表
    private final List<PlaySession> models = new ArrayList<>();          // 播放项数据模型列表

    // 添加数据变化监听器
    public void addListener(VideoDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    // 移除数据变化监听器
    public void removeListener(VideoDataListener listener) {
        listeners.remove(listener);
    }

    // 追加视频数据
    public void appendSource(List<PlaySession> newModels) {
        synchronized (models) {
            models.addAll(newModels);
            for (VideoDataListener listener: listeners) {
                listener.onHolderReady(this);
            }
        }
    }

    // 根据唯一key查找视频项
    public PlaySession findVideoByKey(String key) {
        // Scans from the end, so with duplicate file ids the last matching entry wins. The scan
        // holds the list lock, so a concurrent removal cannot shift indexes mid-scan.
        synchronized (models) {
            for (int index = size() - 1; index >= 0; index--) {
                PlaySession model = get(index);
                if (TextUtils.equals(model.getCacheKey(), key)) {
                    return model;
                }
            }
        }
        return null;
    }

    // 获取指定位置的播放项
    public PlaySession get(int position) {
        synchronized (models) {
            // A position at or past the end returns null instead of throwing. A negative position
            // still reaches ArrayList.get and throws IndexOutOfBoundsException.
            if (position >= models.size()) {
                return null;
            }
            return models.get(position);
        }
    }

    // 获取指定位置的视频媒资
    public TUIPlaySource getSource(int position) {
        final PlaySession model = get(position);
        return model == null ? null : model.getPlaySource();
    }

    // 在指定位置插入多个播放项
    public void insertModels(List<PlaySession> newModels, int position) {
        synchronized (models) {
            // Inserting at exactly size appends to the list. A position beyond size is ignored,
            // and no listener is notified.
            if (position <= models.size()) {
                models.addAll(position, newModels); // 批量插入
                for (VideoDataListener listener: listeners) {
                    listener.onHolderReady(this);
                }
            }
        }
    }

    // 检查列表是否为空
    public boolean isEmpty() {
        synchronized (models) {
            return models.isEmpty();
        }
    }

    // 移除索引列表中指定的播放项
    public void removeModelByIndex(List<Integer> indexList) {
        synchronized (models) {
            int size = models.size();
            // 收集要移除的项
            List<PlaySession> removeModels = new ArrayList<>();
            // All indexes refer to the list as it was before this call, because sessions are
            // collected first and removed in one removeAll. Duplicate and out-of-range indexes are
            // skipped.
            for (int i = 0; i < indexList.size(); i++) {
                Integer index = indexList.get(i);
                if (index == null || index < 0 || index >= size) {
                    continue;  // 跳过无效索引
                }
                PlaySession removeModel = models.get(index);
                if (removeModel != null && !removeModels.contains(removeModel)) {
                    removeModels.add(removeModel);
                }
            }
            // 批量移除
            models.removeAll(removeModels);
        }
    }

    // 移除指定范围的播放项
    public void removeModels(int position, int itemCount) {
        synchronized (models) {
            int end = position + itemCount;
            // The whole range must lie inside the list, or nothing happens. Example: with 5 items
            // and position 3, count 2 removes the last two items, while count 3 gives end 6 and
            // removes none.
            if (position < models.size() && end <= models.size()) {
                List<PlaySession> removeModels = models.subList(position, end);
                removeModels.clear();  // 清空子列表，对原列表生效
                for (VideoDataListener listener: listeners) {
                    listener.onHolderRemoved(this);
                }
            }
        }
    }

    // 清空所有播放项
    public void clear() {
        synchronized (models) {
            models.clear();
            for (VideoDataListener listener: listeners) {
                listener.onHolderReleased(this);
            }
        }
    }

    // 清空监听器列表
    public void clearListener() {
        listeners.clear();
    }

    // 替换单个位置的数据
    public void replaceData(PlaySession newModel, int position) {
        synchronized (models) {
            if (position < models.size()) {
                models.remove(position);      // 移除旧数据
                models.add(position, newModel);// 插入新数据
            }
        }
    }

    // 替换范围内的数据
    public void replaceRangeData(List<PlaySession> newModels, int position) {
        synchronized (models) {
            int size = models.size();
            if (position < size) {
                int oldEnd = newModels.size() + position;
                // 限制结束位置不超过原列表大小
                int end = oldEnd <= size ? oldEnd : size;
                List<PlaySession> oldModels = models.subList(position, end);
                oldModels.clear();  // 移除旧数据
                models.addAll(position, newModels);// 插入新数据
            }
        }
    }

    // 重置列表数据源
    public void setSource(List<PlaySession> newModels) {
        synchronized (models) {
            // clear() re-enters the same monitor. Listeners first get onHolderReleased for the
            // emptied list, then onHolderAdded once the new sessions are in.
            clear();                          // 先清空所有数据
            models.addAll(newModels);// 添加新数据
            for (VideoDataListener listener: listeners) {
                listener.onHolderAdded(this);
            }
        }
    }

    // 获取列表大小
    public int size() {
        synchronized (models) {
            return models.size();
        }
    }

}
