/*
 * Builds a vertical ViewPager2 fed by a ShortVideoAdapter and drives a TUIPlayerManager, keeping
 * currentIndex as the page being played. Page selection, setModels and postHandlePlayCurrent all
 * end in playAt. playAt records the index, binds the page's view (at once, or later through a
 * pending runnable once the adapter has made it), starts playback, pre-renders the next page and
 * reports the change. As TUIPlayerBridge the view lets the manager read the index, move pages and
 * post work to the main thread. A Lifecycle passed to setActivityLifecycle drives pause, resume
 * and release.
 */
package com.tencent.qcloud.tuiplayer.shortvideo.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuiplayer.core.api.NetStatusListener;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerManager;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.tools.TUIDataUtils;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.qcloud.tuiplayer.shortvideo.ShortVideoAdapter;
import com.tencent.qcloud.tuiplayer.shortvideo.ShortVideoDataManagerImpl;
import com.tencent.qcloud.tuiplayer.shortvideo.ViewPagerHelper;
import com.tencent.qcloud.tuiplayer.shortvideo.api.data.TUIShortVideoDataManager;

import java.util.List;

/**
 * The vertical short-video feed: a ViewPager2 of pages, each bound to the player manager when it
 * becomes the current page, the next one pre-rendered.
 */
public class TUIShortVideoView extends FrameLayout implements TUIPlayerBridge {
    private static final String TAG = "TUIShortVideoView";

    /**
     * Bound to the main looper, so postOnMain and postHandlePlayCurrent run their work on the UI
     * thread whatever thread calls them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ViewPager2 viewPager;
    private final ShortVideoAdapter adapter;
    private final ViewPagerHelper viewPagerHelper;
    private final TUIPlayerManager playerManager;
    private final ShortVideoDataManagerImpl dataManager;
    private TUIShortVideoListener listener;
    /**
     * -1 means no page has been played yet; setModels sets it back to -1 before playing page 0.
     */
    private int currentIndex = -1;

    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                pause();
            } else if (event == Lifecycle.Event.ON_RESUME) {
                resume();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        }
    };

    public TUIShortVideoView(Context context) {
        this(context, null);
    }

    public TUIShortVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keeping one neighbour page alive is what lets getVideoView(currentIndex + 1) find a view
        // to pre-render.
        viewPager.setOffscreenPageLimit(1);
        adapter = new ShortVideoAdapter();
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPagerHelper = new ViewPagerHelper(viewPager);
        playerManager = new TUIPlayerManager(context, this);
        dataManager = new ShortVideoDataManagerImpl(adapter, playerManager, this);
        playerManager.addNetListener(new NetStatusListener() {
            @Override
            public void onNetStatus(TUIPlaySource source, Bundle bundle) {
                // listener is read when each status arrives, so a listener set later still gets
                // statuses; with none set they are dropped.
                if (listener != null) {
                    listener.onNetStatus(source, bundle);
                }
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Skips a position that playAt has already made current, for example through
                // setModels or postHandlePlayCurrent, so the same page is not bound and started
                // twice.
                if (position != currentIndex) {
                    playAt(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
        });
    }

    /**
     * Makes position the current page: its view is bound for playback once the adapter has bound
     * it (and, when that succeeds, the next page is pre-rendered), and the listener is told.
     */
    private void playAt(final int position) {
        // An index outside the list is ignored and currentIndex stays as it was, as when setModels
        // plays 0 on an empty list.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        currentIndex = position;
        TUIBaseVideoView videoView = adapter.getVideoView(position);
        if (videoView != null) {
            bindAndStart(videoView);
        } else {
            adapter.setPendingRunnable(position, new Runnable() {
                @Override
                public void run() {
                    // The check drops a stale bind: if the pending view for page 3 arrives after
                    // the user has moved to page 4, currentIndex is 4 and nothing starts.
                    if (currentIndex == position) {
                        bindAndStart(adapter.getVideoView(position));
                    }
                }
            });
        }
        if (listener != null) {
            // Reported at once, even when binding is still pending or later fails.
            listener.onPageChanged(position, adapter.getDataList().get(position));
        }
    }

    private void bindAndStart(TUIBaseVideoView videoView) {
        int result = playerManager.bindVideoView(videoView);
        // On a non-zero result the failure is only logged, and neither the start nor the
        // pre-render happens.
        if (result != 0) {
            TUIPlayerLog.e(TAG, "bindVideoView failed, code:" + result);
            return;
        }
        playerManager.startCurrent();
        // Uses currentIndex rather than the bound view's page, and pre-renders only when the
        // adapter already has a view for the next page.
        TUIBaseVideoView nextView = adapter.getVideoView(currentIndex + 1);
        if (nextView != null) {
            playerManager.preRenderOnView(nextView);
        }
    }

    public void setActivityLifecycle(Lifecycle lifecycle) {
        // After this, ON_DESTROY calls release, so the owner need not release the view itself.
        lifecycle.addObserver(lifecycleObserver);
    }

    public void setVodStrategy(TUIPlayerVodStrategy strategy) {
        // The adapter and the player manager get the same strategy so that pages and players use
        // the same settings.
        adapter.setVodStrategy(strategy);
        playerManager.updateVodStrategy(strategy);
    }

    public void setListener(TUIShortVideoListener listener) {
        this.listener = listener;
        adapter.setListener(listener);
    }

    public int setModels(List<? extends TUIPlaySource> models) {
        // The adapter and the manager share the same copied list, so their page indexes line up.
        List<TUIPlaySource> copies = TUIDataUtils.copyModels(models);
        currentIndex = -1;
        adapter.setData(copies);
        int result = playerManager.setModels(copies);
        viewPager.setCurrentItem(0, false);
        // Page 0 is played whatever result the manager returned; the result is only handed back to
        // the caller.
        playAt(0);
        return result;
    }

    public int appendModels(List<? extends TUIPlaySource> models) {
        List<TUIPlaySource> copies = TUIDataUtils.copyModels(models);
        adapter.appendData(copies);
        // Appending leaves currentIndex and the playing page untouched.
        return playerManager.appendModels(copies);
    }

    public TUIShortVideoDataManager getDataManager() {
        return dataManager;
    }

    public void pause() {
        playerManager.pauseCurrent();
    }

    public void resume() {
        playerManager.resumeCurrent();
    }

    public void release() {
        // Players are released before the adapter tears down its pages.
        playerManager.release();
        adapter.destroy();
    }

    @Override
    public int getCurrentPlayingIndex() {
        return currentIndex;
    }

    @Override
    public void changeCurPos(int index) {
        // Moves without animation; if the page differs from the current one, onPageSelected then
        // plays it.
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public void postHandlePlayCurrent(final int index) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The helper moves the pager first; playAt then sets currentIndex, so the
                // selection callback skips the same page.
                viewPagerHelper.setCurrentPosition(index);
                playAt(index);
            }
        });
    }

    @Override
    public void postOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Items loop, so an end is only logged.
     */
    @Override
    public void onCurrentPlayEnd() {
        // Only logged; currentIndex and the pager stay as they are.
        TUIPlayerLog.v(TAG, "current play end, index:" + currentIndex);
    }

    @Override
    public void onVodPlayerReady(ITUIVodPlayer player, TUIVideoSource source) {
        if (listener != null) {
            // Forwarded only when a listener is set; otherwise the ready player is not reported.
            listener.onVodPlayerReady(player, source);
        }
    }
}
