/*
 * Runs the preload pipeline as a producer thread that pulls tasks from a PreloadDataProcessor and
 * submits them to a download thread pool. The producer waits on one Condition until three things
 * hold: a next item exists, a slot is free under the limiter's maximum, and the queue is not
 * paused. It then starts one task. Task done and error callbacks, start, pause and stop all signal
 * that Condition to wake it. Vod configuration changes update the limiter's maximum, and run
 * applies it to the pool size. stopAllPreload shuts both executors down, and later startAllPreload
 * calls return at once.
 */
package com.tencent.qcloud.tuiplayer.core.preload;

import com.tencent.qcloud.tuiplayer.core.ConcurrencyLimiter;
import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfigManager;
import com.tencent.qcloud.tuiplayer.core.VodConfigListener;
import com.tencent.qcloud.tuiplayer.core.WorkerHandler;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.player.ObservablePlayer;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 预下载队列，作为生产者对预加载平台中的任务进行驱动
 */
public class PreloadQueue implements PreloadListener, Runnable, VodConfigListener {

    private final Lock                  lock      = new ReentrantLock();
    private final Condition             condition = lock.newCondition();
    private final PreloadPlayerObserver                 dispatcher;
    private final ConcurrencyLimiter         limiter;       // 预加载最大任务数
    private final PreloadProducer producer;
    private final WorkerHandler          callbackHandler;   // 回调线程
    private final PreloadDataProcessor    processor;
    private final ThreadPoolExecutor    downloadExecutor;     // 预加载任务执行器
    /**
     * Keeps the producer loop alive. startAllPreload sets it and only stopAllPreload clears it.
     */
    private volatile boolean            running   = false;
    /**
     * Starts true. startAllPreload clears it and pausePreload sets it again, each under the lock
     * and followed by a signal.
     */
    private volatile boolean            paused    = true; // 当前状态（true=暂停，false=运行）
    /**
     * Set only by stopAllPreload and never reset here, so every later startAllPreload returns
     * without doing anything.
     */
    private boolean                     stopped   = false;
    private PreloadListener             listener;
    /**
     * Recreated in startAllPreload whenever a previous stop has shut it down.
     */
    private ExecutorService             producerExecutor = Executors.newFixedThreadPool(2);

    public PreloadQueue(int playerPreloadCountMax, TXVodPreloadManager preloadManager,
                        TUIPlayerConfigManager vodConfig, TUIVideoDataHolder holder) {
        this.callbackHandler = WorkerHandler.create("TUIPreloadQueue");
        this.downloadExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(playerPreloadCountMax);
        this.dispatcher = new PreloadPlayerObserver();

        this.limiter = new ConcurrencyLimiter(playerPreloadCountMax);
        dispatcher.addObserver(limiter);
        limiter.setListener(this);

        this.producer = new PreloadProducer(this);
        vodConfig.addVodListener(this);
        this.processor = new PreloadDataProcessor(holder, preloadManager, vodConfig, this);
    }

    @Override
    public void onVodConfigChanged(TUIPlayerConfigManager manager) {
        // 1、最大并发数
        int preloadCount = manager.getVodStrategy().getPreloadConcurrentCount();
        // Negative counts are clamped to 0. A maximum of 0 leaves the producer waiting at its
        // capacity check, because any task count is at least 0.
        preloadCount = preloadCount < 0 ? 0 : preloadCount;
        limiter.setMaxCount(preloadCount);
        // 2、媒资类型
        int mediaType = manager.getVodStrategy().getMediaType();
        processor.setMediaType(mediaType);
    }

    /**
     * 预加载，任务变化重建生产者线程
     */
    public void startAllPreload(final int playingIndex) {
        // 如果已停止，直接返回
        if (stopped) {
            return;
        }

        // The window is updated first, so the cursor already points at the new position when the
        // producer is woken below.
        processor.updateWindow(playingIndex, limiter.getMaxCount());

        if (producerExecutor.isShutdown()) {
            producerExecutor = Executors.newFixedThreadPool(2);
        }
        // Set before the producer starts: its loop runs only while this is true.
        running = true;
        // A producer that is still looping is only woken, not submitted again. isRunning turns
        // true only once run() has started on the executor thread.
        if (!producer.isRunning()) {
            producerExecutor.execute(producer);
        }

        lock.lock();
        paused = false;
        condition.signalAll();
        TUIPlayerLog.i("TUIPreloadCore", "TUIPreloadQueue", "startAllPreload, signal producer");
        lock.unlock();
    }

    public void stopAllPreload() {
        // 清除所有任务
        stopped = true;
        callbackHandler.quitThread();
        lock.lock();
        TUIPlayerLog.i("TUIPreloadCore", "TUIPreloadQueue", "stopAllPreload, signal producer");
        // running is cleared under the lock and then signalled. A producer parked in any of its
        // three timed waits therefore sees the stop at once instead of after up to one second.
        running = false;
        condition.signalAll();
        lock.unlock();
        dispatcher.reset();
        dispatcher.setPlayer(null);
        // shutdownNow interrupts the producer thread. Its loop catches the InterruptedException,
        // sees running false and exits through stopAllTasks. processor.stopAll below also cancels
        // the tasks directly.
        producerExecutor.shutdownNow();
        downloadExecutor.shutdownNow();
        listener = null;
        processor.stopAll();
    }

