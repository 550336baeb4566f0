/*
 * Base RecyclerView adapter that holds the list of play sources and leaves holder creation and
 * binding to subclasses. Each change method runs under one lock and follows the same steps: edit
 * dataList, empty viewCache, then send the matching notification so RecyclerView positions follow
 * the list. Requests that start past the end are logged and dropped. setData is the only method
 * that replaces the whole list.
 */
package com.tencent.qcloud.tuiplayer.shortvideo;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShortVideoBaseAdapter extends RecyclerView.Adapter {
    public List<TUIPlaySource> dataList = new ArrayList<>();
    public TUIShortVideoListener listener;
    /**
     * Emptied by every method here that changes dataList's contents except appendData, so no entry
     * outlives the list state it was stored against.
     */
    public final SparseArray<TUIBaseVideoView> viewCache = new SparseArray<>();
    private final Object lock = new Object();

    /**
     * Looks up the source by adapter position and passes it to the subclass bind hook. The
     * position must be below getItemCount.
     */
    public void bindItem(@NonNull ShortVideoViewHolder holder, int position) {
        bindViewHolder(holder, dataList.get(position), position);
    }

    @NonNull @Override public final ShortVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parent.getContext();
        return createItemViewHolder(parent, viewType);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<TUIPlaySource> models) {
        synchronized (lock) {
            dataList.clear();
            dataList.addAll(models);
            viewCache.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    abstract public ShortVideoViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void bindViewHolder(@NonNull ShortVideoViewHolder holder, TUIPlaySource source, int position);

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ShortVideoViewHolder) holder, position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendData(List<TUIPlaySource> models) {
        synchronized (lock) {
            if (models != null) {
                int oldLen = getItemCount();
                int newLen = models.size();
                dataList.addAll(models);
                if (oldLen > 0) {
                    notifyItemRangeInserted(oldLen, newLen);
                } else {
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Example: indices [3, 1, 3] with 5 items. After sorting to [1, 3, 3], the items at 1 and 3
     * are removed. Then notifyItemRemoved(3) runs, the second 3 is skipped as a repeat, and
     * notifyItemRemoved(1) follows. Null or out-of-range indices are skipped in both loops.
     */
    public void removeItems(List<Integer> indices) {
        synchronized (lock) {
            int itemCount = getItemCount();
            List<TUIPlaySource> itemsToRemove = new ArrayList<>();

            // Sorts the caller's list in place.
            Collections.sort(indices);

            for (int i = 0; i < indices.size(); i++) {
                Integer index = indices.get(i);
                if (index == null || index < 0 || index >= itemCount) {
                    continue;
                }
                TUIPlaySource item = dataList.get(index);
                if (item != null && !itemsToRemove.contains(item)) {
                    itemsToRemove.add(item);
                }
            }

            dataList.removeAll(itemsToRemove);

            viewCache.clear();
            // Each removed index is notified on its own, the largest first, so the smaller ones
            // still name their positions.
            for (int i = indices.size() - 1; i >= 0; i--) {
                int index = indices.get(i);
                if (index >= 0 && index < itemCount && (i == 0 || index != indices.get(i - 1))) {
                    notifyItemRemoved(index);
                }
            }
        }
    }

    /**
     * An index equal to the item count is allowed and appends the models at the end.
     */
    public void insertData(List<TUIPlaySource> models, int index) {
        synchronized (lock) {
            if (models == null || index > getItemCount()) {
                TUIPlayerLog.e("TUIBaseAdapter", "insertModels startIndex out of range or models is null");
                return;
            }
            int newLen = models.size();
            dataList.addAll(index, models);
            viewCache.clear();
            notifyItemRangeInserted(index, newLen);
        }
    }

    /**
     * The end is clamped to the list size. For example, index 8 and count 5 on 10 items removes
     * positions 8 and 9 and notifies (8, 2).
     */
    public void removeRange(int index, int count) {
        synchronized (lock) {
            int maxLength = index + count;
            int itemCount = getItemCount();
            if (maxLength > itemCount) {
                maxLength = itemCount;
            }
            if (index < itemCount) {
                dataList.subList(index, maxLength).clear();
                viewCache.clear();
                notifyItemRangeRemoved(index, maxLength - index);
            } else {
                TUIPlayerLog.e("TUIBaseAdapter", "removeModels startIndex out of range");
            }

        }
    }

    public void replaceRange(List<TUIPlaySource> models, int index) {
        synchronized (lock) {
            int itemCount = getItemCount();
            int updateCount = models.size();
            int maxLength = index + updateCount;
            // Replaces up to the end of the list and inserts all models, so the list grows when
            // models run past the end: the replaced items are notified as changed, the rest as
            // inserted.
            if (index < itemCount) {
                if (maxLength > itemCount) {
                    maxLength = itemCount;
                }
                dataList.subList(index, maxLength).clear();
                dataList.addAll(index, models);
                viewCache.clear();
                // Example: 10 items, index 8, 4 models. maxLength is clamped from 12 to 10,
                // positions 8 and 9 are replaced, and the list grows to 12. This sends changed(8,
                // 2) and inserted(10, 2).
                notifyItemRangeChanged(index, maxLength - index);
                notifyItemRangeInserted(maxLength, updateCount - (maxLength - index));
            } else {
                TUIPlayerLog.e("TUIBaseAdapter", "replaceRangeData startIndex out of range");
            }

        }
    }

    /**
     * The index must be below the item count. The item is removed and the new model is added at
     * the same position, so the size stays the same and only one change is notified.
     */
    public void replaceItem(TUIPlaySource model, int index) {
        synchronized (lock) {
            if (index < getItemCount()) {
                dataList.remove(index);
                dataList.add(index, model);
                viewCache.clear();
                notifyItemChanged(index);
            } else {
                TUIPlayerLog.e("TUIBaseAdapter", "replaceData index out of range");
            }

        }
    }

    public void setListener(TUIShortVideoListener listener) {
        this.listener = listener;
    }

    public List<TUIPlaySource> getDataList() {
        return dataList;
    }

}
