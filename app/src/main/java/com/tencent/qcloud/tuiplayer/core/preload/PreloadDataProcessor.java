/*
 * Tracks the preload window for the play list. It walks forward from the current playing index
 * through the data holder, turns each vod item into a PreloadTask, and keeps the tasks in start
 * order. pickNext advances the shared cursor currentIndex and is the producer's source of work.
 * updateWindow moves the cursor when playback jumps and evicts the oldest task to make room.
 * removeTask, stopPreload and stopAll shrink the list. Every method that changes the cursor or the
 * task list holds the same lock, so the two change together.
 */
package com.tencent.qcloud.tuiplayer.core.preload;

import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfigManager;
import com.tencent.qcloud.tuiplayer.core.api.anno.TUIMediaTypeParam;
import com.tencent.qcloud.tuiplayer.core.model.PlaySession;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 预加载工作数据处理器，内聚预加载数据消费过程中的各式数据操作
 */
public class PreloadDataProcessor {

    private final PreloadListener listener;                         // 预加载状态回调监听器
    private final TUIVideoDataHolder           holder;           // 视频资源容器
    private final TXVodPreloadManager   preloadManager;           // TX播放器SDK预加载管理器实例
    private final List<PreloadTask>     tasks;                    // 正在执行的预加载任务列表
    private final TUIPlayerConfigManager config;
    private final Object                lock = new Object();               // 线程安全锁
    /**
     * Holds the playing position or the last item handed out. pickNext pre-increments it, so the
     * first item it examines is currentIndex + 1.
     */
    private volatile int                currentIndex    = 0;               // 当前播放位置
    @TUIMediaTypeParam
    private int                         mediaType       = 0;

    public PreloadDataProcessor(TUIVideoDataHolder dataHolder, TXVodPreloadManager preloadManager,
                                TUIPlayerConfigManager config,
                                PreloadListener listener) {
        this.tasks = Collections.synchronizedList(new ArrayList<>());
        this.holder = dataHolder;
        this.preloadManager = preloadManager;
        this.config = config;
        this.listener = listener;
    }

    /**
     * Returns at once when the index is unchanged, so repeated calls for the same position do
     * nothing. Otherwise the cursor moves to playingIndex. If tasks already exist, the next
     * preloadMaxTaskCount vod items after that index are checked. Each preloadable item not yet
     * covered by a task evicts the oldest task when the list is full. Example: playing 4, limit 2,
     * two tasks held, items 5 and 6 both new vod items. The check at 5 drops the oldest task; the
     * check at 6 finds 1 < 2 and drops nothing.
     */
    public void updateWindow(int playingIndex, int preloadMaxTaskCount) {
        synchronized (lock) {
            if (currentIndex == playingIndex) {
                return;
            }
            // 播放位置变化，需要重新调度
            this.currentIndex = playingIndex;
            if (!tasks.isEmpty()) {
                for (int index = playingIndex + 1, count = holder.size(), safeSize = index + preloadMaxTaskCount; index < safeSize; index++) {
                    PlaySession model = holder.get(index);
                    if (model == null) {
                        continue;
                    }
                    // 类型 1 为点播源
                    if (model.getSourceType() != 1) {
                        // A non-vod item widens the window by one, but never past the holder's
                        // end (the bound is exclusive, so the last index count - 1 is still seen).
                        safeSize = Math.min(++safeSize, count);
                    } else {
                        // An item counts as covered only when a task has the same file id and the
                        // same resolved size. A new resolution therefore makes the item new.
                        long resolution = config.resolveResolution(model);
                        String fileId = model.getSessionKey();
                        if (model.canPreload(resolution) && !containsTask(fileId, resolution)) {
                            phaseOut(preloadMaxTaskCount);
                        }
                    }
                }
            }
        }
    }

    public void setMediaType(@TUIMediaTypeParam int type) {
        this.mediaType = type;
    }

    /**
     * 检测是否存在后续预加载任务
     *
     * @return true=存在, false=不存在
     */
    public boolean hasNextTask() {
        // Reads the volatile cursor without the lock. Example: with 10 items and cursor 9 this is
        // false; it turns true again once items are appended.
        return currentIndex + 1 < holder.size();
    }