    public void stopPreload(String fileId) {
        processor.stopPreload(fileId);
    }

    public void pausePreload() {
        lock.lock();
        paused = true;
        TUIPlayerLog.i("TUIPreloadCore", "TUIPreloadQueue", "pausePreload, signal producer");
        condition.signalAll();
        lock.unlock();
    }

    public void setPlayerListener(ObservablePlayer player) {
        dispatcher.setPlayer(player);
    }

    @Override
    public void onFileInfoReady(final PreloadTask task, final String fileId, final String url,
                                final TUIFileVideoInfo info) {
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFileInfoReady(task, fileId, url, info);
                }
            }
        });
    }

    @Override
    public void onPreloadError(final PreloadTask task, final int errorCode,
                               final String reason) {
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                // Removing the task under the lock and then signalling frees a slot for a producer
                // blocked in its capacity wait.
                lock.lock();
                processor.removeTask(task);
                condition.signalAll();
                lock.unlock();
                if (listener != null) {
                    listener.onPreloadError(task, errorCode, reason);
                }
                TUIPlayerLog.e("TUIPreloadCore", "TUIPreloadQueue", "preload error:"
                        + task.getItem().getSourceDescription() + ",errorCode:" + errorCode +
                        ",errorMsg:" + reason);
            }
        });
    }

    @Override
    public void onPreloadDone(final PreloadTask task) {
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                // Frees a slot and wakes the producer, the same way as in onPreloadError.
                lock.lock();
                processor.removeTask(task);
                condition.signalAll();
                lock.unlock();
                if (listener != null) {
                    listener.onPreloadDone(task);
                }
                TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadQueue", "preload done:" + task.getItem().getSourceDescription());
            }
        });
    }

    @Override
    public void onGlobalResolutionChanged(long resolution) {

    }

    @Override
    public void run() {
        lock.lock();
        // The maximum is raised first, so the core size is never set above it, which
        // ThreadPoolExecutor can reject. Example: core 1 and limit 3 gives max 3, then core 3.
        // Limit 0 keeps max at max(1, 0, 1) = 1 and sets core 0.
        downloadExecutor.setMaximumPoolSize(Math.max(1, Math.max(limiter.getMaxCount(), downloadExecutor.getCorePoolSize())));
        downloadExecutor.setCorePoolSize(limiter.getMaxCount());
        condition.signalAll();
        lock.unlock();
    }

    public static class PreloadProducer implements Runnable {

        private final PreloadQueue queue;              // 外层预加载队列
        private volatile boolean running = false;

        public PreloadProducer(PreloadQueue queue) {
            this.queue = queue;
        }

        @Override
        public void run() {
            running = true;
            // Reads the outer queue's flag, so stopAllPreload ends this loop.
            while (queue.running) {
                try {
                    queue.lock.lock();
                    // 1) 等待任务加入
                    while (!queue.processor.hasNextTask()) {
                        TUIPlayerLog.w("TUIPreloadCore", "TUIPreloadQueue", "PreloadDataProducer preload done, wait new data add in");
                        if (!queue.running) {
                            break;
                        }
                        queue.condition.await(1000, TimeUnit.MILLISECONDS);
                    }
                    // 2) 等待消费方任务队列减少, 直至实时任务队列小于最大数量时, 说明消费方已消费了队头任务、队头异步需要新增任务充填
                    while (queue.processor.taskCount() >= queue.limiter.getMaxCount()) {
                        TUIPlayerLog.w("TUIPreloadCore", "TUIPreloadQueue", "PreloadDataProducer runningCount is full, wait data consume");
                        if (!queue.running) {
                            break;
                        }
                        queue.condition.await(1000, TimeUnit.MILLISECONDS);
                    }
                    // 3) 暂停状态判断
                    while (queue.paused) {
                        TUIPlayerLog.e("TUIPreloadCore", "TUIPreloadQueue", "PreloadDataProducer is in pause status");
                        if (!queue.running) {
                            break;
                        }
                        queue.condition.await(1000, TimeUnit.MILLISECONDS);
                    }
                    // 4) 选取下一预加载任务
                    if (queue.running) {
                        startNextTask();
                        queue.condition.signalAll();
                    } else {
                        queue.condition.signalAll();
                        break;
                    }
                } catch (InterruptedException e) {
                    TUIPlayerLog.e("TUIPreloadCore", "TUIPreloadQueue", "PreloadDataProducer preload error, and retry next time:" + e);
                } finally {
                    queue.lock.unlock();
                }
            }
            // Cancels any tasks still held once the loop ends, whether it ended by the loop
            // condition or by the break at step 4.
            stopAllTasks();
            running = false;
        }

        private void startNextTask() {
            // 选取下一个待开始的预加载任务
            PreloadTask task = queue.processor.pickNext();
            if (task == null) {
                return;
            }
            // When finishIfCached reports true, nothing is submitted to the pool for this task.
            if (task.finishIfCached()) {
                return;
            }
            if (queue.running) {
                // 将预加载任务提交线程池调度，真正调度开始
                queue.downloadExecutor.execute(task.createTask());
            }
        }

        private void stopAllTasks() {
            queue.processor.stopAll();
        }

        public boolean isRunning() {
            return running;
        }
    }

}
