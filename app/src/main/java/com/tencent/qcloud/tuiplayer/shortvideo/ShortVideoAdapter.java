/*
 * Feeds a RecyclerView with short video pages: each play source becomes a TUIShortVideoItemView
 * whose render view and layers are built when the holder is created, using the vod or live
 * strategy and the inherited listener. getItemViewType picks the view type and records a mapping
 * that createItemViewHolder reads back to choose the page kind. Bound views are kept in the
 * inherited viewCache under their adapter position until they are recycled or destroyed. Work
 * queued with setPendingRunnable runs once, when its position is next bound.
 */
package com.tencent.qcloud.tuiplayer.shortvideo;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoItemView;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoListener;

import java.util.HashMap;
import java.util.Map;

public class ShortVideoAdapter extends ShortVideoBaseAdapter {
    /**
     * Work waiting for a position to be bound, keyed by adapter position; each entry runs at most
     * once, during the bind of that position.
     */
    private final SparseArray<Runnable> pendingRunnables = new SparseArray<>();
    /**
     * Both strategies start as default builds. The setters replace them, but only views created
     * afterwards use the new ones, because createItemViewHolder reads them at creation time.
     */
    private TUIPlayerVodStrategy       vodStrategy;
    private TUIPlayerLiveStrategy      liveStrategy;

    private OnItemClickListener itemClickListener;

    /**
     * Receives taps on a page, with the source found at the holder's adapter position at the
     * moment of the click.
     */
    public interface OnItemClickListener {
        // 点击了ItemView
        void onItemClick(TUIPlaySource videoModel, int position);
    }

    /**
     * Maps an extension view type to the built-in page kind (-1 vod, -2 live, -3 other) of the
     * source that last used it; getItemViewType fills it and createItemViewHolder reads it.
     */
    private final Map<Integer, Integer> viewTypeMap = new HashMap<>();

    public ShortVideoAdapter() {
        super();
        this.vodStrategy = new TUIPlayerVodStrategy.Builder().build();
        this.liveStrategy = new TUIPlayerLiveStrategy.Builder().build();
    }

    /**
     * Returns the view cached for this position at its last bind; positions that are not bound, or
     * were already recycled, have no entry.
     */
    public TUIBaseVideoView getVideoView(int pos) {
        return viewCache.get(pos);
    }