    /**
     * 获取下一个预加载任务
     *
     * @return 成功获取的任务对象, null = 没有可用数据
     */
    public PreloadTask pickNext() {
        synchronized (lock) {
            // The cursor advances before the read, so each call consumes one position, even when
            // it returns null past the end of the list.
            PlaySession model = holder.get(++currentIndex);
            if (model == null) {
                return null;
            }
            // 只处理点播源（类型 1）
            int type = model.getSourceType();
            if (type != 1) {
                TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadDataProcessor", "preload task is not Vod, jump it, type: "
                        + type + ",source:" + model.getSourceDescription());
                // A skipped item recurses with the lock already held, which works because
                // synchronized is reentrant. The recursion stops at the first new vod item or at
                // the end of the list, adding one stack frame per skipped item.
                return pickNext();
            }
            long resolution = config.resolveResolution(model);
            // The resolved value is stored on the session, then read back as the preload size.
            // That size is used both for the duplicate check and for the new task.
            model.setResolution(resolution);
            long preloadSize = model.getResolution();
            if (containsTask(model.getSessionKey(), preloadSize)) {
                TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadDataProcessor", "preload task reused ,source:" +
                        model.getSourceDescription());
                return pickNext();
            }
            // 创建新预加载任务
            PreloadTask task = new PreloadTask(model, preloadManager, preloadSize, mediaType);
            // The listener given to the constructor is attached as this task's callback.
            task.setCallback(listener);
            addTask(task);
            TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadDataProcessor", "pickNext success, ready to start:" +
                    model.getSourceDescription());
            return task;
        }
    }

    public int taskCount() {
        synchronized (lock) {
            return tasks.size();
        }
    }

    public void removeTask(PreloadTask task) {
        synchronized (lock) {
            tasks.remove(task);
        }
    }

    /**
     * 检测是否存在重复任务
     *
     * @param fileId      资源fileId
     * @param preloadSize 预加载长度
     * @return true = 存在重复, false = 未找到相同任务
     */
    private boolean containsTask(String fileId, long preloadSize) {
        // Callers hold the lock while this iterates. A match needs both the file id and the
        // preload size, so the same file at two sizes counts as two tasks.
        for (PreloadTask preloadTask : tasks) {
            if (TextUtils.equals(fileId, preloadTask.getFileId())
                    && preloadSize == preloadTask.getPreloadSize()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 淘汰失活任务
     *
     * @param mostCount 获取当前预加载任务最大容量
     */
    private void phaseOut(int mostCount) {
        synchronized (lock) {
            // Each call cancels at most the single oldest task, and only when the list is at or
            // above mostCount. Example: with 3 tasks and mostCount 2, one call leaves 2.
            if (tasks.size() >= mostCount) {
                // 依照任务入队顺序，从队列首部开始淘汰
                PreloadTask removeTask = tasks.get(0);
                removeTask.cancel();
                TUIPlayerLog.w("TUIPreloadCore", "TUIPreloadDataProcessor", "preload task is phase out, video:" + removeTask.getSourceUrl());
                tasks.remove(0);
            }
        }
    }

    /**
     * 提供主动停止指定预加载任务的入口
     *
     * @param fileId 资源fileId
     */
    public void stopPreload(String fileId) {
        synchronized (lock) {
            // Only the first task with this file id is cancelled, whatever its size. The break
            // right after the removal also stops the for-each loop from going on over a list it
            // has just changed, which would throw ConcurrentModificationException.
            for (PreloadTask task : tasks) {
                if (TextUtils.equals(fileId, task.getFileId())) {
                    TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadDataProcessor", "stopPreload ："
                            + task.getItem().getSourceDescription());
                    task.cancel();
                    tasks.remove(task);
                    break;
                }
            }
        }
    }

    private void addTask(PreloadTask task) {
        synchronized (lock) {
            tasks.add(task);
        }
    }

    public void stopAll() {
        synchronized (lock) {
            // Every task is cancelled before the list is cleared. The cursor is left where it was.
            for (PreloadTask task : tasks) {
                task.cancel();
            }
            tasks.clear();
        }
    }
}