    @NonNull
    @Override
    public ItemHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 根据 extViewType 或 viewType 创建对应的 ViewHolder
        Integer mappedType = viewTypeMap.get(viewType);
        // Built-in types (-1, -2, -3) are never put in the map, so each stands for its own page
        // kind.
        if (mappedType == null) {
            mappedType = viewType;
        }
        // The raw view type goes on as the type reported to layer callbacks, and the mapped one as
        // the page kind.
        return new ItemHolder(ItemHolder.createItemView(parent, viewType, mappedType, listener, vodStrategy, liveStrategy));
    }

    @Override
    public int getItemViewType(int position) {
        TUIPlaySource videoModel = dataList.get(position);
        // Sources that are neither video nor live sources fall to -3, which createItemView builds
        // as a custom page.
        int viewType = -3;
        if (videoModel instanceof TUIVideoSource) {
            viewType = -1;
        } else if (videoModel instanceof TUILiveSource) {
            viewType = -2;
        }

        // A non-negative extension type overrides the built-in one. Example: a TUIVideoSource with
        // extViewType 5 returns 5 and records 5 -> -1, so the holder created for type 5 gets a vod
        // render view and vod layers. Each call overwrites the entry, so the map holds the kind of
        // the latest source seen with that type.
        if (videoModel.getExtViewType() >= 0) {
            int extViewType = videoModel.getExtViewType();
            viewTypeMap.put(videoModel.getExtViewType(), viewType);
            viewType = extViewType;
        }
        return viewType;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        TUIPlayerLog.i("TUIShortVideoAdapter", "onDetachedFromRecyclerView， called destroy");
        // Detaching from the RecyclerView tears down every cached view and drops all queued work,
        // so no live pages remain afterwards.
        destroy();
    }

    // 当 item 的视图被回收时
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Every holder this adapter creates is an ItemHolder, so the cast holds.
        onItemViewRecycled((ItemHolder)holder);
    }

    @Override
    public void bindViewHolder(@NonNull ShortVideoViewHolder holder, TUIPlaySource videoModel, int position) {
        bindVideoItem((ItemHolder)holder, videoModel, position);
    }

    public void bindVideoItem(@NonNull final ItemHolder newHolder, final TUIPlaySource videoModel, int position) {
        // The adapter position is read at bind time for the cache; the click listener reads it
        // again on each click, so inserts or removals since the bind are taken into account.
        final int adapterPosition = newHolder.getAdapterPosition();
        final TUIBaseVideoView itemView = (TUIBaseVideoView) newHolder.itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPosition = newHolder.getAdapterPosition();
                // NO_POSITION means the holder was removed after the bind, so the click is
                // dropped.
                if (itemClickListener != null && clickPosition != RecyclerView.NO_POSITION) {
                    TUIPlaySource clickedModel = dataList.get(clickPosition);
                    itemClickListener.onItemClick(clickedModel, clickPosition);
                }
            }
        });

        // Bind the video model to the item view.
        itemView.bindVideoModel(videoModel);

        // The view is cached before the pending work runs, so work queued for this position can
        // already reach it through getVideoView.
        viewCache.put(adapterPosition, itemView);
        runPendingRunnable(adapterPosition);

        TUIPlayerLog.i("TUIShortVideoAdapter", "onBindViewHolder:"+adapterPosition);

    }

    public void onItemViewRecycled(@NonNull ItemHolder holder) {
        // Lets the base adapter run its own recycle handling before the page releases its source.
        super.onViewRecycled(holder);

        TUIBaseVideoView itemView = (TUIBaseVideoView)holder.itemView;// 获取 ItemView
        itemView.onViewRecycled(); // 通知当前 ItemView 收回

        // The entry is found by its view, since the holder's position may be gone (NO_POSITION) or
        // shifted since the bind.
        int index = viewCache.indexOfValue(itemView);
        // When the view is not cached, for example after destroy cleared the cache, pos stays
        // NO_POSITION and only the log uses it.
        int pos = index >= 0 ? viewCache.keyAt(index) : RecyclerView.NO_POSITION;
        if (index >= 0) {
            viewCache.removeAt(index);
        }

        TUIPlayerLog.i("TUIShortVideoAdapter", "onViewRecycled:"+pos);
    }

    public void clearPendingRunnables() {
        pendingRunnables.clear();
    }

    public static class ItemHolder extends ShortVideoViewHolder {

        public ItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * extViewType is the raw view type passed to listener callbacks; pageType is the built-in
         * kind that chooses the render view and the layer callbacks. Every page gets a
         * TUILayerManger built with the vod strategy, live pages included.
         */
        public static View createItemView(ViewGroup parent, int extViewType, int pageType, TUIShortVideoListener mListener, TUIPlayerVodStrategy vodStrategy, TUIPlayerLiveStrategy liveStrategy) {
            TUIPlayerLog.v("TUIShortVideoAdapter", "start createShortVideoItemView, viewType:" + extViewType);
            TUIBaseVideoView itemView = new TUIShortVideoItemView(parent.getContext());
            TUILayerManger layerManger = new TUILayerManger(parent.getContext(), vodStrategy);
            layerManger.bindVideoView(itemView);
            // Vod and live pages use their strategy's display view factory when one is set, and
            // the default render view otherwise; other kinds get no render view here.
            if (pageType == -1) {//点播默认视频
                if (vodStrategy.getDisplayViewFactory() != null) {//设置过渲染View 工厂
                    TUIPlayerLog.i("TUIShortVideoAdapter", "start use user's mDisplayViewFactory");
                    TUIVideoRenderView createdDisplayView = vodStrategy.getDisplayViewFactory().createDisplayView();
                    itemView.createDisplayView(createdDisplayView);
                } else {
                    itemView.createDisplayView();
                }
            } else if (pageType == -2) {
                if (liveStrategy.getDisplayViewFactory() != null) {//设置过渲染View 工厂
                    TUIPlayerLog.i("TUIShortVideoAdapter", "start use user's mDisplayViewFactory");
                    TUIVideoRenderView createdDisplayView = liveStrategy.getDisplayViewFactory().createDisplayView();
                    itemView.createDisplayView(createdDisplayView);
                } else {
                    itemView.createDisplayView();
                }
            }
            // Without a listener, the page is built with no layers at all.
            if (mListener != null) {
                // A vod page gets two callbacks, vod layers first and then plain item layers; live
                // and custom pages get one each.
                if (pageType == -1) {//点播默认视频
                    mListener.onCreateVodLayer(new TUIVodLayerManager(layerManger), extViewType);
                    mListener.onCreateItemLayer(layerManger, extViewType);
                } else if (pageType == -2) {//直播
                    mListener.onCreateLiveLayer(new TUILiveLayerManager(layerManger), extViewType);
                } else {
                    // -3 is the expected custom kind. Any other value here means a view type with
                    // no mapping; it is logged but still built as a custom page.
                    if (pageType != -3) {
                        TUIPlayerLog.e("TUIShortVideoAdapter", "pageType catch miss, please check pageType code, pageType:" + pageType + ",viewType:" + extViewType);
                    }//自定义
                    mListener.onCreateCustomLayer(new TUICustomLayerManager(layerManger), extViewType);
                }
            }
            return itemView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setVodStrategy(TUIPlayerVodStrategy vodStrategy) {
        this.vodStrategy = vodStrategy;
    }

    public void setLiveStrategy(TUIPlayerLiveStrategy TUILiveStrategy) {
        this.liveStrategy = TUILiveStrategy;
    }

    /**
     * Destroys each cached view, which releases its listeners, render view and layers. Afterwards
     * the cache and the pending work are both empty, so getVideoView finds nothing.
     */
    public void destroy() {
        TUIPlayerLog.i("TUIShortVideoAdapter", "adapter destroy is called");
        for (int i = 0; i < viewCache.size(); i++) {
            TUIBaseVideoView videoView = viewCache.valueAt(i);
            if (videoView != null) {
                videoView.onViewDestroyed();
            } else {
                TUIPlayerLog.w("TUIShortVideoAdapter", "adapter destroy met a null videoView");
            }
        }
        clearPendingRunnables();
        viewCache.clear();
    }

    /**
     * Runs the queued work for the bound position once and then drops it. A position that is never
     * bound keeps its work until clearPendingRunnables or destroy.
     */
    private void runPendingRunnable(int position) {
        Runnable runnable = pendingRunnables.get(position);
        if (null != runnable) {
            runnable.run();
            pendingRunnables.remove(position);
        }
    }

    /**
     * Replaces any earlier work queued for the position. It runs only on a later bind of that
     * position, so a position that is already showing waits until it is bound again.
     */
    public void setPendingRunnable(int position, Runnable onCompleteListener) {
        pendingRunnables.put(position, onCompleteListener);
    }
}
